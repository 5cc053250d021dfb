/*
 * Offers the catch-up action through a no-argument companion factory that only delegates.
 */
package com.sydarix.qub.toolbox

import androidx.navigation.NavDirections

/**
 * The catch-up action under the name the step navigation uses; see [CatchUpNavigationDirections].
 */
class CatchUpNavigationActions {
    companion object {
        fun create(): NavDirections = CatchUpNavigationDirections.actionToCatchUp()
    }
}
