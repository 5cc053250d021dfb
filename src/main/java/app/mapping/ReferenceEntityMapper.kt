/*
 * Copies identity fields from a ReferenceEntity into a ContentDto and builds a ReferenceDto
 * through that step.
 */
package app.mapping

import app.dto.ExtraData
import com.sydarix.pfu.mobile.service.v2.model.ReferenceEntity
import com.sydarix.qub.common.media.dto.ReferenceDto
import com.sydarix.qub.common.media.dto.TypologyEnum
import com.sydarix.qub.common.media.dto.library.ContentDto

/**
 * Accepts any ContentDto; a null id or secondaryId becomes an empty string, while slug and
 * recommendationId are copied as is.
 */
fun populateContent(entity: ReferenceEntity, contentDto: ContentDto) {
    contentDto.apply {
        id = entity.id?.toString() ?: ""
        secondaryId = entity.secondaryId ?: ""
        slug = entity.slug
        (this as? ReferenceDto)?.typology = entity.typology?.let { TypologyMapper.toTypologyEnum(it) } ?: TypologyEnum.UNKNOWN
        recommendationId = entity.recommendationId
    }
}

@JvmName("toReferenceDtoFromEntity")
fun ReferenceEntity.toReferenceDto(extraData: ExtraData?): ReferenceDto {
    return ReferenceDto().apply {
        populateContent(this@toReferenceDto, this)
        // The given extraData is stored unchanged, null included.
        this.extraData = extraData
    }
}
