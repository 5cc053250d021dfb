/*
 * Marks a type that exposes a timestamp as a Long value.
 */
package app.multicontent.state

interface Timestamped {
    val timestamp: Long
}
