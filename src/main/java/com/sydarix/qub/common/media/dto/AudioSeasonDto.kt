/*
 * Season of an audio show that passes its number and episode lists to SeasonDto and defaults
 * typology to AUDIO_SEASON. Equality and hashing use only contentId, and contentSlug is always
 * empty.
 */
package com.sydarix.qub.common.media.dto

import androidx.annotation.Keep
import app.dto.SeasonDto
import com.sydarix.qub.common.media.dto.library.ContentListDto

@Keep
data class AudioSeasonDto(
    override val seasonNumber: Long? = null,
    override val episodesLists: List<ContentListDto>,
    override val typology: TypologyEnum = TypologyEnum.AUDIO_SEASON
) : SeasonDto(seasonNumber, episodesLists) {

    override var parentAlias: String? = ""

    override fun equals(other: Any?): Boolean {
        if (other !is AudioSeasonDto) {
            return false
        }
        if (this.contentId != other.contentId) return false
        return true
    }

    override val contentSlug: String
        get() = ""

    override fun hashCode(): Int {
        return this.contentId.hashCode()
    }
}
