/*
 * Builds directions to a page with four optional string arguments; create defaults each to null
 * and hands them to the data class, whose arguments getter writes every key into a fresh Bundle.
 */
package com.sydarix.qub.toolbox

import android.os.Bundle
import androidx.navigation.NavDirections
import com.netcosports.andjdm.R
import markers.ContentScreenMarker

@ContentScreenMarker
class PageNavigationDirections {

    companion object {
        fun create(
            slug: String? = null,
            title: String? = null,
            linkType: String? = null,
            imageUrl: String? = null): NavDirections {
            return ActionNavigationToPage(slug, title, linkType, imageUrl)
        }
    }

    data class ActionNavigationToPage(
        val slug: String? = null,
        val title: String? = null,
        val linkType: String? = null,
        val imageUrl: String? = null
    ) : NavDirections {
        override val actionId: Int = R.id.actionNavigationToPage

        /**
         * Null fields are still written, so create(slug = "x") yields a Bundle whose title,
         * linkType and imageUrl are null.
         */
        override val arguments: Bundle get() {
            return Bundle().apply {
                putString("slug", slug)
                putString("title", title)
                putString("linkType", linkType)
                putString("imageUrl", imageUrl)
            }
        }

    }
}
