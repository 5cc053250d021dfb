package com.sydarix.qub.toolbox

import android.os.Bundle
import c5.x_2
import com.netcosports.andjdm.R

class WebviewFallbackActions {
    /**
     * The only argument carried is the url, under the key "url".
     */
    data class WebviewFallbackAction(
        private val url: String
    ) : x_2 {
        private val actionId = R.id.actionNavigationToWebviewSlugServiceFallback

        override fun i(): Int = actionId

        override fun h(): Bundle {
            return Bundle().apply {
                putString("url", this@WebviewFallbackAction.url)
            }
        }

        override fun toString(): String = "ActionNavigationToWebviewSlugServiceFallback(url=$url)"
    }

    companion object {
        fun create(url: String): x_2 = WebviewFallbackAction(url)
    }
}
