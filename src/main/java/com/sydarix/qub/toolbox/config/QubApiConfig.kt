package com.sydarix.qub.toolbox.config

import androidx.annotation.Keep

/**
 * The "qubApi" section: base URLs of the library and progress services.
 */
@Keep
data class QubApiConfig(
    val libraryServiceUrl: String? = null,
    val progressServiceUrl: String? = null,
)
