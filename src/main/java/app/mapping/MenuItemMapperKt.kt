/*
 * Maps menu items to DTOs, converting the linked entity without extra data and using the item
 * title as the label.
 */
package app.mapping

import com.sydarix.pfu.mobile.service.v2.model.MenuItem
import com.sydarix.qub.common.media.dto.MenuItemDto

internal fun MenuItem.toMenuItemDto(): MenuItemDto = MenuItemDto(
        content = entity?.toContentDto(),
        style = style?.toMenuItemStyleDto()
    ).apply {
        label = title
    }

internal fun List<MenuItem>.toMenuItemDtoList(): List<MenuItemDto> = this.map { it.toMenuItemDto() }
