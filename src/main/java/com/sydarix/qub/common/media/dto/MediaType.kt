/*
 * Separates downloaded media into two kinds, AUDIO and TRACK.
 */
package com.sydarix.qub.common.media.dto

/**
 * Kind of a downloaded media; also the name of its download folder.
 */
enum class MediaType {
    AUDIO,
    TRACK
}
