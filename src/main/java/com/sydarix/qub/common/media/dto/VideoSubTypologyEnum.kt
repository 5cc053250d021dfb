package com.sydarix.qub.common.media.dto

/**
 * Sub-typology of a video; names match the server's (mapped with valueOf), UNKNOWN otherwise.
 */
enum class VideoSubTypologyEnum(val value: String) {
    EPISODE("EPISODE"),
    MOVIE("MOVIE"),
    DOCUMENTARY("DOCUMENTARY"),
    PERFORMANCE("PERFORMANCE"),
    UNKNOWN("UNKNOWN")
}
