package com.sydarix.qub.toolbox

import app.logging.Logger
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

// Tries each input pattern in turn and returns the first successful result, or "" if none parses.
fun formatGmtDate(gmtDate: String, loggerService: Logger? = null): String {
    if (gmtDate.isEmpty()) return ""

    val formats = listOf(
        "yyyy-MM-dd'T'HH:mm'Z'",
        "yyyy-MM-dd'T'HH:mm:ss'Z'",
        "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"
    )

    // Output is day number, full Canadian French month name and four-digit year.
    val outputFormatter = SimpleDateFormat("d MMMM yyyy", Locale.CANADA_FRENCH)

    formats.forEach { format ->
        try {
            val inputFormatter = SimpleDateFormat(format).apply {
                // The patterns read Z as a literal letter, so UTC must be set here or the local
                // zone would be assumed.
                timeZone = TimeZone.getTimeZone("UTC")
            }
            return outputFormatter.format(inputFormatter.parse(gmtDate))
        } catch (e: Exception) {
            // Each failed pattern is logged, so input matching only the third pattern logs two
            // exceptions.
            loggerService?.logThrowable(e)
        }
    }
    return ""
}

/** This GMT date string as a display date ("d MMMM yyyy"), or "" when it does not parse. */
fun String.formatDate(): String = formatGmtDate(this)

/** A GMT date string as a display date ("d MMMM yyyy"); "" when null or unparsable. */
@JvmName("formatDateOrEmpty")
fun formatDate(gmtDate: String?): String = gmtDate?.let { formatGmtDate(it) }.orEmpty()
