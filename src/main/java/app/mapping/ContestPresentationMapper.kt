/*
 * Builds a ContestDto from the presentation form of a contest, with a null strapline or external
 * URL becoming an empty string.
 */
package app.mapping

import app.dto.ExtraData
import com.sydarix.pfu.mobile.service.v2.model.ContestPresentationEntity
import com.sydarix.qub.common.media.dto.ContestDto

@JvmName("toContestDto")
fun ContestPresentationEntity.toContestDto(extraData: ExtraData?): ContestDto {
    return ContestDto(
        strapline = this.strapline ?: "",
        externalUrl = this.externalUrl ?: ""
    ).apply {
        // Fills the shared fields through populateContentDto rather than
        // ContentDtoMapper.populateEntityDto.
        populateContentDto(this@toContestDto, this, extraData)
    }
}
