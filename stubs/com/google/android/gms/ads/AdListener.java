/* Stand-in for Google Mobile Ads (com.google.android.gms.ads), written for this build: only the
 * classes and members the app calls. It serves no ad: every load ends in "no fill". */
package com.google.android.gms.ads;

/** Told what happens to an ad request; every method does nothing unless overridden. */
public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }

    public void onAdOpened() {
    }
}
