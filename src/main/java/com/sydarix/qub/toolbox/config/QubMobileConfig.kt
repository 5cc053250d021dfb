package com.sydarix.qub.toolbox.config

import androidx.annotation.Keep

/**
 * The "qubMobile" section: base URL and API key of the mobile content service.
 */
@Keep
data class QubMobileConfig(
    val url: String? = null,
    val apiKey: String? = null,
)
