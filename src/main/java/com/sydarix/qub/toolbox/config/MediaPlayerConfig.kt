package com.sydarix.qub.toolbox.config

import androidx.annotation.Keep

/**
 * The "mediaPlayer" section: player keys, ad URLs and timings; absent fields stay null.
 */
@Keep
data class MediaPlayerConfig(
    val brightcoveAccountId: String? = null,
    val brightcoveKey: String? = null,
    val jwpKey: String? = null,
    val adsBaseUrl: String? = null,
    val castReceiverAppId: String? = null,
    val pauseAdsBaseUrl: String? = null,
    val shouldContinueDelayMs: Long? = null,
    val nextVideoTiming: Int? = null,
)
