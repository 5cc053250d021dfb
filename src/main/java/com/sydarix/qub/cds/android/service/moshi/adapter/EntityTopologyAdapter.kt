/*
 * Moshi adapter that reads an entity typology token and turns it into an EntityTypology. fromJson
 * peeks to split null tokens from the rest, and only non-null text reaches parseTypology, whose
 * exact-match table turns anything unlisted into PAGE: "VIDEO_SHOW" gives VIDEO_SHOW, while
 * "video_show" or "SERIES" gives PAGE.
 */
package com.sydarix.qub.cds.android.service.moshi.adapter

import com.sydarix.pfu.content_delivery_service.v1.model.EntityTypology
import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson

/**
 * Maps typology strings from JSON onto EntityTypology.
 */
class EntityTopologyAdapter : JsonAdapter<EntityTypology>() {
    /**
     * Matching is exact and case-sensitive. Any unlisted value maps to PAGE, including null and
     * lowercase "page", so a new server typology never fails parsing.
     */
    private fun parseTypology(entityTypology: String?): EntityTypology {
        // Each branch compares the whole string; a new EntityTypology constant needs its own
        // branch here, or its value will read as PAGE.
        return when(entityTypology) {
            "PAGE"->EntityTypology.PAGE
            "CHANNEL"->EntityTypology.CHANNEL
            "FEED"->EntityTypology.FEED
            "LINK"->EntityTypology.LINK
            "CAROUSEL"->EntityTypology.CAROUSEL
            "EXTERNAL_LINK"->EntityTypology.EXTERNAL_LINK
            "VIDEO"->EntityTypology.VIDEO
            "VIDEO_PARENT"->EntityTypology.VIDEO_PARENT
            "VIDEO_STREAM"->EntityTypology.VIDEO_STREAM
            "VIDEO_SEASON"->EntityTypology.VIDEO_SEASON
            "AUDIO_STREAM"->EntityTypology.AUDIO_STREAM
            "AUDIO_SEASON"->EntityTypology.AUDIO_SEASON
            "AUDIO"->EntityTypology.AUDIO
            "AUDIO_SHOW"->EntityTypology.AUDIO_SHOW
            "POSTER"->EntityTypology.POSTER
            "STORY"->EntityTypology.STORY
            "VIDEO_SHOW"->EntityTypology.VIDEO_SHOW
            "CUSTOM_PAGE"->EntityTypology.CUSTOM_PAGE
            "CONTEST"->EntityTypology.CONTEST
            else->EntityTypology.PAGE
        }
    }

    @FromJson
    override fun fromJson(reader: JsonReader): EntityTypology? {
        // A JSON null yields null rather than PAGE, so an absent typology stays distinct from the
        // fallback.
        return if (reader.peek() != JsonReader.Token.NULL) {
            // A numeric token comes back from nextString as its text and then falls through to
            // PAGE.
            val typology = reader.nextString()
            parseTypology(typology)
        } else {
            // Consumes the null token so the reader moves past it.
            reader.nextNull<EntityTypology>()
        }
    }

    @ToJson
    override fun toJson(writer: JsonWriter, typology: EntityTypology?) {
    }
}
