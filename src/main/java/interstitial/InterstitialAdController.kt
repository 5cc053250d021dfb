/*
 * Interstitial ad contract: check isReady, show within a coroutine scope, observe adState,
 * dismiss.
 */
package interstitial

import com.sydarix.qub.toolbox.ad.interstitial.InterstitialAdState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow

interface InterstitialAdController {
    fun show(params: CoroutineScope)
    val adState: StateFlow<InterstitialAdState>
    fun isReady(): Boolean
    fun dismiss()
}
