/*
 * Hosts a web page for subclasses and watches its navigation for configured redirect URLs.
 * onCreate builds the view and installs the redirect interceptor before loading the subclass's
 * authUri, then calls observeResult. A matching redirect's "code" query value goes to
 * onAuthCodeReceived, and subclasses decide when to finish from their own observed results.
 */
package com.sydarix.qub.connect.presentation

import android.annotation.SuppressLint
import android.net.Uri
import android.os.Bundle
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import com.netcosports.andjdm.R
import databinding.ActivityAuthenticationBinding
import androidx.viewbinding.ViewBindings

abstract class WebAuthActivity : AppCompatActivity() {

    /**
     * Null until onCreate binds the layout; later methods return quietly if it is missing.
     */
    private var binding: ActivityAuthenticationBinding? = null

    abstract val authUri: Uri?

    open val additionalParams: Map<String, String>
        get() = (intent.extras?.get("ADDITIONAL_PARAMS") as? Map<String, String>).orEmpty()

    /**
     * Called once from onCreate, after the page load has started.
     */
    abstract fun observeResult()

    open fun onAuthCodeReceived(code: String?) = Unit

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = layoutInflater.inflate(R.layout.activity_authentication, null, false)
        // Builds the binding by hand and fails fast with the resource name if the layout lacks the
        // web view.
        val webView = ViewBindings.findChildViewById(view, R.id.authenticationWebView) as WebView?
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.authenticationWebView)
            )
        val layout = view as LinearLayout
        binding = ActivityAuthenticationBinding(layout, webView)
        setContentView(layout)
        // Must run before loadAuthUrl so the first load and its redirects already pass through the
        // interceptor.
        setupWebView()
        loadAuthUrl()
        observeResult()

        supportActionBar?.hide()
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun setupWebView() {
        val webView = binding?.authenticationWebView ?: return
        with(webView) {
            val redirectScheme = getString(R.string.redirect_scheme)
            val redirectHost = getString(R.string.redirect_host)
            val redirectConnectionPath = getString(R.string.redirect_connection)
            val redirectDisconnectionPath = getString(R.string.redirect_disconnection)

            webViewClient = object : WebViewClient() {

                override fun shouldOverrideUrlLoading(
                    view: WebView?,
                    request: WebResourceRequest?
                ): Boolean {
                    // A null request or URL becomes an empty string, which matches neither prefix
                    // and loads normally.
                    val url = request?.url?.toString().orEmpty()

                    if (
                        url.startsWith("${redirectScheme}://${redirectHost}$redirectConnectionPath") ||
                        url.startsWith("${redirectScheme}://${redirectHost}$redirectDisconnectionPath")
                    ) {
                        onAuthCodeReceived(Uri.parse(url).getQueryParameter("code"))
                        // Returning true stops the web view from loading the redirect URL itself.
                        return true
                    }
                    return false
                }
            }
            with(settings) {
                javaScriptEnabled = true
                domStorageEnabled = true
                databaseEnabled = true
            }
        }
    }

    private fun loadAuthUrl() {
        // A null authUri leaves the web view empty.
        authUri?.toString()?.also { url ->
            binding?.authenticationWebView?.loadUrl(url)
        }
    }

    companion object
}
