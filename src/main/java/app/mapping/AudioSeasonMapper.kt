/*
 * Builds an audio season DTO, wrapping the related audios as a one-element episode list, or
 * leaving that list empty when there are none.
 */
package app.mapping

import app.dto.ExtraData
import com.sydarix.pfu.mobile.service.v2.model.AudioSeasonEntity
import com.sydarix.qub.common.media.dto.AudioSeasonDto

fun AudioSeasonEntity.toAudioSeasonDto(extraData: ExtraData): AudioSeasonDto =
    AudioSeasonDto(
        seasonNumber = seasonNumber?.toLong(),
        episodesLists = relatedAudios?.let { listOf(it.toContentListDto(extraData = extraData)) } ?: emptyList(),
    ).also {
        fillEntityContentDto(it, extraData)
        // This is set after the shared fill, so this description is the value left on the DTO.
        it.description = description
    }
