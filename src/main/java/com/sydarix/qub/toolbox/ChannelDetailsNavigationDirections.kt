package com.sydarix.qub.toolbox

import android.os.Bundle
import c5.x_2
import com.netcosports.andjdm.R
import marker.ContentScreenMarker

@ContentScreenMarker
class ChannelDetailsNavigationDirections {

    companion object {
        fun actionToChannelDetails(slug: String): x_2 {
            return ActionNavigationToChannelDetails(slug)
        }
    }

    /**
     * Data class, so two actions with the same slug compare equal. h() puts the slug in a Bundle
     * under "slug".
     */
    data class ActionNavigationToChannelDetails(val slug: String) : x_2 {
        private val actionId: Int = R.id.actionNavigationToChannelDetails

        override fun h(): Bundle {
            return Bundle().apply {
                putString("slug", slug)
            }
        }

        override fun i(): Int = actionId
    }
}
