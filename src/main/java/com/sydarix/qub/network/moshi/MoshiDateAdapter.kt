/*
 * Converts UTC timestamp strings in JSON to java.util.Date and back. Two SimpleDateFormat fields
 * are shared by both methods, and @Synchronized serialises access because SimpleDateFormat is not
 * thread-safe.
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
import java.util.TimeZone

class MoshiDateAdapter : JsonAdapter<Date>() {
    /**
     * Both formatters are fixed to UTC, so the literal 'Z' text is read as UTC rather than in the
     * device zone.
     */
    private val isoFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.CANADA_FRENCH).apply { timeZone = TimeZone.getTimeZone("UTC") }
    private val isoMillisFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.CANADA_FRENCH).apply { timeZone = TimeZone.getTimeZone("UTC") }

    @FromJson
    @Synchronized
    override fun fromJson(reader: JsonReader): Date? {
        if (reader.peek() != JsonReader.Token.NULL) {
            val str: String? = reader.nextString()

            // A value ending in ":30.123Z" fails the first pattern, which expects 'Z' but finds
            // the dot, and is then read by isoMillisFormat. If that parse also fails, its
            // ParseException leaves fromJson.
            return try {
                isoFormat.timeZone = TimeZone.getTimeZone("UTC")
                str?.let { isoFormat.parse(it) }
            } catch (e: ParseException) {
                // The fallback format is used only when the seconds-only parse has failed.
                isoMillisFormat.timeZone = TimeZone.getTimeZone("UTC")
                str?.let { isoMillisFormat.parse(it) }
            }
        } else {
            return null
        }
    }

    @ToJson
    @Synchronized
    override fun toJson(writer: JsonWriter, date: Date?) {
        // Output has no milliseconds, so a Date read from a millisecond string is written back
        // truncated to whole seconds.
        date?.let { writer.value(isoFormat.format(it)) }
    }
}
