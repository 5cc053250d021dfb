package app.time

/**
 * Source of the current time, injected so that callers can be given another clock than the
 * system one (see `app.time2.SystemClock`).
 */
interface Clock {
    /** Milliseconds since the epoch. */
    fun currentTimeMillis(): Long
}
