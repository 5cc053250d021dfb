package com.sydarix.qub.toolbox

import android.os.Bundle
import c5.x_2
import com.netcosports.andjdm.R

class InternalWebviewActions {
    /**
     * title may be null and is stored as null.
     */
    data class InternalWebviewAction(
        private val url: String,
        private val title: String?,
        private val useWebviewTitle: Boolean
    ) : x_2 {
        private val actionId = R.id.actionNavigationToInternalWebview

        override fun i(): Int = actionId

        override fun h(): Bundle {
            return Bundle().apply {
                putString("url", this@InternalWebviewAction.url)
                putString("title", this@InternalWebviewAction.title)
                putBoolean("useWebviewTitle", this@InternalWebviewAction.useWebviewTitle)
            }
        }

        override fun toString(): String =
            "ActionNavigationToInternalWebview(url=$url, title=$title, useWebviewTitle=$useWebviewTitle)"
    }

    companion object {
        /**
         * By default there is no title and useWebviewTitle is false.
         */
        fun create(
            url: String,
            title: String? = null,
            useWebviewTitle: Boolean = false
        ): x_2 = InternalWebviewAction(
            url,
            title,
            useWebviewTitle
        )
    }
}
