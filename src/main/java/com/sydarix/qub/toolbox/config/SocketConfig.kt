/*
 * Holds an optional URL, token path and string-to-string channel map, all nullable.
 */
package com.sydarix.qub.toolbox.config

import androidx.annotation.Keep

@Keep
data class SocketConfig(
    val url: String? = null,
    val tokenPath: String? = null,
    val appChannels: Map<String, String>? = null
)
