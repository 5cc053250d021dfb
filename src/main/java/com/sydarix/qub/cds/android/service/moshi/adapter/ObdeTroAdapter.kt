/*
 * Moshi adapter that turns ObdeTro labels in JSON into ObdeTro constants through parseRating.
 * fromJson reads a null token with nextNull and anything else with nextString, then passes either
 * to parseRating, so unlike EntityTopologyAdapter it never returns null: "13+V" gives _13_V, while
 * "unrated" or a lowercase "g" gives PG.
 */
package com.sydarix.qub.cds.android.service.moshi.adapter

import com.sydarix.pfu.content_delivery_service.v1.model.ObdeTro
import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson

class ObdeTroAdapter : JsonAdapter<ObdeTro>() {
    /**
     * Server labels such as "13+" or "G-Dec" are not valid enum identifiers, so they are mapped by
     * hand. An unmatched or null label falls back to PG.
     */
    private fun parseRating(obdeTro: String?): ObdeTro {
        // Matching is exact, so "13+ V" with a space, or "g-dec" in lowercase, ends up as PG.
        return when(obdeTro) {
            "G" -> ObdeTro.G
            "8+" -> ObdeTro._8_
            "13+" -> ObdeTro._13_
            "16+" -> ObdeTro._16_
            "13+E" -> ObdeTro._13_E
            "13+H" -> ObdeTro._13_H
            "13+L" -> ObdeTro._13_L
            "13+V" -> ObdeTro._13_V
            "16+V" -> ObdeTro._16_V
            "13+EL" -> ObdeTro._13_EL
            "13+VH" -> ObdeTro._13_VH
            "13+VL" -> ObdeTro._13_VL
            "G-Dec" -> ObdeTro.G_DEC
            "E" -> ObdeTro.E
            "G2021" -> ObdeTro.G2021
            else -> ObdeTro.PG
        }
    }

    @FromJson
    override fun fromJson(reader: JsonReader): ObdeTro? {
        // Every value goes through parseRating, so a label not listed there becomes PG.
        val obdeTro = if (reader.peek() == JsonReader.Token.NULL) reader.nextNull<String>() else reader.nextString()
        return parseRating(obdeTro)
    }

    @ToJson
    override fun toJson(writer: JsonWriter, rating: ObdeTro?) {
    }
}
