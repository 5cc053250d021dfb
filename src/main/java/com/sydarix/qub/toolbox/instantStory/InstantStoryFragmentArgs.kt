/*
 * Passes the single required slug argument to a Bundle and reads it back, under the key slug.
 */
package com.sydarix.qub.toolbox.instantStory

import android.os.Bundle
import androidx.navigation.NavArgs

/** Argument of one instant story page: the slug of the story it shows. */
data class InstantStoryFragmentArgs(
    val slug: String,
) : NavArgs {

    fun toBundle(): Bundle = Bundle().apply {
        putString("slug", slug)
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): InstantStoryFragmentArgs {
            bundle.classLoader = InstantStoryFragmentArgs::class.java.classLoader
            // fromBundle throws IllegalArgumentException when the key is absent or holds null, so
            // a page never starts without a slug.
            require(bundle.containsKey("slug")) { "Required argument \"slug\" is missing and does not have an android:defaultValue" }
            val slug = requireNotNull(bundle.getString("slug")) { "Argument \"slug\" is marked as non-null but was passed a null value." }
            return InstantStoryFragmentArgs(slug)
        }
    }
}
