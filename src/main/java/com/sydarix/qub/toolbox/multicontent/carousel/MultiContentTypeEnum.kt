/*
 * Pairs each multi content screen kind with its lower-case string. Code that compares the string
 * must use value, because name gives the upper-case constant.
 */
package com.sydarix.qub.toolbox.multicontent.carousel

/**
 * Kind of multi content screen; [value] is the string the screens expose as their multiContentType.
 */
enum class MultiContentTypeEnum(val value: String) {
    PAGE_DETAILS("page_details"),
    FEED_DETAILS("feed_details"),
    CHANNEL_DETAILS("channel_details"),
    CATCH_UP_CONTENT("catch_up_content"),
    AUDIO_SHOW_DETAILS("audio_show_details"),
    VIDEO_DETAILS("video_details"),
    VIDEO_PARENT_DETAILS("video_parent_details"),
    VIDEO_STREAM("video_stream"),
    SEARCH_SUGGESTIONS("search_suggestions"),
}
