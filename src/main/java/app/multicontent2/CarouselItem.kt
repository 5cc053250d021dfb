/*
 * Declares CarouselItem, an interface with no members that types can implement as a marker.
 */
package app.multicontent2

interface CarouselItem
