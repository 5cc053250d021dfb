package com.sydarix.qub.toolbox.config

import androidx.annotation.Keep

/**
 * The "logos" section: base URL that logo paths are resolved against.
 */
@Keep
data class LogosConfig(
    val baseUrl: String? = null,
)
