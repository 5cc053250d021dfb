/*
 * Presentation-entity version of the custom page mapping: a missing customPageId becomes an empty
 * string, and the rest comes from fillPresentationEntity.
 */
package app.mapping2

import com.sydarix.pfu.content_delivery_service.v1.model.CustomPagePresentationEntity
import com.sydarix.qub.common.media.dto.CustomPageDto

fun CustomPagePresentationEntity.toCustomPageDto(): CustomPageDto {
    val c = CustomPageDto(
        customPageId ?: "",
        externalUrl = externalUrl
    )
    return c.apply { fillPresentationEntity(this@toCustomPageDto, this) }
}
