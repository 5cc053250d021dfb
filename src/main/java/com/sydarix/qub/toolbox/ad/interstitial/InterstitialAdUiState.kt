/*
 * The interstitial screen renders either Content, whose drawable and text may each be null, or
 * Hidden, which shows nothing; gradientColors holds the colour stops behind the text.
 */
package com.sydarix.qub.toolbox.ad.interstitial

import android.graphics.drawable.Drawable

/**
 * What the interstitial screen shows: the ad's image and text, or nothing.
 */
sealed class InterstitialAdUiState {

    /** [gradientColors] run from transparent to opaque behind the text. */
    data class Content(
        val drawable: Drawable?,
        val text: String?,
        val textColor: String?,
        val gradientColors: List<Int>
    ) : InterstitialAdUiState()

    object Hidden : InterstitialAdUiState()
}
