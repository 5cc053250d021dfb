package com.sydarix.qub.toolbox.config

import androidx.annotation.Keep

/**
 * The "profileDetail" section: base URL and API key of the profile service.
 */
@Keep
data class ProfileDetailConfig(
    val url: String? = null,
    val apiKey: String? = null,
)
