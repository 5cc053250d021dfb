/*
 * Holds a single optional URL that defaults to null.
 */
package com.sydarix.qub.toolbox.config

import androidx.annotation.Keep

@Keep
data class UserConfig(
    val url: String? = null,
)
