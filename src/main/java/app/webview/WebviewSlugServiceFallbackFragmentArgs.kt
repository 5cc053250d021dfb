/*
 * Navigation arguments for the slug-service fallback webview, carrying one required URL that
 * fromBundle reads with the same missing-or-null checks as WebviewFragmentArgs.
 */
package app.webview

import android.os.Bundle
import androidx.navigation.NavArgs

data class WebviewSlugServiceFallbackFragmentArgs(
    public val url: String
) : NavArgs {

    public companion object {
        @JvmStatic
        public fun fromBundle(bundle: Bundle): WebviewSlugServiceFallbackFragmentArgs {
            bundle.classLoader =
                    WebviewSlugServiceFallbackFragmentArgs::class.java.classLoader
            var url : String?
            if (bundle.containsKey("url")) {
                url = bundle.getString("url")
                if (url == null) {
                    throw IllegalArgumentException("Argument \"url\" is marked as non-null but was passed a null value.")
                }
            } else {
                // There is no default value, so a missing url key is an error rather than a
                // fallback.
                throw IllegalArgumentException("Required argument \"url\" is missing and does not have an android:defaultValue")
            }
            return WebviewSlugServiceFallbackFragmentArgs(url)
        }
    }
}
