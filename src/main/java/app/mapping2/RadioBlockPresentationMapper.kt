/*
 * Builds a radio-block DTO from a presentation, filling in the shared presentation fields before
 * adjusting the description.
 */
package app.mapping2

import com.sydarix.pfu.content_delivery_service.v1.model.RadioBlockPresentationEntity
import com.sydarix.qub.common.media.dto.RadioBlockDto

fun RadioBlockPresentationEntity.toRadioBlockDto(): RadioBlockDto =
    RadioBlockDto(
        uncutAudio?.toAudioDto(),
        segments?.toAudioDtos()
    )
        .also { radioBlockDto ->
            fillPresentationEntity(radioBlockDto)
            // This runs after fillPresentationEntity and replaces the description it set. With no
            // description, it falls back to the uncut audio's description, and then to "".
            radioBlockDto.description = description ?: uncutAudio?.description ?: ""
        }
