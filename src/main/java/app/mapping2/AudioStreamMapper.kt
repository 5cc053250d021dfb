/*
 * Maps an AudioStreamEntity to an AudioStreamDto, using empty strings for missing names and keys,
 * then fills base fields and images.
 */
package app.mapping2

import com.sydarix.pfu.content_delivery_service.v1.model.AudioStreamEntity
import com.sydarix.qub.common.media.dto.AudioStreamDto

/**
 * Mapper for the PresentAudioStream generated type
 */

fun AudioStreamEntity.toAudioStreamDto(): AudioStreamDto {
    val streamDto = AudioStreamDto(
        contentSector = "",
        stationName = stationName ?: "",
        broadcasterKey = broadcasterKey ?: "",
        mount = mount ?: ""
    )
    fillBaseEntity(streamDto)

    streamDto.mainImages = image?.toRatioImageDtos()

    return streamDto
}
