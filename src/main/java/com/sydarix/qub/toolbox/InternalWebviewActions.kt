/*
 * Builds navigation directions to the internal webview destination with a required url, an
 * optional title and a useWebviewTitle flag. create() defaults the title to null and the flag to
 * false. The arguments getter packs all three into a new Bundle on every read.
 */
package com.sydarix.qub.toolbox

import android.os.Bundle
import androidx.navigation.NavDirections
import com.netcosports.andjdm.R

class InternalWebviewActions {
    data class InternalWebviewAction(
        private val url: String,
        private val title: String?,
        private val useWebviewTitle: Boolean
    ) : NavDirections {
        override val actionId = R.id.actionNavigationToInternalWebview


        override val arguments: Bundle get() {
            return Bundle().apply {
                // The labelled this points at the action's own private fields from inside the
                // Bundle apply block.
                putString("url", this@InternalWebviewAction.url)
                putString("title", this@InternalWebviewAction.title)
                putBoolean("useWebviewTitle", this@InternalWebviewAction.useWebviewTitle)
            }
        }

        override fun toString(): String =
            "ActionNavigationToInternalWebview(url=$url, title=$title, useWebviewTitle=$useWebviewTitle)"
    }

    companion object {
        fun create(
            url: String,
            title: String? = null,
            useWebviewTitle: Boolean = false
        ): NavDirections = InternalWebviewAction(
            url,
            title,
            useWebviewTitle
        )
    }
}
