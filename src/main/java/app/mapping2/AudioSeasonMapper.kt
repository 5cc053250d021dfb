/*
 * Maps an AudioSeasonEntity to an AudioSeasonDto with its season number and episodes, then fills
 * base fields and description.
 */
package app.mapping2

import com.sydarix.pfu.content_delivery_service.v1.model.AudioSeasonEntity
import com.sydarix.qub.common.media.dto.AudioSeasonDto

/**
 * Mapper for the PresentAudioSeason generated type
 */

fun AudioSeasonEntity.toAudioSeasonDto(): AudioSeasonDto {

    val audioSeasonDto = AudioSeasonDto(
        seasonNumber = this.seasonNumber?.toLong(),
        episodesLists = this.knownEntities?.relatedAudios?.let { listOf(it.toContentListDto()) } ?: emptyList()
    )
    fillBaseEntity(audioSeasonDto)

    audioSeasonDto.description = description

    return audioSeasonDto
}
