package app.time

/**
 * Null in gives null out; for example, 90 seconds becomes 90000 milliseconds.
 */
fun secondsToMillis(echoSecs: Long?): Long? = echoSecs?.times(1000)
