/*
 * Maps presentation-level audio entities to AudioDto, singly or as a list, using the secondary
 * label as show name and filling shared presentation fields.
 */
package app.mapping2

import com.sydarix.pfu.content_delivery_service.v1.model.AudioPresentationEntity
import com.sydarix.qub.common.media.dto.AudioDto

/**
 * Mapper for the PresentAudio generated type
 */


fun AudioPresentationEntity.toAudioDto(): AudioDto {
    val audioDto = AudioDto(
        showName = secondaryLabel ?: "",
        fileUrl = fileUrl ?: "",
        duration = durationMillis ?: 0L,
        subTypology = subTypology?.name ?: "",
        externalUrl = externalUrl
    )
    fillPresentationEntity(audioDto)
    return audioDto
}

/**
 * Keeps order and size, and an empty list gives an empty list.
 */
fun List<AudioPresentationEntity>.toAudioDtos(): List<AudioDto> {
    return map {
        it.toAudioDto()
    }
}
