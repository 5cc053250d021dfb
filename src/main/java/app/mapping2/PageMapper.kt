package app.mapping2

import com.sydarix.pfu.content_delivery_service.v1.model.PageEntity
import com.sydarix.qub.common.media.dto.PageDto

/**
 * Mapper for the PresentPage generated type
 */

fun PageEntity.toPageDto(): PageDto {
    // A missing subtypology gives an empty page typology; header stays null when absent.
    return PageDto(
        pageTypology = subTypology?.name ?: "",
        header = header?.toHeaderDto(),
        headerTitle = headerTitle
    ).apply {
        // forward base fields
        fillBaseEntity(this)
    }
}
