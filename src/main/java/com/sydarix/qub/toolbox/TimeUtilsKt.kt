package com.sydarix.qub.toolbox

import app.time.Clock
import app.multicontent.state.Timestamped
import util.TimeUtils
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Returns the milliseconds between the given dates.
 *
 * @param fromDate initial [Date] as [Long]
 * @param toDate end [Date] as [Long]
 *
 * @return [Long] difference between two dates
 */
fun millisBetween(
    fromDate: Long,
    toDate: Long,
): Long {
    val from = Date(fromDate)
    val to = Date(toDate)
    // The result is fromDate minus toDate, so it is positive only when fromDate is later.
    return from.time - to.time
}

/**
 * Returns the hours between the given date.
 *
 * @param [Long] givenDate: date to calculate
 *
 * @return [Int] Hours
 */
fun toHours(givenDate: Long): Int = TimeUtils.normalize(givenDate / 3600000).toInt()

fun toMinutes(givenDate: Long): Int = TimeUtils.normalize(givenDate / 60000).toInt()

fun isResolutionDue(
    clock: Clock,
    resolutionDelay: Long,
    state: Timestamped,
): Boolean {
    val now = clock.currentTimeMillis()
    // A timestamp of zero or less never counts as due, and elapsed time must strictly exceed
    // resolutionDelay.
    return state.timestamp > 0 && now - state.timestamp > resolutionDelay
}

/**
 * A null date yields null. A new SimpleDateFormat is made per call because that class is not
 * thread-safe.
 */
fun formatDate(givenDate: Long?, format: String) = givenDate?.let { Date(it) }?.let { SimpleDateFormat(format, Locale.CANADA_FRENCH).format(it) }
