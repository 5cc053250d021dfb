/*
 * Reads and writes ThreeTenBP OffsetDateTime as ISO-8601 text that carries an offset, such as
 * "T10:15:30+01:00" after the date; a JSON null reads as null.
 */
package com.sydarix.qub.network.moshi

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson
import org.threeten.bp.OffsetDateTime

class OffsetDateTimeAdapter : JsonAdapter<OffsetDateTime>() {
    @FromJson
    override fun fromJson(reader: JsonReader): OffsetDateTime? {
        return if (reader.peek() != JsonReader.Token.NULL) {
            // OffsetDateTime.parse requires an offset in the text, so a local date-time without
            // one throws DateTimeParseException.
            OffsetDateTime.parse(reader.nextString())
        } else {
            null
        }
    }

    @ToJson
    override fun toJson(writer: JsonWriter, dateTime: OffsetDateTime?) {
        dateTime?.let { writer.value(it.toString()) }
    }
}
