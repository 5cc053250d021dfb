package com.sydarix.qub.toolbox

import c5.a_2
import c5.x_2
import com.netcosports.andjdm.R
import marker.ContentScreenMarker

@ContentScreenMarker
class CatchUpNavigationDirections {
    companion object {
        /**
         * Passes no arguments; only the action id differs between these actions.
         */
        fun actionToCatchUp(): x_2 {
            return a_2(R.id.actionNavigationToCatchUp)
        }
    }
}
