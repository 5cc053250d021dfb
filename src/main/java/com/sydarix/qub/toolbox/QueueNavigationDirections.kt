/*
 * Provides navigation directions without arguments to the queue fragment, wrapping that action id
 * in ActionOnlyNavDirections.
 */
package com.sydarix.qub.toolbox

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.netcosports.andjdm.R
import markers.ContentScreenMarker

@ContentScreenMarker
class QueueNavigationDirections {
    companion object {
        fun toQueue(): NavDirections {
            return ActionOnlyNavDirections(R.id.actionNavigationQueueFragment)
        }
    }
}
