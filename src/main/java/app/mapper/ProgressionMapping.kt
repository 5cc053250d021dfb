/*
 * Maps a progression body to a DTO with UNKNOWN typology. A missing id becomes empty, and missing
 * progress becomes 0.0.
 */
package app.mapper

import com.sydarix.qub.common.media.dto.TypologyEnum
import com.sydarix.qub.common.progression.ProgressionBody
import com.sydarix.qub.common.progression.dto.ProgressionDto

fun ProgressionBody.toProgressionDto(): ProgressionDto {
    return ProgressionDto(TypologyEnum.UNKNOWN).apply {
        id = this@toProgressionDto.contentId ?: ""
        progress = this@toProgressionDto.progress?.toDouble() ?: 0.0
    }
}
