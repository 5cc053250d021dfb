package com.sydarix.qub.toolbox.config

import androidx.annotation.Keep

/**
 * The "realEstate" section: base URL of the real-estate widget service.
 */
@Keep
data class RealEstateConfig(
    val url: String? = null,
)
