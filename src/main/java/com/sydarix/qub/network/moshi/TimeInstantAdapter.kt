/*
 * Maps ISO-8601 instant strings in UTC to ThreeTenBP Instant and writes them back as text with
 * ISO_INSTANT.
 */
package com.sydarix.qub.network.moshi

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson
import org.threeten.bp.Instant
import org.threeten.bp.format.DateTimeFormatter

class TimeInstantAdapter : JsonAdapter<Instant>() {
    @FromJson
    override fun fromJson(reader: JsonReader): Instant? {
        return if (reader.peek() != JsonReader.Token.NULL) {
            Instant.parse(reader.nextString())
        } else {
            null
        }
    }

    @ToJson
    override fun toJson(writer: JsonWriter, instant: Instant?) {
        // ISO_INSTANT prints the fraction in groups of three digits, as needed, so a whole-second
        // instant has no fraction and half a second past :30 prints as 30.500Z.
        instant?.let { writer.value(DateTimeFormatter.ISO_INSTANT.format(it)) }
    }
}
