/*
 * One header menu entry. label is a body var, so it is set after construction and ignored by
 * data-class equality.
 */
package com.sydarix.qub.common.media.dto

import androidx.annotation.Keep
import com.sydarix.qub.common.media.dto.library.ContentDto

/**
 * An entry of a header menu: the [content] it opens, its [style] and its [label].
 */
@Keep
data class MenuItemDto(
    val content: ContentDto? = null,
    val style: MenuItemStyleDto? = null
) {
    var label: String? = null
}
