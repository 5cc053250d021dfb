/*
 * Holds the navigation arguments of a radio block screen and rebuilds them from a Bundle.
 * fromBundle reads the keys in a fixed order (id, slug, title, then picture) and throws
 * IllegalArgumentException at the first one that is absent.
 */
package com.sydarix.qub.toolbox.radio

import android.os.Bundle
import androidx.navigation.NavArgs

data class RadioBlockFragmentArgs(
    val radioBlockId: String,
    val radioBlockSlug: String,
    val radioBlockTitle: String?,
    val radioBlockPicture: String?
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): RadioBlockFragmentArgs {
            // Set before any read so that values in the bundle are unpacked with this class's
            // loader.
            bundle.setClassLoader(RadioBlockFragmentArgs::class.java.classLoader)
            // An absent key and a key stored with a null value fail with different messages, and
            // id and slug accept only non-null strings.
            val radioBlockId: String = if (bundle.containsKey("radioBlockId")) {
                bundle.getString("radioBlockId") ?: throw IllegalArgumentException("Argument \"radioBlockId\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"radioBlockId\" is missing and does not have an android:defaultValue")
            }
            val radioBlockSlug: String = if (bundle.containsKey("radioBlockSlug")) {
                bundle.getString("radioBlockSlug") ?: throw IllegalArgumentException("Argument \"radioBlockSlug\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"radioBlockSlug\" is missing and does not have an android:defaultValue")
            }
            // Title and picture keys must exist, but their values may be null; picture is checked
            // only once title is present, so a bundle lacking both reports the title error.
            return if (bundle.containsKey("radioBlockTitle")) {
                RadioBlockFragmentArgs(
                    radioBlockId = radioBlockId,
                    radioBlockSlug = radioBlockSlug,
                    radioBlockTitle = bundle.getString("radioBlockTitle"),
                    radioBlockPicture = if (bundle.containsKey("radioBlockPicture")) bundle.getString("radioBlockPicture") else throw IllegalArgumentException("Required argument \"radioBlockPicture\" is missing and does not have an android:defaultValue")
                )
            } else {
                throw IllegalArgumentException("Required argument \"radioBlockTitle\" is missing and does not have an android:defaultValue")
            }
        }
    }
}
