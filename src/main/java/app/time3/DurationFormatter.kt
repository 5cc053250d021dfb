package app.time3

import java.util.concurrent.TimeUnit
import kotlin.math.ceil
import kotlin.math.roundToInt

// Utils to format a duration using a format string. The format string can contain a
// "HH" for hours, "MM" for minutes and "SS" for seconds. (The same counts for the lower case version.)

/**
 * Format a duration in seconds using the [format] parameter and returns the formatted duration.
 * The format string can contain a "HH" for hours, "MM" for minutes and "SS" for seconds.
 * (The same counts for the lower case version.). Additionally a different [TimeUnit] than SECONDS could be provided if needed.
 */
fun formatDuration(duration: Long, format: String, timeUnit: TimeUnit = TimeUnit.SECONDS): String {
    // Conversion truncates; for example, 1999 ms in MILLISECONDS gives 1 second.
    val seconds = timeUnit.toSeconds(duration)
    // For example, 3725 s gives 1 hour, 2 minutes and 5 seconds.
    val hours = seconds / 3600
    val minutes = (seconds - hours * 3600) / 60
    val remainderSeconds = seconds % 60

    // Under an hour, everything before the minutes token is dropped, so "HH:MM:SS" becomes
    // "MM:SS".
    val formattedHourFormat = when {
        hours >= 1 -> format.replace("HH", "$hours").replace("hh", "$hours")
        format.contains("MM") -> "MM" + format.substringAfter("MM")
        else -> "mm" + format.substringAfter("mm")
    }

    // Upper-case tokens are padded to two digits and lower-case ones are not; hours are never
    // padded.
    val minutesNoPadding = formattedHourFormat.replace("MM", "%02d".format(minutes)).replace("mm", "$minutes")
    return minutesNoPadding.replace("SS", "%02d".format(remainderSeconds)).replace("ss", "$remainderSeconds")
}

/**
 * Format a duration in milliseconds as non-padded text with time-units in lower case.
 * Durations under a minute are shown in seconds, longer ones in minutes rounded up and hours.
 *
 * e.g. 1 h 5 min for 1 hour, 4 minutes and 30 seconds.
 * e.g. 8 min for 7 minutes and 15 seconds.
 *
 * It returns the duration formatted as String
 */
fun formatDurationShort(timeInMilliseconds: Long): String {
    val timeInSeconds = timeInMilliseconds.toFloat() / 1000
    // Rounded to the nearest second, so 1500 ms gives "2 sec".
    val secondsInMilli = timeInSeconds.roundToInt()
    val timeInMinutes = TimeUnit.MILLISECONDS.toMinutes(timeInMilliseconds)

    // Minutes round up, so 7 min 15 s gives 8. Hours come from the rounded value, so 59 min 30 s
    // becomes 60 min and shows "1 h".
    val minutesCount = ceil(timeInSeconds / 60f).toInt()
    val hours = TimeUnit.MINUTES.toHours(minutesCount.toLong())

    return when {
        timeInMinutes == 0L -> {
            "$secondsInMilli sec"
        }
        hours == 0L -> {
            "$minutesCount min"
        }
        else -> {
            // The minutes left after whole hours; 1 h 4 min 30 s rounds to 65 minutes and shows "1
            // h 5 min".
            val minutes = (minutesCount - TimeUnit.HOURS.toMinutes(hours)) % 60

            if (minutes > 0) {
                "$hours h $minutes min"
            } else {
                "$hours h"
            }
        }
    }
}

/**
 * The duration formatters under the name the mappers call them by.
 */
object DurationFormatter {
    fun formatDurationShort(timeInMilliseconds: Long): String = app.time3.formatDurationShort(timeInMilliseconds)
}
