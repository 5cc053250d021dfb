package app.progression

/**
 * Converts a percentage (0-100) into the matching position within [duration].
 */
fun progressToTime(progress: Int, duration: Long): Float {
    // Example: 25 and 8000 give 2000.0; progress outside 0-100 is not clamped.
    return ((progress.toFloat() / 100) * duration)
}
