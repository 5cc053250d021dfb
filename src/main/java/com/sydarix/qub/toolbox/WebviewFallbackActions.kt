/*
 * Builds navigation directions for R.id.actionNavigationToWebviewSlugServiceFallback carrying only
 * a url under the "url" key. create() is the only factory, and the Bundle is rebuilt on each read
 * of arguments.
 */
package com.sydarix.qub.toolbox

import android.os.Bundle
import androidx.navigation.NavDirections
import com.netcosports.andjdm.R

class WebviewFallbackActions {
    data class WebviewFallbackAction(
        private val url: String
    ) : NavDirections {
        override val actionId = R.id.actionNavigationToWebviewSlugServiceFallback


        override val arguments: Bundle get() {
            return Bundle().apply {
                putString("url", this@WebviewFallbackAction.url)
            }
        }

        override fun toString(): String = "ActionNavigationToWebviewSlugServiceFallback(url=$url)"
    }

    companion object {
        fun create(url: String): NavDirections = WebviewFallbackAction(url)
    }
}
