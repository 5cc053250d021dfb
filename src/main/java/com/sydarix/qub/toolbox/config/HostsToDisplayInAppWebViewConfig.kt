package com.sydarix.qub.toolbox.config

import androidx.annotation.Keep

/**
 * The "hostsToDisplayInAppWebView" section: hosts opened in the in-app web view.
 */
@Keep
data class HostsToDisplayInAppWebViewConfig(
    val hosts: List<String>? = null,
)
