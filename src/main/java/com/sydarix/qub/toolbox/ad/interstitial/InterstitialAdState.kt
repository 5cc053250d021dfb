package com.sydarix.qub.toolbox.ad.interstitial

import com.google.android.gms.ads.nativead.NativeCustomFormatAd

/**
 * States of an interstitial ad. The loader (InterstitialAdController) reports Idle, Loaded and
 * LoadFailed; the splash sees Ready (an ad to show) and Closed (no ad or the ad is over).
 */
sealed class InterstitialAdState {

    /** No ad requested, or the shown ad was dismissed. */
    object Idle : InterstitialAdState()

    /** An ad is being requested. */
    object Loading : InterstitialAdState()

    /** The loader delivered this ad. */
    data class Loaded(val ad: NativeCustomFormatAd) : InterstitialAdState()

    /** The request ended without an ad. */
    object LoadFailed : InterstitialAdState()

    /** An ad is loaded and may be shown now. */
    object Ready : InterstitialAdState()

    /** The main screen asks for the interstitial destination. */
    object Show : InterstitialAdState()

    /** Nothing (more) to show: the ad failed or was dismissed. */
    object Closed : InterstitialAdState()
}
