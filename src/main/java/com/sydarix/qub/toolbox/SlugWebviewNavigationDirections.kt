/*
 * Builds navigation directions to the slug webview destination from a non-null slug and title.
 * Each read of the arguments getter writes them into a new Bundle under the keys slug and title.
 * Equality, hashing and toString depend on both strings, so directions built from equal strings
 * are interchangeable as map keys.
 */
package com.sydarix.qub.toolbox

import android.os.Bundle
import androidx.navigation.NavDirections
import com.netcosports.andjdm.R

class SlugWebviewNavigationDirections {

    companion object {
        fun create(slug: String, title: String): NavDirections =
            ActionNavigationToSlugWebview(slug, title)
    }

    class ActionNavigationToSlugWebview(
        private val slug: String,
        private val title: String
    ) : NavDirections {

        override val actionId: Int = R.id.actionNavigationToSlugWebview

        /**
         * @return A [Bundle] that can be used as arguments for the corresponding
         * navigation action.
         */
        override val arguments: Bundle
            get() = Bundle().apply {
                putString("slug", slug)
                putString("title", title)
            }

        override fun hashCode(): Int {
            // With slug hash h1 and title hash h2, the result is 31*h1 + h2, which can overflow
            // silently under Int arithmetic.
            var result = slug.hashCode()
            result = 31 * result + title.hashCode()
            return result
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ActionNavigationToSlugWebview) return false

            if (slug != other.slug) return false
            if (title != other.title) return false

            return true
        }

        override fun toString(): String =
            "ActionNavigationToSlugWebview(slug=$slug, title=$title)"
    }
}
