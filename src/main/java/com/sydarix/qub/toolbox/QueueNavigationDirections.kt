package com.sydarix.qub.toolbox

import c5.a_2
import c5.x_2
import com.netcosports.andjdm.R
import marker.ContentScreenMarker

@ContentScreenMarker
class QueueNavigationDirections {
    companion object {
        /**
         * Passes no arguments; the destination is chosen by action id alone.
         */
        fun toQueue(): x_2 {
            return a_2(R.id.actionNavigationQueueFragment)
        }
    }
}
