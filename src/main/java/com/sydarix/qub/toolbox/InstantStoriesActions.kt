/*
 * Builds navigation directions to the instant-stories destination, carrying an optional selected
 * slug and an optional slug array. create() wraps both in InstantStoriesAction. Its arguments
 * getter writes them into a new Bundle on every read, and a null value is stored as null under its
 * key.
 */
package com.sydarix.qub.toolbox

import android.os.Bundle
import androidx.navigation.NavDirections
import com.netcosports.andjdm.R
import java.util.Arrays

class InstantStoriesActions {
    data class InstantStoriesAction(
        private val selectedInstantStorySlug: String? = null,
        private val instantStoriesSlugList: Array<String>? = null
    ) : NavDirections {
        override val actionId = R.id.actionNavigationToInstantStories


        override val arguments: Bundle get() {
            return Bundle().apply {
                putString("selectedInstantStorySlug", selectedInstantStorySlug)
                putStringArray("instantStoriesSlugList", instantStoriesSlugList)
            }
        }

        /**
         * Arrays.toString prints the slug contents, whereas interpolating the array directly would
         * print only its identity.
         */
        override fun toString(): String =
            "ActionNavigationToInstantStories(selectedInstantStorySlug=$selectedInstantStorySlug, instantStoriesSlugList=${Arrays.toString(instantStoriesSlugList)})"
    }

    companion object {
        fun create(
            selectedInstantStorySlug: String?,
            instantStoriesSlugList: Array<String>?
        ): NavDirections = InstantStoriesAction(selectedInstantStorySlug, instantStoriesSlugList)
    }
}
