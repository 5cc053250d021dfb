/*
 * Abstract base for an ad component that links player events to the IMA SDK and holds the ad state
 * its subclasses share. The constructor registers listeners on the event emitter. Progress events
 * store the content duration and playhead, and getContentProgress hands them to IMA as the
 * ContentProgressProvider. Activity and fragment pause and resume events go to the subclass's
 * onPause and onResume. Activity and fragment destroy events destroy and drop the ads manager. The
 * public fields (manager state, cue points, ad flags, view and settings) are shared state that
 * subclasses read and write.
 */
package com.brightcove.ima;

import com.brightcove.player.event.AbstractComponent;
import com.brightcove.player.event.Emits;
import com.brightcove.player.event.Event;
import com.brightcove.player.event.EventEmitter;
import com.brightcove.player.event.EventListener;
import com.brightcove.player.event.ListensFor;
import com.brightcove.player.model.CuePoint;
import com.brightcove.player.model.Video;
import com.brightcove.player.view.BaseVideoView;
import com.google.ads.interactivemedia.v3.api.AdDisplayContainer;
import com.google.ads.interactivemedia.v3.api.AdErrorEvent;
import com.google.ads.interactivemedia.v3.api.AdEvent;
import com.google.ads.interactivemedia.v3.api.AdsLoader;
import com.google.ads.interactivemedia.v3.api.AdsManager;
import com.google.ads.interactivemedia.v3.api.AdsRenderingSettings;
import com.google.ads.interactivemedia.v3.api.ImaSdkFactory;
import com.google.ads.interactivemedia.v3.api.ImaSdkSettings;
import com.google.ads.interactivemedia.v3.api.player.ContentProgressProvider;
import com.google.ads.interactivemedia.v3.api.player.VideoProgressUpdate;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import app.ima.AdContainerHost;
import app.ima.CustParams;
import app.ima.ImaVideoAdPlayer;

/**
 * The IMA Component wraps logic for interacting with the IMA AdsLoader and AdsManager.
 */
@Emits(events = {
        "adBreakCompleted",
        "adCompleted",
        "adError",
        "adPaused",
        "adProgress",
        "adResumed",
        "adBreakStarted",
        "adStarted",
        "completed",
        "error",
        "pause",
        "play",
        "willInterruptContent",
        "willResumeContent",
        "registerPlugin",
        "setCuePoints",
        "adsManagerLoaded",
        "adsRequestForVideo",
        "didFailToPlayAd",
        "showSeekControls",
        "hideSeekControls"
})
@ListensFor(events = {
        "activityCreated",
        "activityPaused",
        "activityResumed",
        "activitySaveInstanceState",
        "activityStarted",
        "activityDestroyed",
        "completed",
        "cuePoint",
        "fragmentCreatedView",
        "fragmentPaused",
        "fragmentResumed",
        "fragmentSaveInstanceState",
        "fragmentStarted",
        "fragmentDestroyed",
        "play",
        "progress",
        "seekTo",
        "willChangeVideo",
        "videoDurationChanged",
        "adsManagerLoaded",
        "didFailToPlayAd",
        "showMediaControls"
})
public abstract class BaseIMAComponent extends AbstractComponent implements AdErrorEvent.AdErrorListener,
        AdsLoader.AdsLoadedListener, AdEvent.AdEventListener, ContentProgressProvider  {
    public static String TAG = "BaseIMAComponent";
    @NonNull
    public final ImaSdkFactory sdkFactory;
    @Nullable
    public AdsLoader adsLoader;
    @Nullable
    public AdsManager adsManager;
    // Tracks the ads manager's lifecycle using the values of AdsManagerState.
    public AdsManagerState state;
    public ArrayList<CuePoint> cuePoints;
    public boolean adPlaying;
    public boolean adBreakActive;
    public boolean contentCompleted;
    public BaseVideoView videoView;
    @NonNull
    public AdContainerHost adHelper;
    @NonNull
    public ImaSdkSettings settings;
    @Nullable
    public Video video;
    public boolean paused;
    public boolean resumed;
    public Event lastEvent;
    public long lastPlayhead = -1;
    // Written only by ProgressListener and 0 until the first progress event arrives, so
    // getContentProgress reports not ready until the player has sent a positive duration.
    public long durationMs;
    public long playheadMs;
    public int podIndex;
    @NonNull
    public AdsRenderingSettings renderingSettings;
    @Nullable
    public ImaVideoAdPlayer adTracker;
    @Nullable
    public AdDisplayContainer adDisplayContainer;
    public final CustParams adEventTracker = new CustParams();

    @NonNull
    public final ArrayList pendingCallbacks = new ArrayList<>();

    public BaseIMAComponent(EventEmitter eventEmitter){
        super(eventEmitter, BaseIMAComponent.class);
        new LinkedHashMap<>();
        sdkFactory = ImaSdkFactory.getInstance();
        ProgressListener progressListener = new ProgressListener();
        // Registered before the lifecycle listeners so that content progress is recorded from the
        // first progress event onward.
        addListener("progress", progressListener);
        addListener("activityPaused", new EventListener() {
            @Override
            public void processEvent(Event event) {
                onPause();
            }
        });
        addListener("activityResumed", new EventListener() {
            @Override
            public void processEvent(Event event) {
                onResume();
            }
        });
        // Destroy events from the activity and from the fragment use the same code. Setting the
        // field to null after destroy() means a second destroy event finds nothing to destroy.
        addListener("activityDestroyed", new EventListener() {
            @Override
            public void processEvent(Event event) {
                if (adsManager != null) {
                    adsManager.destroy();
                    adsManager = null;
                }
            }
        });
        addListener("fragmentPaused", new EventListener() {
            @Override
            public void processEvent(Event event) {
                onPause();
            }
        });
        addListener("fragmentResumed", new EventListener() {
            @Override
            public void processEvent(Event event) {
                onResume();
            }
        });
        addListener("fragmentDestroyed", new EventListener() {
            @Override
            public void processEvent(Event event) {
                if (adsManager != null) {
                    adsManager.destroy();
                    adsManager = null;
                }
            }
        });
    }

    /**
     * This listens for a progress event on the player and saves the last duration and playhead
     * position, which getContentProgress() reports to the ads loader.
     */
    public final class ProgressListener implements EventListener {
        @Override
        public final void processEvent(Event event) {
            // Uses the long property when the event has one and falls back to the integer property
            // otherwise. An event carrying only "duration" = 30000 gives durationMs 30000, and one
            // carrying "durationLong" uses that value instead.
            durationMs = event.properties.containsKey("durationLong") ? event.getLongProperty("durationLong") : event.getIntegerProperty("duration");
            playheadMs = event.properties.containsKey("playheadPositionLong") ? event.getLongProperty("playheadPositionLong") : event.getIntegerProperty("playheadPosition");
        }
    }

    /**
     * This gets the current progress of the content. We use the progress events from the player
     * to obtain the duration and playhead position.
     * @return VideoProgressUpdate with the content's playhead and duration, or
     * VIDEO_TIME_NOT_READY while an ad is playing or the duration is not yet known.
     */
    @Override
    public final VideoProgressUpdate getContentProgress() {
        // Content progress is withheld while an ad plays and while the duration is unknown. Before
        // any progress event durationMs is 0, so the method returns VIDEO_TIME_NOT_READY. After
        // playheadMs 12000 and durationMs 60000 it reports 12000 of 60000.
        if (adPlaying || durationMs <= 0) {
            return VideoProgressUpdate.VIDEO_TIME_NOT_READY;
        }
        return new VideoProgressUpdate(playheadMs, durationMs);
    }

    /**
     * Determines if the video is live or not.
     * @return True if the video is live, otherwise false.
     */
    public final boolean isLive() {
        // Returns false when no video view has been set, and asks the view's display otherwise.
        return videoView != null && videoView.getVideoDisplay().isLive();
    }

    /**
     * Called when the activity or fragment is paused.
     */
    public abstract void onPause();

    /**
	 * Called when the activity or fragment is resumed.
	 */
    public abstract void onResume();

    /**
     * These states are used to describe what the ads manager is currently doing.
     */
    public enum AdsManagerState {
        DESTROYED, LOADING, LOADED, INITIALIZED, STARTED
    }
}
