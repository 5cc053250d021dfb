package com.sydarix.qub.toolbox.config

import androidx.annotation.Keep

/**
 * The "qubCDS" section: base URL and API key of the content delivery service.
 */
@Keep
data class QubCdsConfig(
    val url: String? = null,
    val apiKey: String? = null,
)
