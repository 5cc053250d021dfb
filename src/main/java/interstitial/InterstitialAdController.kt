package interstitial

import com.sydarix.qub.toolbox.ad.interstitial.InterstitialAdState
import kotlinx.coroutines.CoroutineScope
import tz.i0_2

/**
 * Contract for showing an interstitial and exposing its state to observers.
 */
interface InterstitialAdController {
    fun show(params: CoroutineScope)
    val adState: i0_2<InterstitialAdState>
    fun isReady(): Boolean
    fun dismiss()
}
