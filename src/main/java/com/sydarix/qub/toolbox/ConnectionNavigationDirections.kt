/*
 * Groups three navigation directions without arguments: two returning home, from the regular and
 * from the embedded connection screens, and one leading to the connection fragment.
 */
package com.sydarix.qub.toolbox

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.netcosports.andjdm.R
import markers.ContentScreenMarker

@ContentScreenMarker
class ConnectionNavigationDirections {
    companion object {
        fun homeFromConnection(): NavDirections {
            return ActionOnlyNavDirections(R.id.actionNavigationHomeFromConnection)
        }
        fun homeFromEmbeddedConnection(): NavDirections {
            return ActionOnlyNavDirections(R.id.actionNavigationHomeFromEmbeddedConnection)
        }
        /**
         * Each call builds a new ActionOnlyNavDirections; nothing is cached.
         */
        fun toConnectionFragment(): NavDirections {
            return ActionOnlyNavDirections(R.id.actionToConnectionFragment)
        }
    }
}
