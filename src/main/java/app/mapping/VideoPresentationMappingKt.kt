/*
 * Maps the generic and show parent presentation entities to a VideoParentDto that is set only from
 * sub-typology, showcase images and external url. Each DTO is then passed, with the nullable extra
 * data, to populateContentDto.
 */
package app.mapping

import app.dto.ExtraData
import com.sydarix.pfu.mobile.service.v2.model.VideoParentPresentationEntity
import com.sydarix.pfu.mobile.service.v2.model.VideoShowPresentationEntity
import com.sydarix.qub.common.media.dto.VideoParentDto
import com.sydarix.qub.common.media.dto.VideoParentSubTypologyEnum

fun VideoParentPresentationEntity.toVideoParentPresentationDto(extraData: ExtraData?): VideoParentDto {
    val presentationDto = VideoParentDto(
        subTypology = try {
            // A null or unknown sub-typology name becomes UNKNOWN instead of throwing, because
            // valueOf's IllegalArgumentException is caught here.
            VideoParentSubTypologyEnum.valueOf(this.subTypology?.name ?: "")
        } catch (e: IllegalArgumentException) {
            VideoParentSubTypologyEnum.UNKNOWN
        },
        showCaseImages = this.showCaseImage?.toRatioImages(),
        externalUrl = this.externalUrl
    )

    populateContentDto(presentationDto, extraData)

    return presentationDto
}

/**
 * Same mapping as above for show entities; the two bodies match line for line, so edits belong in
 * both.
 */
fun VideoShowPresentationEntity.toVideoShowPresentationDto(extraData: ExtraData?): VideoParentDto {
    val presentationDto = VideoParentDto(
        subTypology = try {
            VideoParentSubTypologyEnum.valueOf(this.subTypology?.name ?: "")
        } catch (e: IllegalArgumentException) {
            VideoParentSubTypologyEnum.UNKNOWN
        },
        showCaseImages = this.showCaseImage?.toRatioImages(),
        externalUrl = this.externalUrl
    )

    populateContentDto(presentationDto, extraData)

    return presentationDto
}
