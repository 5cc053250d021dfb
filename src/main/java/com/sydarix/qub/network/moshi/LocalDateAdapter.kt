/*
 * Converts between JSON strings in ISO yyyy-MM-dd form and ThreeTenBP LocalDate; a JSON null reads
 * as null.
 */
package com.sydarix.qub.network.moshi

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson
import org.threeten.bp.LocalDate

class LocalDateAdapter : JsonAdapter<LocalDate>() {
    @FromJson
    override fun fromJson(reader: JsonReader): LocalDate? {
        return if (reader.peek() != JsonReader.Token.NULL) {
            // Text that is not a valid ISO date makes LocalDate.parse throw
            // DateTimeParseException, which propagates out of fromJson.
            LocalDate.parse(reader.nextString())
        } else {
            null
        }
    }

    @ToJson
    override fun toJson(writer: JsonWriter, date: LocalDate?) {
        date?.let { writer.value(it.toString()) }
    }
}
