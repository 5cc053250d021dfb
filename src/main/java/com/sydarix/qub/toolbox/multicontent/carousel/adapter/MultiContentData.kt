/*
 * Carries a clicked carousel item to its handler as one immutable value. Every field defaults to
 * null, and placeholder defaults to 0, so callers set only what the item has.
 */
package com.sydarix.qub.toolbox.multicontent.carousel.adapter

import com.sydarix.qub.common.media.dto.RatioImageDto
import com.sydarix.qub.common.media.dto.library.ContentDto
import com.sydarix.qub.toolbox.navigation.ItemType

/**
 * What a click on a carousel item hands to the click handler: the item's ids, display texts and
 * images, its [type], the content it came from ([dbContent]) and a type-specific extra
 * ([contentData], e.g. the audio to play or the url to open).
 */
data class MultiContentData(
    val contentId: String? = null,
    val slug: String? = null,
    val title: String? = null,
    val subtitle: String? = null,
    val description: String? = null,
    val date: String? = null,
    val callToAction: String? = null,
    val images: List<RatioImageDto>? = null,
    val imageUrl: String? = null,
    val placeholder: Int = 0,
    val parentAlias: String? = null,
    val contentAlias: String? = null,
    val parentTitle: String? = null,
    val type: ItemType? = null,
    val dbContent: ContentDto? = null,
    val contentData: Any? = null,
    /** Id of the content on which the item was clicked (e.g. the story holding an interest). */
    val clickedContentId: String? = null,
) {
    /**
     * These read-only aliases return the constructor fields under other names. As body properties,
     * they add no state and take no part in equals, hashCode or copy.
     */
    val id: String? get() = contentId
    val itemType: ItemType? get() = type
    val contentDto: ContentDto? get() = dbContent
    val extra: Any? get() = contentData
    val sourceContentId: String? get() = clickedContentId
}
