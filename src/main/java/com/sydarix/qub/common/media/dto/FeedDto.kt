/*
 * Describes a news feed as a ContentDto, with its header and its sticky-story and regional flags.
 * subTypology falls back to UNKNOWN.
 */
package com.sydarix.qub.common.media.dto

import androidx.annotation.Keep
import com.sydarix.qub.common.media.dto.library.ContentDto
import com.sydarix.qub.common.media.dto.library.MediaTypeEnum

/**
 * A news feed (a source or a theme) with its optional [header].
 */
@Keep
data class FeedDto(
    val header: HeaderDto? = null,
    val headerTitle: String? = null,
    val hasStickyStory: Boolean = false,
    val isRegionalized: Boolean = false,
    val subTypology: FeedSubTypologyEnum = FeedSubTypologyEnum.UNKNOWN,
    val feedSource: String? = null,
    override val typology: TypologyEnum = TypologyEnum.FEED
) : ContentDto() {
    override var parentAlias: String? = null

    /**
     * Fixed to FEED, so library and analytics code treat every feed the same way whatever its
     * subTypology.
     */
    override val mediaType: MediaTypeEnum
        get() = MediaTypeEnum.FEED
}
