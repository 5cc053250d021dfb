/*
 * Moshi adapter for ContentDto that hands reading to the shared readObject helper and writing to
 * writePolymorphic.
 */
package com.sydarix.qub.common.media.dto.moshi

import com.sydarix.qub.common.media.dto.library.ContentDto
import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson
import util.readObject
import util.writePolymorphic

class ContentDtoAdapter : JsonAdapter<ContentDto>() {
    @FromJson
    override fun fromJson(reader: JsonReader): ContentDto? {
        // Any decoded value that is not a ContentDto becomes null instead of throwing.
        return reader.readObject() as? ContentDto
    }

    @ToJson
    override fun toJson(writer: JsonWriter, dto: ContentDto?) {
        // A null dto writes nothing, not even a JSON null.
        dto?.let {
            writer.writePolymorphic(it)
        }
    }
}
