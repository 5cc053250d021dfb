/*
 * Holds the parts of a custom-format ad; each part may be null.
 */
package interstitial

import android.graphics.drawable.Drawable

data class InterstitialAdNativeCustomFormat (
    val drawable: Drawable?,
    val text: String?,
    val textColor: String?,
    val textGradient: String?,
)
