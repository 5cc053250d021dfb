package com.sydarix.qub.common.media.dto

import androidx.annotation.Keep

/**
 * Style of a menu item: its background images.
 */
@Keep
data class MenuItemStyleDto(
    val backgroundImages: List<RatioImageDto> = emptyList()
)
