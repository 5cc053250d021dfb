/*
 * Builds directions to a custom page from a slug, a title and an optional custom id; the companion
 * factory only forwards them to the data class, which packs all three into a new Bundle each time
 * arguments is read.
 */
package com.sydarix.qub.toolbox

import android.os.Bundle
import androidx.navigation.NavDirections
import com.netcosports.andjdm.R
import markers.ContentScreenMarker

@ContentScreenMarker
class CustomPageNavigationDirections {

    companion object {
        fun actionToCustomPage(slug: String,
            title: String,
            customId: String?
        ): NavDirections {
            return ActionNavigationToCustomPage(slug, title, customId)
        }
    }

    data class ActionNavigationToCustomPage(
        val slug: String,
        val title: String,
        val customId: String?
    ) : NavDirections {
        override val actionId: Int = R.id.actionNavigationToCustomPage

        override val arguments: Bundle get() {
            return Bundle().apply {
                putString("slug", slug)
                putString("title", title)
                // A null customId is still written under its key, as a null value.
                putString("customId", customId)
            }
        }

    }
}
