/*
 * Builds a VideoParentDto from a show presentation entity, setting sub-typology, showcase images
 * and external URL before fillPresentationEntity runs on it.
 */
package app.mapping2

import com.sydarix.pfu.content_delivery_service.v1.model.VideoShowPresentationEntity
import com.sydarix.qub.common.media.dto.VideoParentDto
import com.sydarix.qub.common.media.dto.VideoParentSubTypologyEnum

fun VideoShowPresentationEntity.toVideoParentDto(): VideoParentDto {
    val dto = VideoParentDto(
        subTypology = try {
            // A null subTypology passes an empty name, which no constant has, so it ends at
            // UNKNOWN, just as an unknown name does.
            VideoParentSubTypologyEnum.valueOf(this.subTypology?.name ?: "")
        } catch (_: IllegalArgumentException) {
            null
        } ?: VideoParentSubTypologyEnum.UNKNOWN,
        showCaseImages = this.showCaseImage?.toRatioImageDtos(),
        externalUrl = this.externalUrl
    )
    fillPresentationEntity(this, dto)
    return dto
}
