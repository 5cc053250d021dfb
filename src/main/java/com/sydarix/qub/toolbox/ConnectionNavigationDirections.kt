package com.sydarix.qub.toolbox

import c5.a_2
import c5.x_2
import com.netcosports.andjdm.R
import marker.ContentScreenMarker

@ContentScreenMarker
class ConnectionNavigationDirections {
    companion object {
        /**
         * These actions differ only in action id; none of them carries arguments.
         */
        fun homeFromConnection(): x_2 {
            return a_2(R.id.actionNavigationHomeFromConnection)
        }
        fun homeFromEmbeddedConnection(): x_2 {
            return a_2(R.id.actionNavigationHomeFromEmbeddedConnection)
        }
        fun toConnectionFragment(): x_2 {
            return a_2(R.id.actionToConnectionFragment)
        }
    }
}
