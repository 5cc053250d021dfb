package com.sydarix.qub.toolbox.config

import androidx.annotation.Keep

/**
 * The "appSchemesPackages" section: this app's scheme and the package of each known app scheme.
 */
@Keep
data class AppSchemesPackagesConfig(
    val currentScheme: String? = null,
    val schemesPackages: Map<String, String>? = null,
)
