/*
 * Immutable holder of three optional strings, each defaulting to null.
 */
package com.sydarix.qub.toolbox.config

import androidx.annotation.Keep

@Keep
data class SocialConfig(val name: String? = null, val handle: String? = null, val url: String? = null)
