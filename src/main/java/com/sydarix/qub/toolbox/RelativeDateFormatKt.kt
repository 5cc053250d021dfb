package com.sydarix.qub.toolbox

import android.content.Context
import com.netcosports.andjdm.R
import java.util.Date

fun formatFullDate(givenDate: Long): String = formatDate(
    givenDate,
    "dd MMMM à HH'h'mm",
).toString()

fun formatRelativeHours(context: Context, delta: Long): String =
    context.resources.getQuantityString(R.plurals.date_in_hours, toHours(delta), toHours(delta))

fun formatRelativeMinutes(context: Context, delta: Long): String =
    context.resources.getQuantityString(R.plurals.date_in_minutes, toMinutes(delta), toMinutes(delta))

fun formatRelativeTime(givenDate: Long, context: Context): String {
    val now = Date().time
    // Delta is now minus givenDate, so past dates are positive and any future date falls through
    // to the "now" string.
    val delta = millisBetween(now, givenDate)
    return when {
        delta >= 24 * 60 * 60 * 1000L -> formatFullDate(givenDate)
        // For example, 90 minutes (5,400,000 ms) lands here and reads as 1 hour, because toHours
        // truncates.
        delta >= 60 * 60 * 1000L -> formatRelativeHours(context, delta)
        // The test is strictly greater, so exactly one minute still shows the "now" string.
        delta > 60 * 1000L -> formatRelativeMinutes(context, delta)
        else -> context.getString(R.string.date_now)
    }
}

/**
 * Formats a time range given two dates.
 *
 * @param startDate The start date.
 * @param endDate The end date.
 * @return A string representing the time range in the format "Start Date" - "End Date".
 */
fun formatTimeRange(startDate: Date?, endDate: Date?): String {
    if (startDate == null || endDate == null) return ""

    val formattedStartDate = formatDate(startDate.time, "HH 'h' mm").orEmpty()
    val formattedEndDate = formatDate(endDate.time, "HH 'h' mm").orEmpty()
    return "$formattedStartDate - $formattedEndDate"
}
