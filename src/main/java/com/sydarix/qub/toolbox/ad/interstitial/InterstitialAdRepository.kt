/*
 * Decides whether a custom-format interstitial may be shown and loads it, publishing progress
 * through a StateFlow that starts as Idle. isReady reads the ad config and, when the code override
 * flag is set, enforces a minimum gap between shows using a timestamp kept in preferences. show
 * starts a load whose callbacks set Loaded or LoadFailed, and dismiss returns the flow to Idle so
 * collectors hide the ad.
 */
package com.sydarix.qub.toolbox.ad.interstitial

import android.annotation.SuppressLint
import android.content.Context
import app.config.ConfigProvider
import app.prefs.PreferenceStore
import app.time.Clock
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import interstitial.InterstitialAdController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class InterstitialAdRepository(
    private val context: Context,
    private val configService: ConfigProvider,
    private val propertiesService: PreferenceStore,
    private val clock: Clock
) : InterstitialAdController {

    private val stateFlow =
        MutableStateFlow<InterstitialAdState>(InterstitialAdState.Idle)

    override val adState: StateFlow<InterstitialAdState>
        get() = stateFlow.asStateFlow()

    override fun isReady(): Boolean
        {
            val config = configService.adConfig

            if (!config.interstitialAdEnabled) {
                return false
            }

            // After the return above, this block runs only when interstitialAdOverriddenByCode is
            // true; otherwise an enabled ad is ready with no rate limit.
            if (!config.interstitialAdEnabled || config.interstitialAdOverriddenByCode) {
                val now = clock.currentTimeMillis()
                val lastAdDisplayTime =
                    propertiesService.getLong("AD_LAST_TIME_INTERSTITIAL_SHOWN", 0L) ?: 0L
                // A missing timestamp reads as 0. For example, a rate of 5 gives 300000 ms; if the
                // ad was last shown at 1000000 and now is 1200000, the gap is 200000, so the
                // result is false.
                if (now - lastAdDisplayTime > config.interstitialAdMinutesRate * 60 * 1000) {
                    // The timestamp is saved here, so a true result counts as a show even if show
                    // is never called.
                    propertiesService.setLong("AD_LAST_TIME_INTERSTITIAL_SHOWN", now)
                } else {
                    return false
                }
            }

            return true
        }

    @SuppressLint("VisibleForTests")
    override fun show(coroutineScope: CoroutineScope) {
        // Each call builds a new loader and request, and nothing here cancels an earlier load.
        AdLoader.Builder(context, configService.adConfig.interstitialAdUnitId)
            .forCustomFormatAd(
                configService.adConfig.interstitialAdFormatId,
                { nativeCustomFormatAd ->
                    stateFlow.value = InterstitialAdState.Loaded(nativeCustomFormatAd)
                },
                null
            )
            .withAdListener(object : AdListener() {
                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    super.onAdFailedToLoad(loadAdError)
                    stateFlow.value = InterstitialAdState.LoadFailed
                }
            })
            .build()
            .loadAd(AdRequest.Builder().build())
    }

    override fun dismiss() {
        stateFlow.value = InterstitialAdState.Idle
    }
}
