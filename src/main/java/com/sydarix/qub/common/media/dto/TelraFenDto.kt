/*
 * Audio show whose seasons and advertisement lists are passed up to ShowDto, with typology
 * AUDIO_SHOW and media type PODCAST. The map round trip is lopsided: fromMap reads seasons and
 * advertisement, toMap writes only seasons, and externalUrl is neither read nor written. Equality
 * and hashing use contentId alone.
 */
package com.sydarix.qub.common.media.dto

import androidx.annotation.Keep
import app.dto.ShowDto
import com.sydarix.qub.common.media.dto.library.ContentListDto
import com.sydarix.qub.common.media.dto.library.MediaTypeEnum

@Keep
data class TelraFenDto(
    override val seasons: ContentListDto? = null,
    override val typology: TypologyEnum = TypologyEnum.AUDIO_SHOW,
    override val advertisement: ContentListDto? = null,
    val externalUrl: String? = null,
) : ShowDto(
    seasons = seasons,
    advertisement = advertisement,
) {

    /**
     * super.fromMap must run first so this instance holds the base fields that withBase copies
     * onto the new one. The safe casts turn a value of any other type into null.
     */
    override fun fromMap(map: Map<Any, Any?>): TelraFenDto {
        super.fromMap(map)
        return TelraFenDto(
            seasons = map["seasons"] as? ContentListDto,
            advertisement = map["advertisement"] as? ContentListDto
        ).withBase(this) as TelraFenDto
    }

    override var obdeTro: String? = null
        private set

    override var channelLogoUrl: String? = null
        private set

    override var parentAlias: String? = ""

    override fun equals(other: Any?): Boolean {
        if (other !is TelraFenDto) {
            return false
        }
        if (this.contentId != other.contentId) return false
        return true
    }

    override fun toMap(map: MutableMap<Any, Any?>) {
        super.toMap(map)
        // advertisement is not written, so it is null after a toMap/fromMap round trip.
        map["seasons"] = seasons
    }

    override val mediaType: MediaTypeEnum
        get() = MediaTypeEnum.PODCAST

    override fun hashCode(): Int {
        return this.contentId.hashCode()
    }
}
