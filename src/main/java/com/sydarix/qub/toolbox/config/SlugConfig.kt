package com.sydarix.qub.toolbox.config

import androidx.annotation.Keep

/**
 * The "slug" section: base URL of the slug (web page) service.
 */
@Keep
data class SlugConfig(
    val url: String? = null,
)
