/*
 * Hosts a WebView whose address comes from navigation arguments, runs through the resolver's
 * buildUrl, and loads once the view exists. onCreateView builds the binding. onViewCreated then
 * sets the title and calls setupWebView, which installs the clients and settings before
 * loadDefaultUrl, so the first load already goes through them. loadUrl records the host being
 * loaded, and the HTTP auth callback compares against it before handing over the resolver's
 * credential pair. Subclasses change the behaviour by overriding baseUrl, the navigation flags and
 * loadDefaultUrl.
 */
package com.sydarix.qub.toolbox.webview

import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.GeolocationPermissions
import android.webkit.HttpAuthHandler
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.netcosports.andjdm.R
import com.sydarix.qub.toolbox.InternalWebviewActions
import com.sydarix.qub.toolbox.ToolbarFragment
import ui.binding.WebViewBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.viewutils.reloadWebView
import app.webview.WebviewFragmentArgs
import app.webview.WebviewUrlResolver

open class WebviewFragment : ToolbarFragment() {

    private var binding: WebViewBinding? = null
    private val viewModel: WebviewUrlResolver by viewModel()
    private val hostViewModel: WebviewFragmentArgs by navArgs()

    open val baseUrl: String by lazy { hostViewModel.url }
    open val fallbackTitle: String = ""
    open val navigateInApp: Boolean = false
    open val defaultUrl: String = ""
    open val handleUrlOverrides: Boolean = true

    /**
     * Null after onDestroyView, so every webView?. call made afterwards does nothing.
     */
    open val webView: WebView? get() = binding?.consentOverlay
    // Host of the page this fragment loaded; only its HTTP auth challenges get the credentials.
    private var loadedHost: String? = null
    val fragmentViewModel get() = viewModel

    @SuppressLint("SetJavaScriptEnabled")
    private fun setupWebView() {
        webView?.apply {
            webChromeClient = object : WebChromeClient() {
                // Grants geolocation to pages from the origin of the base URL only
                override fun onGeolocationPermissionsShowPrompt(
                    origin: String?,
                    callback: GeolocationPermissions.Callback?
                ) {
                    // The last argument, false, means the decision is not retained, so the prompt
                    // callback runs again on later requests.
                    callback?.invoke(origin, isBaseUrlOrigin(origin), false)
                }

                override fun onReceivedTitle(view: WebView?, title: String?) =
                    onTitleReceived(view?.title)
            }

            webViewClient = object : WebViewClient() {
                override fun onReceivedHttpAuthRequest(
                    view: WebView?,
                    handler: HttpAuthHandler?,
                    host: String?,
                    realm: String?
                ) {
                    // loadedHost is null until loadUrl runs, and comparing against null fails, so
                    // earlier challenges are cancelled; a null host is cancelled as well.
                    if (host != null && host.equals(loadedHost, ignoreCase = true)) {
                        // The pair's first value is passed as the user name and the second as the
                        // password.
                        val authData = fragmentViewModel.getUrlPair()
                        handler?.proceed(authData.first, authData.second)
                    } else {
                        handler?.cancel()
                    }
                }

                override fun shouldOverrideUrlLoading(
                    view: WebView?,
                    request: WebResourceRequest?
                ): Boolean {
                    // A null request gives the text "null" here, not an exception.
                    val requestUrl = request?.url.toString()
                    // handle requests only if needed
                    if (!handleUrlOverrides || !isExternalUrl(requestUrl) || !isAdded)
                        // Returning false lets the WebView load the URL itself; the isAdded check
                        // keeps findNavController and startActivity from running on a detached
                        // fragment.
                        return false

                    return try {
                        when {
                            navigateInApp -> findNavController().navigate(
                                InternalWebviewActions.create(requestUrl, fallbackTitle)
                            )

                            else -> startActivity(Intent(Intent.ACTION_VIEW, request?.url))
                        }

                        // True tells the WebView the URL was handled elsewhere, so it stays on the
                        // current page.
                        true
                    } catch (e: ActivityNotFoundException) {
                        // Only a missing handler app is caught; after the toast, false lets the
                        // WebView load the URL itself.
                        Toast.makeText(context, R.string.cannot_handle_intent_url, Toast.LENGTH_LONG)
                            .show()
                        false
                    }
                }
            }

            settings.apply {
                javaScriptEnabled = true
                setGeolocationEnabled(true)
                databaseEnabled = true
                domStorageEnabled = true
            }

            loadDefaultUrl()
        }
    }

    /**
     * This is a substring test: a URL counts as internal whenever baseUrl's text appears anywhere
     * in it, including as a prefix of a deeper path.
     */
    open fun isExternalUrl(requestUrl: String): Boolean = !requestUrl.contains(baseUrl)

    private fun isBaseUrlOrigin(origin: String?): Boolean {
        if (origin.isNullOrEmpty()) return false
        val requested = Uri.parse(origin)
        val base = Uri.parse(baseUrl)
        val scheme = requested.scheme ?: return false
        val host = requested.host ?: return false
        // Uri.getPort returns -1 when no port is written, so an origin with an explicit 443 does
        // not match a base URL that has none.
        return scheme.equals(base.scheme, ignoreCase = true) &&
            host.equals(base.host, ignoreCase = true) &&
            requested.port == base.port
    }

    open fun onTitleReceived(title: String?) = Unit

    open fun loadDefaultUrl() {
        loadUrl(fragmentViewModel.buildUrl(baseUrl))
    }

    fun loadUrl(url: String) {
        // This is set before loading so the auth check already knows the host when the first
        // challenge arrives.
        loadedHost = Uri.parse(url).host
        webView?.loadUrl(url)
    }

    fun clearWebView() {
        webView?.reloadWebView()
    }

    /**
     * Lifecycle
     */

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_webview, container, false)
        // The layout must contain R.id.webview; if it doesn't, inflation fails immediately with
        // the resource name in the message.
        val webView = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.webview) as WebView?
        if (webView == null) {
            val resourceName = view.resources.getResourceName(R.id.webview)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
        val layout = view as ConstraintLayout
        binding = WebViewBinding(layout, webView)
        return layout
    }

    override fun onDestroyView() {
        // Dropping the binding releases the view hierarchy while the fragment instance may live on
        // in the back stack.
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(
        view: View, savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // The title starts as defaultUrl, empty unless overridden, until onTitleReceived is acted
        // on by a subclass.
        setActionBarTitle(defaultUrl)
        setupWebView()
    }
}
