/*
 * Declares an empty generic marker interface with no members.
 */
package app.search6

interface SearchResponseMarker<T>
