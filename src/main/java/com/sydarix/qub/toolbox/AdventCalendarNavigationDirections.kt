/*
 * Exposes one factory that builds argument-free navigation directions for the advent calendar
 * action id.
 */
package com.sydarix.qub.toolbox

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.netcosports.andjdm.R

class AdventCalendarNavigationDirections {

    companion object {
        fun create(): NavDirections =
            ActionOnlyNavDirections(R.id.actionNavigationToAdventCalendar)
    }
}
