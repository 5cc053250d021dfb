/*
 * Navigation arguments for the slug webview screen; fromBundle rebuilds them from a Bundle, needs
 * both slug and title to be present and non-null, and throws IllegalArgumentException otherwise.
 */
package app.webview

import android.os.Bundle
import androidx.navigation.NavArgs

data class SlugWebviewFragmentArgs(
    public val slug: String,
    public val title: String
) : NavArgs {

    public companion object {
        @JvmStatic
        public fun fromBundle(bundle: Bundle): SlugWebviewFragmentArgs {
            // Sets the class loader before any read so unmarshalling uses this app's classes.
            bundle.classLoader = SlugWebviewFragmentArgs::class.java.classLoader
            var slug : String?
            if (bundle.containsKey("slug")) {
                // getString also returns null when the stored value is not a String, so that case
                // fails the null check below as well.
                slug = bundle.getString("slug")
                if (slug == null) {
                    throw IllegalArgumentException("Argument \"slug\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"slug\" is missing and does not have an android:defaultValue")
            }
            var title : String?
            if (bundle.containsKey("title")) {
                title = bundle.getString("title")
                if (title == null) {
                    throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
            }
            return SlugWebviewFragmentArgs(slug, title)
        }
    }
}
