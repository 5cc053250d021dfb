/*
 * Builds navigation directions to channel details carrying one slug argument; the companion
 * factory returns the data class, whose arguments getter builds a fresh Bundle on each read.
 */
package com.sydarix.qub.toolbox

import android.os.Bundle
import androidx.navigation.NavDirections
import com.netcosports.andjdm.R
import markers.ContentScreenMarker

@ContentScreenMarker
class ChannelDetailsNavigationDirections {

    companion object {
        fun actionToChannelDetails(slug: String): NavDirections {
            return ActionNavigationToChannelDetails(slug)
        }
    }

    /**
     * Being a data class, two directions with equal slugs compare equal.
     */
    data class ActionNavigationToChannelDetails(val slug: String) : NavDirections {
        override val actionId: Int = R.id.actionNavigationToChannelDetails

        override val arguments: Bundle get() {
            return Bundle().apply {
                putString("slug", slug)
            }
        }

    }
}
