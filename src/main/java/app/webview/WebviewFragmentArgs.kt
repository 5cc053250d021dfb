/*
 * Navigation arguments that carry one required URL; fromBundle throws IllegalArgumentException if
 * the url key is missing or holds null.
 */
package app.webview

import android.os.Bundle
import androidx.navigation.NavArgs

data class WebviewFragmentArgs(
    public val url: String
) : NavArgs {

    public companion object {
        @JvmStatic
        public fun fromBundle(bundle: Bundle): WebviewFragmentArgs {
            bundle.classLoader = WebviewFragmentArgs::class.java.classLoader
            var url : String?
            if (bundle.containsKey("url")) {
                // The key is known to exist here, so null means a stored null or a value that is
                // not a String.
                url = bundle.getString("url")
                if (url == null) {
                    throw IllegalArgumentException("Argument \"url\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"url\" is missing and does not have an android:defaultValue")
            }
            return WebviewFragmentArgs(url)
        }
    }
}
