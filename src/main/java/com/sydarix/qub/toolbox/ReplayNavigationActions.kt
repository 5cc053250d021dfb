/*
 * Gives the same catch-up directions as CatchUpNavigationActions under a replay name.
 */
package com.sydarix.qub.toolbox

import androidx.navigation.NavDirections

/**
 * The "RATTRAPAGE" (replay) link opens the catch-up screen; see [CatchUpNavigationDirections].
 */
class ReplayNavigationActions {
    companion object {
        fun create(): NavDirections = CatchUpNavigationDirections.actionToCatchUp()
    }
}
