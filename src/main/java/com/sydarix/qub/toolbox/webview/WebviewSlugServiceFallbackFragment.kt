/*
 * Loads the URL from its own navigation arguments exactly as given, skipping buildUrl, and lets
 * the WebView follow every link itself.
 */
package com.sydarix.qub.toolbox.webview

import androidx.navigation.fragment.navArgs
import app.webview.WebviewSlugServiceFallbackFragmentArgs

class WebviewSlugServiceFallbackFragment : WebviewFragment() {

    private val fallbackViewModel: WebviewSlugServiceFallbackFragmentArgs by navArgs()

    override val baseUrl: String by lazy { fallbackViewModel.url }
    override val handleUrlOverrides = false
    override val navigateInApp = true

    override fun loadDefaultUrl() {
        loadUrl(baseUrl)
    }
}
