package com.sydarix.qub.toolbox.config

import androidx.annotation.Keep

/**
 * The "concurrentPlayback" section: base URL of the concurrent playback service.
 */
@Keep
data class ConcurrentPlaybackConfig(
    val url: String? = null,
)
