/*
 * Parses JSON timestamps into java.util.Date, trying a seconds-only ISO pattern first and a
 * millisecond pattern second; writing uses the seconds-only pattern. Both methods are synchronized
 * because the two SimpleDateFormat fields hold mutable state.
 */
package com.sydarix.qub.network.moshi

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class MoshiChannelScheduleDateAdapter : JsonAdapter<Date>() {
    /**
     * Neither formatter has a time zone set, so the quoted 'Z' is matched only as literal text,
     * and times are read and written in the JVM's default zone.
     */
    private val isoFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.CANADA_FRENCH)
    private val isoMillisFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.CANADA_FRENCH)

    @FromJson
    @Synchronized
    override fun fromJson(reader: JsonReader): Date? {
        if (reader.peek() != JsonReader.Token.NULL) {
            val str: String? = reader.nextString()

            return try {
                str?.let { isoFormat.parse(it) }
            } catch (e: ParseException) {
                str?.let { isoMillisFormat.parse(it) }
            }
        } else {
            return null
        }
    }

    @ToJson
    @Synchronized
    override fun toJson(writer: JsonWriter, date: Date?) {
        date?.let { writer.value(isoFormat.format(it)) }
    }
}
