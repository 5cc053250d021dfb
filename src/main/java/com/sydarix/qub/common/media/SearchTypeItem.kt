/*
 * Because each name is both a tag and an argument, renaming a constant changes both; the four
 * VIDEO_PARENT_ constants split video parents by kind.
 */
package com.sydarix.qub.common.media

/**
 * The result categories of the search screen; the name is used as the section tag and as the
 * "see all" category argument.
 */
enum class SearchTypeItem {
    AUDIO,
    AUDIO_SHOW,
    STORY,
    FEED,
    CHANNEL,
    VIDEOS,
    VIDEO_COMING_SOON,
    VIDEO_PARENT_DOCUMENTARY,
    VIDEO_PARENT_MOVIE,
    VIDEO_PARENT_PERFORMANCE,
    VIDEO_PARENT_SHOW,
    BOOK,
    UNKNOWN,
}
