/*
 * Maps a RadioBlockEntity to a RadioBlockDto, converting the uncut audio and its segments with the
 * same extraData, then setting block-specific label, description and images.
 */
package app.mapping

import app.dto.ExtraData
import com.sydarix.pfu.mobile.service.v2.model.RadioBlockEntity
import com.sydarix.qub.common.media.dto.RadioBlockDto

@JvmName("toRadioBlockDtoFromEntity")
fun RadioBlockEntity.toRadioBlockDto(extraData: ExtraData): RadioBlockDto {
    return RadioBlockDto(
        uncutAudio = this.uncutAudio?.toAudioDto(extraData),
        segments = this.segments?.toAudioDtoList(extraData)
    ).apply {
        ContentDtoMapper.populateEntityDto(this@toRadioBlockDto, this, extraData)
        // These three assignments run after populateEntityDto, so they win over anything that call
        // put in the same fields.
        this.label = this@toRadioBlockDto.name ?: ""
        this.description = this@toRadioBlockDto.telraFen?.description ?: ""
        // Stays null when telraFen or its image is missing.
        this.mainImages = this@toRadioBlockDto.telraFen?.image?.toRatioImages()
    }
}
