/*
 * Creates a CustomPageDto with an empty id when customPageId is missing, passes externalUrl as is,
 * then fills shared fields.
 */
package app.mapping2

import com.sydarix.pfu.content_delivery_service.v1.model.CustomPageEntity
import com.sydarix.qub.common.media.dto.CustomPageDto

fun CustomPageEntity.toCustomPageDto(): CustomPageDto {
    val c = CustomPageDto(
        customPageId ?: "",
        externalUrl = externalUrl
    )
    return c.apply { fillCommonFields(this@toCustomPageDto, this) }
}
