/*
 * Maps an AudioEntity to an AudioDto, defaulting missing text to empty strings and a missing
 * duration to zero, then filling base fields, description and images.
 */
package app.mapping2

import com.sydarix.pfu.content_delivery_service.v1.model.AudioEntity
import com.sydarix.qub.common.media.dto.AudioDto

/**
 * Mapper for the PresentAudio generated type
 */

fun AudioEntity.toAudioDto(): AudioDto {
    val audioDto = AudioDto(
        showName = knownEntities?.telraFen?.name ?: "",
        fileUrl = fileUrl ?: "",
        duration = durationMillis ?: 0L,
        subTypology = subTypology?.name ?: "",
        externalUrl = externalUrl
    )
    fillBaseEntity(audioDto)
    audioDto.description = description
    // A null image leaves mainImages null rather than empty.
    audioDto.mainImages = image?.toRatioImageDtos()

    return audioDto
}
