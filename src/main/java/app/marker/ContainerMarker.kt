/*
 * Empty marker interface whose only member is an empty nested marker.
 */
package app.marker

interface ContainerMarker {
    interface NestedMarker
}
