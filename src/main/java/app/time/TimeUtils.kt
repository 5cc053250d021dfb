package app.time

/**
 * Null in gives null out; for example, 90 seconds becomes 90000 milliseconds.
 */
fun secondsToMillis(echoSecs: Long?): Long? = echoSecs?.times(1000)

/** Same as [secondsToMillis], called on the seconds value. */
@JvmName("secondsToMillisOf")
fun Long?.secondsToMillis(): Long? = secondsToMillis(this)
