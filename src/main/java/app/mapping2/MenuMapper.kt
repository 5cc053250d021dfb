/*
 * Maps a MenuEntity to a MenuDto with its mapped items, which stay null when absent, then fills
 * base fields.
 */
package app.mapping2

import com.sydarix.pfu.content_delivery_service.v1.model.MenuEntity
import com.sydarix.qub.common.media.dto.MenuDto

/**
 * Mapper for the PresentMenu generated type
 */

fun MenuEntity.toMenuDto(): MenuDto {
    val menuDto =
        MenuDto(
            menuItems = menuItems?.toMenuItemDtos()
        )
    fillBaseEntity(menuDto)

    return menuDto
}
