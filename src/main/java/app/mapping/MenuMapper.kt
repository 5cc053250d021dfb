/*
 * Builds a menu DTO from its items, then applies the shared entity fill with the given extra data.
 */
package app.mapping

import app.dto.ExtraData
import com.sydarix.pfu.mobile.service.v2.model.MenuEntity
import com.sydarix.qub.common.media.dto.MenuDto

fun MenuEntity.toMenuDto(extraData: ExtraData?): MenuDto =
    MenuDto(menuItems = menuItems.toMenuItemDtoList())
        .also {
            fillEntityContentDto(it, extraData)
        }
