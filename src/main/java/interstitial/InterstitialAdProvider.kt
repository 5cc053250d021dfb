/*
 * Supplies NavDirections from InterstitialAdActions.create through a companion, so no instance is
 * needed.
 */
package interstitial

import androidx.navigation.NavDirections
import com.sydarix.qub.toolbox.InterstitialAdActions

class InterstitialAdProvider {

    companion object {
        fun getAdConfig(): NavDirections = InterstitialAdActions.create()
    }
}
