/*
 * A menu entity as a ContentDto. Its item list may be null, unlike HeaderDto, whose list defaults
 * to empty.
 */
package com.sydarix.qub.common.media.dto

import androidx.annotation.Keep
import com.sydarix.qub.common.media.dto.library.ContentDto

/**
 * A menu entity and its [menuItems].
 */
@Keep
data class MenuDto(
    val menuItems: List<MenuItemDto>? = null
) : ContentDto() {
    override var parentAlias: String? = null
}
