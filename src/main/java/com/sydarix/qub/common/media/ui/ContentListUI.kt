/*
 * Wraps a ContentListDto with a background color and a full-screen flag for display. Both copy
 * overloads swap in new list data and carry the color and flag over.
 */
package com.sydarix.qub.common.media.ui

import androidx.annotation.Keep
import com.sydarix.qub.common.media.dto.library.ContentDto
import com.sydarix.qub.common.media.dto.library.ContentListDto

@Keep
data class ContentListUI(
    val data: ContentListDto,
    val backgroundColor: Int?,
    var isFullScreenCard: Boolean = false
) {
    fun copy(contentListDto: ContentListDto): ContentListUI {
        return ContentListUI(
            data = contentListDto,
            backgroundColor = backgroundColor,
            isFullScreenCard = isFullScreenCard
        )
    }

    /**
     * The list is rebuilt through data.copy with the new contents. Only the contents are swapped
     * here.
     */
    fun copy(contents: List<ContentDto>): ContentListUI {
        return ContentListUI(
            data = data.copy(contents),
            backgroundColor = backgroundColor,
            isFullScreenCard = isFullScreenCard
        )
    }
}
