package com.sydarix.qub.toolbox

import android.os.Bundle
import c5.x_2
import com.netcosports.andjdm.R
import marker.ContentScreenMarker

@ContentScreenMarker
class CustomPageNavigationDirections {

    companion object {
        fun actionToCustomPage(slug: String,
            title: String,
            customId: String?
        ): x_2 {
            return ActionNavigationToCustomPage(slug, title, customId)
        }
    }

    /**
     * slug and title are required; customId may be null and is then still stored under "customId"
     * with a null value.
     */
    data class ActionNavigationToCustomPage(
        val slug: String,
        val title: String,
        val customId: String?
    ) : x_2 {
        private val actionId: Int = R.id.actionNavigationToCustomPage

        override fun h(): Bundle {
            return Bundle().apply {
                putString("slug", slug)
                putString("title", title)
                putString("customId", customId)
            }
        }

        override fun i(): Int = actionId
    }
}
