package util

/**
 * Helpers for the time amounts (hours, minutes) that the relative date texts count.
 */
object TimeUtils {

    /** A count of time units as shown to the user: a negative count (a date ahead of now) is 0. */
    fun normalize(value: Long): Long = value.coerceAtLeast(0)
}
