/*
 * Kinds of video parent. VideoParentDto defaults to UNKNOWN and derives its media type from this
 * value.
 */
package com.sydarix.qub.common.media.dto

/**
 * Sub-typology of a video parent (show); names match the server's (mapped with valueOf), UNKNOWN otherwise.
 */
enum class VideoParentSubTypologyEnum(val value: String) {
    SHOW("SHOW"),
    MOVIE("MOVIE"),
    DOCUMENTARY("DOCUMENTARY"),
    PERFORMANCE("PERFORMANCE"),
    UNKNOWN("UNKNOWN")
}
