/*
 * Builds a FeedDto from a FeedEntity, passing header, title and sub-typology to the constructor,
 * then setting shared fields and images on the built object.
 */
package app.mapping2

import com.sydarix.pfu.content_delivery_service.v1.model.FeedEntity
import com.sydarix.qub.common.media.dto.FeedDto
import com.sydarix.qub.common.media.dto.FeedSubTypologyEnum

fun FeedEntity.toFeedDto(): FeedDto {
    val dto = FeedDto(
        header = this.header?.toHeaderDto(),
        headerTitle = this.headerTitle,
        hasStickyStory = this.hasStickyStory,
        subTypology = this.subTypology?.name?.let {
            // A null subTypology, or a name FeedSubTypologyEnum lacks, ends at UNKNOWN.
            try {
                FeedSubTypologyEnum.valueOf(it)
            } catch (_: IllegalArgumentException) {
                null
            }
        } ?: FeedSubTypologyEnum.UNKNOWN
    )

    fillCommonFields(this, dto)
    // Assigned after fillCommonFields, so this value is the one left on the DTO.
    dto.mainImages = this.image?.toRatioImageDtos()

    return dto
}
