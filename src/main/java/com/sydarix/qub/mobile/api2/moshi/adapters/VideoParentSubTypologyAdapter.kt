/*
 * Decodes a video parent subtype from JSON: fromJson returns null for a JSON null and otherwise
 * passes the string to parseSubTypology.
 */
package com.sydarix.qub.mobile.api2.moshi.adapters

import com.sydarix.pfu.mobile.service.v2.model.VideoParentSubTypology
import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson

class VideoParentSubTypologyAdapter : JsonAdapter<VideoParentSubTypology>() {
    /**
     * Each of three constants has two accepted spellings, bare ("MOVIE") and prefixed
     * ("VIDEO_PARENT_MOVIE"). Anything else, including a lowercase "movie", maps to SHOW.
     */
    private fun parseSubTypology(videoParentSubTypology: String?): VideoParentSubTypology {
        return when (videoParentSubTypology) {
            "DOCUMENTARY" -> VideoParentSubTypology.DOCUMENTARY
            "MOVIE" -> VideoParentSubTypology.MOVIE
            "PERFORMANCE" -> VideoParentSubTypology.PERFORMANCE
            "VIDEO_PARENT_MOVIE" -> VideoParentSubTypology.MOVIE
            "VIDEO_PARENT_DOCUMENTARY" -> VideoParentSubTypology.DOCUMENTARY
            "VIDEO_PARENT_PERFORMANCE" -> VideoParentSubTypology.PERFORMANCE
            else -> VideoParentSubTypology.SHOW
        }
    }

    @FromJson
    override fun fromJson(reader: JsonReader): VideoParentSubTypology? {
        // nextString also accepts a numeric token and returns its text, which then lands on SHOW.
        // An object or array token makes nextString throw JsonDataException.
        return if (reader.peek() != JsonReader.Token.NULL) {
            val typology = reader.nextString()
            parseSubTypology(typology)
        } else {
           reader.nextNull<VideoParentSubTypology>()
        }
    }

    @ToJson
    override fun toJson(writer: JsonWriter, typology: VideoParentSubTypology?) {
    }
}
