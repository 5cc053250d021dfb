/*
 * Date helpers for the time left until a date and for a range check that includes the start.
 */
package app.time2

import java.util.Calendar
import java.util.Date

object DateUtils {
    fun timeUntil(endDate: Date?): Long? {
        // The result is in milliseconds and goes negative once endDate has passed; a null endDate
        // gives null.
        return endDate?.time?.minus(Calendar.getInstance().time.time)
    }

    fun isBetween(current: Date, start: Date, end: Date): Boolean {
        // Half-open range: a current equal to start counts, and one equal to end does not.
        return (current.after(start) && current.before(end)) || (current == start && current.before(end))
    }
}
