/*
 * Builds navigation directions to the story destination from a required story slug and an optional
 * bypassEmbargo string that defaults to null. Each read of the arguments getter writes both into a
 * new Bundle. A null bypassEmbargo is stored as an explicit null entry rather than left out.
 * Equality, hashing and toString cover both values.
 */
package com.sydarix.qub.toolbox

import android.os.Bundle
import androidx.navigation.NavDirections
import com.netcosports.andjdm.R

class StoryNavigationDirections {

    companion object {
        fun create(storySlug: String, bypassEmbargo: String? = null): NavDirections =
            ActionNavigationToStory(storySlug, bypassEmbargo)
    }

    class ActionNavigationToStory(
        private val storySlug: String,
        private val bypassEmbargo: String?
    ) : NavDirections {

        override val actionId: Int = R.id.actionNavigationToStory

        /**
         * @return A [Bundle] that can be used as arguments for the corresponding
         * navigation action.
         */
        override val arguments: Bundle
            get() = Bundle().apply {
                putString("storySlug", storySlug)
                putString("bypassEmbargo", bypassEmbargo)
            }

        override fun hashCode(): Int {
            var result = storySlug.hashCode()
            // A null bypassEmbargo hashes to 0, so the result is then 31 times the slug hash.
            result = 31 * result + bypassEmbargo.hashCode()
            return result
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ActionNavigationToStory) return false

            if (storySlug != other.storySlug) return false
            if (bypassEmbargo != other.bypassEmbargo) return false

            return true
        }

        override fun toString(): String =
            "ActionNavigationToStory(storySlug=$storySlug, bypassEmbargo=$bypassEmbargo)"
    }
}
