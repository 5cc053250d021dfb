/* Stand-in for the Brightcove Player SDK (com.brightcove.player), written for this build:
 * only the classes and members the app calls. */
package com.brightcove.player.analytics.insights;

/** Unit helpers for ad insights. */
public final class AdInsightsUtil {
    private AdInsightsUtil() {
    }

    public static double millisToSeconds(long millis) {
        return millis / 1000.0;
    }
}
