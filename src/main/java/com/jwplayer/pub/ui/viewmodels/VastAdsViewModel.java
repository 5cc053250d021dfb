/*
 * Defines the state and actions that a VAST ad control UI binds to: LiveData for messages, timing,
 * skip state and visibility, plus click handlers. Because it extends the player's ad, fullscreen
 * and controls listener interfaces, one implementation can receive those events and turn them into
 * the LiveData values shown here.
 */
package com.jwplayer.pub.ui.viewmodels;

import androidx.lifecycle.LiveData;

import com.jwplayer.pub.api.events.listeners.AdvertisingEvents;
import com.jwplayer.pub.api.events.listeners.VideoPlayerEvents;

public interface VastAdsViewModel extends
        AdvertisingEvents.OnAdBreakStartListener,
        AdvertisingEvents.OnAdBreakEndListener,
        AdvertisingEvents.OnAdPlayListener,
        AdvertisingEvents.OnAdPauseListener,
        AdvertisingEvents.OnAdTimeListener,
        AdvertisingEvents.OnAdMetaListener,
        AdvertisingEvents.OnAdImpressionListener,
        VideoPlayerEvents.OnFullscreenListener,
        VideoPlayerEvents.OnControlsListener {

    LiveData<String> getLoadingMessage();

    LiveData<String> getAdPodMessage();

    LiveData<String> getAdMessage();

    LiveData<String> getCombinedAdMessage();

    LiveData<String> getNoCombinedAdMessage();

    LiveData<Double> getCurrentAdPosition();

    LiveData<Double> getAdDuration();

    LiveData<String> getSkipButtonLabel();

    LiveData<String> getSkipMessage();

    LiveData<String> getClickthroughUrl();

    /**
     * The skip offset is an Integer stream, while skip button visibility and enablement are
     * separate Boolean streams.
     */
    LiveData<Integer> getSkipOffSet();

    LiveData<Boolean> isSkipButtonVisible();

    LiveData<Boolean> getPlayButtonStatus();

    LiveData<Boolean> isFullscreen();

    LiveData<Boolean> isVisibleUI();

    LiveData<Boolean> isPipIconVisible();

    LiveData<Boolean> getSkipButtonAdEnabled();

    LiveData<Double> getSeekBarPosition();

    LiveData<Double> getSeekBarDuration();

    /**
     * These are the click handlers the ad control views call; how each one acts on the player
     * depends on the implementation.
     */
    void onPausedClicked();

    void onPlayClicked();

    void onAdViewClicked();

    void onSkipClicked();

    void onFullscreenClicked(boolean isFullscreen);

    void onPipClicked();

    /**
     * These return plain booleans that are read at the moment of the call rather than observed
     * like the LiveData getters.
     */
    boolean isAdsControlsDisplayed();

    boolean isAdPlaying();
}
