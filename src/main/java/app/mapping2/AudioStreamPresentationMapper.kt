/*
 * Maps a presentation-level audio stream to an AudioStreamDto, taking the content sector from the
 * secondary label and defaulting every missing string to empty.
 */
package app.mapping2

import com.sydarix.pfu.content_delivery_service.v1.model.AudioStreamPresentationEntity
import com.sydarix.qub.common.media.dto.AudioStreamDto

/**
 * Mapper for the PresentAudioStream generated type
 */

fun AudioStreamPresentationEntity.toAudioStreamDto(): AudioStreamDto {
    val streamDto = AudioStreamDto(
        contentSector = secondaryLabel ?: "",
        stationName = stationName ?: "",
        broadcasterKey = broadcasterKey ?: "",
        mount = mount ?: ""
    )
    fillPresentationEntity(streamDto)
    return streamDto
}
