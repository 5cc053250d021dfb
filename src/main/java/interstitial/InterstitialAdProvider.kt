package interstitial

import c5.x_2
import com.sydarix.qub.toolbox.InterstitialAdActions

class InterstitialAdProvider {

    companion object {
        /**
         * Static access through the companion; the class holds no state.
         */
        fun getAdConfig(): x_2 = InterstitialAdActions.getAdConfig()
    }
}
