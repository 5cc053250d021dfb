package com.sydarix.qub.toolbox

import c5.a_2
import c5.x_2
import com.netcosports.andjdm.R

class InterstitialAdActions {
    companion object {
        /**
         * Unlike the other factories, this passes nothing but the navigation id.
         */
        fun create(): x_2 {
            return a_2(R.id.actionNavigationToInterstitialAd)
        }
    }
}
