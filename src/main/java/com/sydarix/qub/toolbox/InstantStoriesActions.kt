package com.sydarix.qub.toolbox

import android.os.Bundle
import c5.x_2
import com.netcosports.andjdm.R
import java.util.Arrays

class InstantStoriesActions {
    /**
     * Both fields default to null, and null values are still written under their keys.
     */
    data class InstantStoriesAction(
        private val selectedInstantStorySlug: String? = null,
        private val instantStoriesSlugList: Array<String>? = null
    ) : x_2 {
        private val actionId = R.id.actionNavigationToInstantStories

        override fun i(): Int = actionId

        override fun h(): Bundle {
            return Bundle().apply {
                putString("selectedInstantStorySlug", selectedInstantStorySlug)
                putStringArray("instantStoriesSlugList", instantStoriesSlugList)
            }
        }

        /**
         * Arrays.toString prints the slugs rather than the array reference.
         */
        override fun toString(): String =
            "ActionNavigationToInstantStories(selectedInstantStorySlug=$selectedInstantStorySlug, instantStoriesSlugList=${Arrays.toString(instantStoriesSlugList)})"
    }

    companion object {
        fun create(
            selectedInstantStorySlug: String?,
            instantStoriesSlugList: Array<String>?
        ): x_2 = InstantStoriesAction(selectedInstantStorySlug, instantStoriesSlugList)
    }
}
