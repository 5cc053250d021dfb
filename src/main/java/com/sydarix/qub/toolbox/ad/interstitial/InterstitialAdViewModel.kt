/*
 * Turns the controller's ad state into UI state. A loaded custom-format ad becomes Content with an
 * image, text, text colour and a three-step gradient, is shown for a configured time, and is then
 * Hidden; every other state maps to Hidden. Callers must pass the asset keys through setAdKeys,
 * which starts the collection. clear stops it and resets the controller, and recordImpression
 * reports the ad currently held.
 */
package com.sydarix.qub.toolbox.ad.interstitial

import android.graphics.Color
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.config.ConfigProvider
import com.google.android.gms.ads.nativead.NativeCustomFormatAd
import androidx.lifecycle.ViewModel
import interstitial.InterstitialAdController
import interstitial.InterstitialAdNativeCustomFormat
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.math.max

class InterstitialAdViewModel(
    private val configService: ConfigProvider,
    private val loadInterstitialAdService: InterstitialAdController
) : ViewModel() {

    /**
     * This holds the last loaded ad for recordImpression. It stays null until the first Loaded
     * state, so recordImpression does nothing before then.
     */
    private var nativeAd: NativeCustomFormatAd? = null
    private var loadJob: Job? = null
    private var drawableKey: String = ""
    private var textMsgKey: String = ""
    private var textColorKey: String = ""
    private var textGradientKey: String = ""

    private val mutableState = MutableLiveData<InterstitialAdUiState>()
    val state: LiveData<InterstitialAdUiState> get() = mutableState

    /**
     * The keys are stored before collection starts because the Loaded branch reads them to pull
     * assets from the ad.
     */
    fun setAdKeys(
        interstitialAdDrawableKey: String,
        interstitialAdTextMsgKey: String,
        interstitialAdTextColorKey: String,
        interstitialAdTextGradientKey: String
    ) {
        drawableKey = interstitialAdDrawableKey
        textMsgKey = interstitialAdTextMsgKey
        textColorKey = interstitialAdTextColorKey
        textGradientKey = interstitialAdTextGradientKey
        observeInterstitialAdLoader()
    }

    /**
     * Cancelling first stops the collector, so the Idle set by dismiss is not mapped into UI
     * state.
     */
    fun clear() {
        loadJob?.cancel()
        loadInterstitialAdService.dismiss()
    }

    fun recordImpression() {
        nativeAd?.recordImpression()
    }

    private fun observeInterstitialAdLoader() {
        loadJob = viewModelScope.launch {
            // adState replays its current value on collection, so an initial Idle produces Hidden
            // at once.
            loadInterstitialAdService.adState.collect { event ->
                when (event) {
                    is InterstitialAdState.Loaded -> {
                        nativeAd = event.ad
                        val content = InterstitialAdNativeCustomFormat(
                            event.ad.getImage(drawableKey)?.drawable,
                            event.ad.getText(textMsgKey)?.toString(),
                            event.ad.getText(textColorKey)?.toString(),
                            event.ad.getText(textGradientKey)?.toString()
                        )
                        // This keeps at most the last six characters. For "#1A2B3C" it gives
                        // "1A2B3C"; for "ABC" it gives "ABC", which the check below rejects.
                        val textGradientKeys: String? = content.textGradient?.let { textGradient ->
                            textGradient.substring(max(0, textGradient.length - 6))
                        }
                        if (textGradientKeys == null || textGradientKeys.length < 6) {
                            // Dismissed like a shown ad: Idle hides it and lets the splash go on.
                            loadInterstitialAdService.dismiss()
                            return@collect
                        }
                        // The six characters must be hex RGB. They get alpha 00, CC and FF, for
                        // example #001A2B3C, #CC1A2B3C and #FF1A2B3C, so the gradient runs from
                        // transparent to opaque.
                        val textGradientStartColor = Color.parseColor("#00$textGradientKeys")
                        val textGradientCenterColor = Color.parseColor("#CC$textGradientKeys")
                        val textGradientEndColor = Color.parseColor("#FF$textGradientKeys")
                        mutableState.value = InterstitialAdUiState.Content(
                            content.drawable,
                            content.text,
                            content.textColor,
                            listOf(
                                textGradientStartColor,
                                textGradientCenterColor,
                                textGradientEndColor
                            )
                        )
                        // Show for the set amount of time then hide the ad again
                        delay(configService.adConfig.interstitialAdDisplayTimeInMs.toLong())
                        // The delay suspends the collector, so states emitted in the meantime are
                        // conflated and only the latest is handled after Hidden is set.
                        mutableState.value = InterstitialAdUiState.Hidden
                    }

                    else -> {
                        // Any state other than Loaded, such as Idle after dismiss or LoadFailed,
                        // hides the ad.
                        mutableState.value = InterstitialAdUiState.Hidden
                    }
                }
            }
        }
    }

    companion object
}
