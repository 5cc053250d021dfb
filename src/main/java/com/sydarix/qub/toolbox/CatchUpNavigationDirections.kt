/*
 * Supplies navigation directions for the catch-up action, wrapping its action id in
 * ActionOnlyNavDirections with an empty argument Bundle.
 */
package com.sydarix.qub.toolbox

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.netcosports.andjdm.R
import markers.ContentScreenMarker

@ContentScreenMarker
class CatchUpNavigationDirections {
    companion object {
        fun actionToCatchUp(): NavDirections {
            return ActionOnlyNavDirections(R.id.actionNavigationToCatchUp)
        }
    }
}
