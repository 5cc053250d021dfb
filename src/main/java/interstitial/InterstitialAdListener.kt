/*
 * Ad callbacks where only onAdClosed must be implemented; the others default to no-ops.
 */
package interstitial

interface InterstitialAdListener {

    fun onAdReady() {}
    fun onAdClosed()

    fun ignore() {
        // no action
    }
}
