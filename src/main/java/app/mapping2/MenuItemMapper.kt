/*
 * Maps menu items, singly or as a list, to MenuItemDto, converting the entity and style and
 * copying the title into the label.
 */
package app.mapping2

import com.sydarix.pfu.content_delivery_service.v1.model.MenuItem
import com.sydarix.qub.common.media.dto.MenuItemDto

/**
 * Mapper for the MenuItem generated type
 */

fun MenuItem.toMenuItemDto(): MenuItemDto {
    return MenuItemDto(
        content = entity?.toContentDto(),
        style = style?.toMenuItemStyleDto()
    ).apply {
        label = title
    }
}

/**
 * The result keeps input order and has one entry per item.
 */
fun List<MenuItem>.toMenuItemDtos(): List<MenuItemDto> {
    val menuItems = mutableListOf<MenuItemDto>()
    this.forEach {
        menuItems.add(it.toMenuItemDto())
    }
    return menuItems
}
