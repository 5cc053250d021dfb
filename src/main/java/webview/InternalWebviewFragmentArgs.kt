/*
 * Holds navigation arguments for an internal webview screen and rebuilds them from a Bundle. url
 * is required and must be non-null. title is null when absent, and useWebviewTitle is false when
 * absent.
 */
package webview

import android.os.Bundle
import androidx.navigation.NavArgs

data class InternalWebviewFragmentArgs(
    val url: String, val title: String?, val useWebviewTitle: Boolean

) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): InternalWebviewFragmentArgs {
            // The class loader is set before any value is read from the bundle.
            bundle.classLoader = InternalWebviewFragmentArgs::class.java.classLoader
            // A missing url key and a url stored as null fail with different messages.
            if (!bundle.containsKey("url")) {
                throw IllegalArgumentException("Required argument \"url\" is missing and does not have an android:defaultValue")
            }
            val url = bundle.getString("url")
                ?: throw IllegalArgumentException("Argument \"url\" is marked as non-null but was passed a null value.")
            // A title key that is present but holds null also yields null.
            val title =
                if (bundle.containsKey("title")) bundle.getString("title") else null

            val useWebviewTitle =
                if (bundle.containsKey("useWebviewTitle")) bundle.getBoolean("useWebviewTitle") else false
            return InternalWebviewFragmentArgs(url, title, useWebviewTitle)
        }
    }
}
