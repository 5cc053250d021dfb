/*
 * Reloads a WebView's current page by running a JavaScript reload inside it.
 */
package app.viewutils

import android.webkit.WebView

fun WebView.reloadWebView() {
    loadUrl("javascript:window.location.reload()")
}
