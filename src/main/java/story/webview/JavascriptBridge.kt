/*
 * Lets page JavaScript report route changes and passes each URL to the supplied callback.
 */
package story.webview

import android.webkit.JavascriptInterface

class JavascriptBridge(
    private val onRouteChanged: (String) -> Unit,
) {
    @JavascriptInterface
    fun notifyRouteChange(url: String) {
        onRouteChanged.invoke(url)
    }
}
