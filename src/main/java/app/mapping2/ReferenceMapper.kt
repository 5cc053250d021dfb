/*
 * Copies reference identity fields onto any ContentDto, and wraps that copy to build a fresh
 * ReferenceDto.
 */
package app.mapping2

import com.sydarix.pfu.content_delivery_service.v1.model.ReferenceEntity
import com.sydarix.qub.common.media.dto.ReferenceDto
import com.sydarix.qub.common.media.dto.TypologyEnum
import com.sydarix.qub.common.media.dto.library.ContentDto

/**
 * A missing id or secondaryId becomes an empty string, while slug and recommendationId are copied
 * as they are.
 */
fun ReferenceEntity.fillContentDto(
    contentDto: ContentDto
) {
    with(contentDto) {
        id = this@fillContentDto.id?.toString() ?: ""
        this.secondaryId =
            (this@fillContentDto.secondaryId ?: "")
        slug = this@fillContentDto.slug
        (this as? ReferenceDto)?.typology = this@fillContentDto.typology?.toTypologyEnum() ?: TypologyEnum.UNKNOWN
        recommendationId = this@fillContentDto.recommendationId
    }
}

fun ReferenceEntity.toReferenceDto(): ReferenceDto {
    return ReferenceDto().apply { this@toReferenceDto.fillContentDto(this) }
}
