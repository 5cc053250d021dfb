/*
 * Builds argument-free directions for R.id.actionNavigationToInterstitialAd through
 * ActionOnlyNavDirections, whose arguments bundle is empty.
 */
package com.sydarix.qub.toolbox

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.netcosports.andjdm.R

class InterstitialAdActions {
    companion object {
        fun create(): NavDirections {
            return ActionOnlyNavDirections(R.id.actionNavigationToInterstitialAd)
        }
    }
}
