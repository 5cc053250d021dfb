/*
 * Maps a saved library filter to the media types it shows; ALL is the union of the other four
 * filters.
 */
package com.sydarix.qub.common.media.dto

import com.sydarix.qub.common.media.dto.library.MediaTypeEnum

/**
 * Filter of the video parent sections of the library; [value] (equal to the name) is what is
 * saved in the preferences.
 */
enum class VideoParentSectionFilterEnum(val value: String) {
    /**
     * value equals the name, so a stored string can be matched back to its constant by name.
     */
    ALL("ALL"),
    SHOW("SHOW"),
    MOVIE("MOVIE"),
    DOCUMENTARY("DOCUMENTARY"),
    PERFORMANCE("PERFORMANCE");

    /** The media types of the library items that this filter keeps. */
    fun toMediaTypes(): List<MediaTypeEnum> = when (this) {
        ALL -> listOf(
            MediaTypeEnum.SHOW,
            MediaTypeEnum.VIDEO_PARENT_SHOW,
            MediaTypeEnum.VIDEO_PARENT_MOVIE,
            MediaTypeEnum.VIDEO_PARENT_DOCUMENTARY,
            MediaTypeEnum.VIDEO_PARENT_PERFORMANCE
        )
        // Covers both the plain SHOW media type and VIDEO_PARENT_SHOW, so shows of either kind
        // pass this filter.
        SHOW -> listOf(MediaTypeEnum.SHOW, MediaTypeEnum.VIDEO_PARENT_SHOW)
        MOVIE -> listOf(MediaTypeEnum.VIDEO_PARENT_MOVIE)
        DOCUMENTARY -> listOf(MediaTypeEnum.VIDEO_PARENT_DOCUMENTARY)
        PERFORMANCE -> listOf(MediaTypeEnum.VIDEO_PARENT_PERFORMANCE)
    }
}
