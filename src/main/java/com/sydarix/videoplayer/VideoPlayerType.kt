/*
 * Video playback kinds, kept by @Keep against removal or renaming by the shrinker.
 */
package com.sydarix.videoplayer

import androidx.annotation.Keep

@Keep
enum class VideoPlayerType {
    LIVE, VOD, OTT_LIVE, OTT_VOD
}
