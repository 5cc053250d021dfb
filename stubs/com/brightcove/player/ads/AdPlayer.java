/* Stand-in for the Brightcove Player SDK (com.brightcove.player), written for this build:
 * only the classes and members the app calls. */
package com.brightcove.player.ads;

/** Plays ad assets and reports their progress. */
public interface AdPlayer {
    /** Told about the ad being played; media is the {@link AdAsset}. */
    interface Listener {
        void onAdStarted(Object media);

        void onAdPaused(Object media);

        void onAdResumed(Object media);

        void onAdProgress(long progress, Object media);

        void onDurationChanged(long duration);

        void onAdCompleted(Object media);

        void onAdSkipped(Object media);

        void onError(Object media, Exception e);
    }

    void addListener(Listener listener);

    void loadAd(AdAsset adAsset);

    void playAd();

    void pauseAd();

    void stop();

    void release();
}
