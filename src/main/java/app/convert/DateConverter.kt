/*
 * Room type converter storing a Date as epoch milliseconds and back; a null value passes through
 * unchanged both ways.
 */
package app.convert

import androidx.room.TypeConverter
import java.util.Date

class DateConverter {

    @TypeConverter
    fun toMillis(date: Date?): Long? {
        return date?.time
    }

    @TypeConverter
    fun toDate(value: Long?): Date? {
        return value?.let { time ->
            Date(time)
        }
    }
}
