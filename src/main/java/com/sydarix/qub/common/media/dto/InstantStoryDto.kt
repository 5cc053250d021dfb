/*
 * A set of instant stories. stories and siblingsSlugList are body vars filled after construction,
 * so data-class equality and copy() ignore them.
 */
package com.sydarix.qub.common.media.dto

import androidx.annotation.Keep
import com.sydarix.qub.common.media.dto.library.ContentDto

/**
 * A set of instant stories; [siblingsSlugList] holds the slugs of the sets shown next to it.
 */
@Keep
data class InstantStoryDto(
    val sourceImageFormat: String? = null,
    override val typology: TypologyEnum = TypologyEnum.INSTANT_STORY
) : ContentDto() {
    override var parentAlias: String? = null
    var stories: List<ContentDto> = emptyList()
    var siblingsSlugList: List<String> = emptyList()
}
