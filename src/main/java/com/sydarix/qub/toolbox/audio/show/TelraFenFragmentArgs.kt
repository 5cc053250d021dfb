/*
 * Turns a navigation Bundle back into the screen's two required string arguments. It fails with
 * IllegalArgumentException when a key is absent or maps to null, and each case has its own
 * message.
 */
package com.sydarix.qub.toolbox.audio.show

import android.os.Bundle
import androidx.navigation.NavArgs

data class TelraFenFragmentArgs(
    val slug: String,
    val telraFenTitle: String,
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): TelraFenFragmentArgs {
            // The bundle's class loader is set before any value is read from it.
            bundle.classLoader = TelraFenFragmentArgs::class.java.classLoader
            // containsKey separates a missing key from a key stored with a null value, because
            // getString returns null in both cases.
            if (!bundle.containsKey("slug")) {
                throw IllegalArgumentException("Required argument \"slug\" is missing and does not have an android:defaultValue")
            }
            val slug : String? = bundle.getString("slug")
            if (slug == null) {
                throw IllegalArgumentException("Argument \"slug\" is marked as non-null but was passed a null value.")
            }
            if (!bundle.containsKey("telraFenTitle")) {
                throw IllegalArgumentException("Required argument \"telraFenTitle\" is missing and does not have an android:defaultValue")
            }
            val telraFenTitle : String? = bundle.getString("telraFenTitle")
            if (telraFenTitle == null) {
                throw IllegalArgumentException("Argument \"telraFenTitle\" is marked as non-null but was passed a null value.")
            }
            // Slug is checked first, so a bundle missing both keys reports only slug.
            return TelraFenFragmentArgs(slug, telraFenTitle)
        }
    }
}
