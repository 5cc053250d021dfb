package com.sydarix.qub.common.media.dto

import androidx.annotation.Keep

/**
 * Header of a page or feed: its [style] and the [menuItems] shown in it.
 */
@Keep
data class HeaderDto(
    val style: HeaderStyleDto? = null,
    val menuItems: List<MenuItemDto> = emptyList()
)
