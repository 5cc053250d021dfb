/* Stand-in for Google Mobile Ads (com.google.android.gms.ads), written for this build: only the
 * classes and members the app calls. It serves no ad: every load ends in "no fill". */
package com.google.android.gms.ads.nativead;

/** A native ad of a custom format: named text and image assets. */
public interface NativeCustomFormatAd {
    /** Gets the loaded ad. */
    interface OnCustomFormatAdLoadedListener {
        void onCustomFormatAdLoaded(NativeCustomFormatAd ad);
    }

    /** Told when an asset of the ad is clicked. */
    interface OnCustomClickListener {
        void onCustomClick(NativeCustomFormatAd ad, String assetName);
    }

    NativeAd.Image getImage(String assetName);

    CharSequence getText(String assetName);

    void recordImpression();
}
