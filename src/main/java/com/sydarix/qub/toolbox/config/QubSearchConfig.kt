package com.sydarix.qub.toolbox.config

import androidx.annotation.Keep

/**
 * The "qubSearch" section: base URL and API key of the search service.
 */
@Keep
data class QubSearchConfig(
    val url: String? = null,
    val apiKey: String? = null,
)
