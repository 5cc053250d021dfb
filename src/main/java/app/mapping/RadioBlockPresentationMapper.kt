/*
 * Maps the presentation form of a radio block to a RadioBlockDto, which accepts a null extraData
 * unlike the entity variant, and picks a fallback description.
 */
package app.mapping

import app.dto.ExtraData
import com.sydarix.pfu.mobile.service.v2.model.RadioBlockPresentationEntity
import com.sydarix.qub.common.media.dto.RadioBlockDto

@JvmName("toRadioBlockDto")
fun RadioBlockPresentationEntity.toRadioBlockDto(extraData: ExtraData?): RadioBlockDto {
    return RadioBlockDto(
        uncutAudio = this.uncutAudio?.toAudioDto(extraData),
        segments = this.segments?.toAudioDtoList(extraData)
    ).apply {
        populateContentDto(this@toRadioBlockDto, this, extraData)
        // Uses the block's own description first, then the uncut audio's, else an empty string;
        // e.g. a null description with audio description "News" gives "News".
        this.description = this@toRadioBlockDto.description
            ?: this@toRadioBlockDto.uncutAudio?.description
            ?: ""
    }
}
