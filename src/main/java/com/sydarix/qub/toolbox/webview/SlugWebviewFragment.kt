/*
 * WebView fragment driven by the slug navigation argument. Its default load passes the slug to the
 * view model's buildSlugUrl, baseUrl is the slug and defaultUrl is the title argument.
 */
package com.sydarix.qub.toolbox.webview

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.navArgs
import app.webview.SlugWebviewFragmentArgs

open class SlugWebviewFragment : WebviewFragment() {
    private val args by navArgs<SlugWebviewFragmentArgs>()
    open val slug: String by lazy {
        args.slug
    }

    override fun loadDefaultUrl() {
        loadUrl(fragmentViewModel.buildSlugUrl(slug))
    }

    override val baseUrl: String by lazy {
        args.slug
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeData()
    }

    override val defaultUrl: String by lazy {
        args.title
    }

    private fun observeData() {
        // Each loginState emission reloads the slug URL and then clears the WebView. The observer
        // lasts only as long as the view.
        fragmentViewModel.loginState.observe(viewLifecycleOwner) {
            loadDefaultUrl()
            clearWebView()
        }
    }
}
