/*
 * Moshi adapter that maps ratio and layout strings onto PresentationFormatEnum through
 * parseFormat. fromJson always returns a constant and never null: "4x3" gives _4X3, "MULTI" gives
 * MULTI, and "21x9" gives _16X9.
 */
package com.sydarix.qub.cds.android.service.moshi.adapter

import com.sydarix.pfu.content_delivery_service.v1.model.PresentationFormatEnum
import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson

class PresentationFormatAdapter : JsonAdapter<PresentationFormatEnum>() {
    /**
     * Ratio strings like "4x3" map to underscore-prefixed constants. An unknown or null value
     * gives _16X9, the same result as an explicit "16x9".
     */
    private fun parseFormat(presentationFormatEnum: String?): PresentationFormatEnum {
        // Case-sensitive: "hero" gives _16X9, not HERO.
        return when (presentationFormatEnum) {
            "16x9" -> PresentationFormatEnum._16X9
            "4x3" -> PresentationFormatEnum._4X3
            "2x3" -> PresentationFormatEnum._2X3
            "1x1" -> PresentationFormatEnum._1X1
            "HERO" -> PresentationFormatEnum.HERO
            "MULTI" -> PresentationFormatEnum.MULTI
            else -> PresentationFormatEnum._16X9
        }
    }

    @FromJson
    override fun fromJson(reader: JsonReader): PresentationFormatEnum? {
            // The peek is needed because nextString fails on a null token; nextNull consumes that
            // token and yields null for parseFormat.
            val typology = if (reader.peek() == JsonReader.Token.NULL) reader.nextNull<String>() else reader.nextString()
        return parseFormat(typology)

    }

    @ToJson
    override fun toJson(writer: JsonWriter, pfe: PresentationFormatEnum?) {
    }
}
