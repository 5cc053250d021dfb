/*
 * Maps a PagePresentationEntity to a PageDto, using the subtypology name or an empty string, then
 * fills presentation fields.
 */
package app.mapping2

import com.sydarix.pfu.content_delivery_service.v1.model.PagePresentationEntity
import com.sydarix.qub.common.media.dto.PageDto

/**
 * Mapper for the PresentPage generated type
 */
fun PagePresentationEntity.toPageDto(): PageDto {
    val pageDto = PageDto(
        pageTypology = subTypology?.name ?: ""
    )
    fillPresentationEntity(pageDto)
    return pageDto
}
