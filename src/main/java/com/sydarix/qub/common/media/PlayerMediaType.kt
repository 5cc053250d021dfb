/*
 * Four plain constants; AudioStreamDto's own mediaType uses MediaTypeEnum instead.
 */
package com.sydarix.qub.common.media

/**
 * Kind of media a player plays.
 */
enum class PlayerMediaType {
    PODCAST,
    RADIO_LIVE,
    VIDEO,
    VIDEO_STREAM
}
