/*
 * Rebuilds the custom page arguments from a Bundle: slug and title must be present and non-null,
 * while customId may be missing or null.
 */
package app.custompage

import android.os.Bundle
import androidx.navigation.NavArgs

data class CustomPageFragmentArgs(
    val slug: String,
    val title: String,
    val customId: String?,
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CustomPageFragmentArgs {
            // The bundle's class loader is set before any key is read; a missing slug key throws
            // here.
            if (!bundle.apply { classLoader = CustomPageFragmentArgs::class.java.classLoader }.containsKey("slug")) {
                throw IllegalArgumentException("Required argument \"slug\" is missing and does not have an android:defaultValue")
            }
            // A slug key that is present but holds null fails this separate check instead.
            val slug = bundle.getString("slug") ?: throw IllegalArgumentException("Argument \"slug\" is marked as non-null but was passed a null value.")
            if (!bundle.containsKey("title")) {
                throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
            }
            val title = bundle.getString("title") ?: throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.")
            // A missing customId and a stored null both become null, so the result cannot tell the
            // two apart.
            val customId = if (bundle.containsKey("customId")) {
                bundle.getString("customId")
            } else {
                null
            }

            return CustomPageFragmentArgs(slug,title,customId)

        }
    }
}
