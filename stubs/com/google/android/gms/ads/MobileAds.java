/* Stand-in for Google Mobile Ads (com.google.android.gms.ads), written for this build: only the
 * classes and members the app calls. It serves no ad: every load ends in "no fill". */
package com.google.android.gms.ads;

import android.webkit.WebView;

/** Entry point of the ads SDK. */
public final class MobileAds {
    private MobileAds() {
    }

    /** Would let the web view's ads use the SDK; there is no SDK here, so it does nothing. */
    public static void registerWebView(WebView webView) {
    }
}
