/*
 * Tracks whether at least 49% of the player view's area is visible and reports changes to
 * ViewabilityListener objects and to the JavaScript player as a 'viewable' event. A
 * ViewabilityChecker posted on the handler measures the view and calls notifyViewable only when
 * the result differs from lastViewableState. It then stores the result and reposts itself every
 * 500 ms. Pause and destroy stop that loop, resume starts it again, and ad-play and ready events
 * resend the last known state.
 */
package app.playback2;

import android.os.Handler;

import com.jwplayer.lifecycle.DestroyListener;
import com.jwplayer.lifecycle.LifecycleEvent;
import com.jwplayer.lifecycle.LifecycleEventDispatcher;
import com.jwplayer.lifecycle.PauseListener;
import com.jwplayer.lifecycle.ResumeListener;
import com.jwplayer.pub.api.events.AdPlayEvent;
import com.jwplayer.pub.api.events.ReadyEvent;
import com.jwplayer.pub.api.events.listeners.AdvertisingEvents;
import com.jwplayer.pub.api.events.listeners.VideoPlayerEvents;
import com.jwplayer.pub.view.JWPlayerView;

import com.longtailvideo.jwplayer.events.types.AdEvents;
import com.longtailvideo.jwplayer.events.types.SetupEvents;

import bridge.JavascriptExecutor;

import player.events.AdEventSource;
import player.events.EventSource;

import java.util.concurrent.CopyOnWriteArraySet;

public final class ViewabilityTracker implements PauseListener, ResumeListener, DestroyListener,
        AdvertisingEvents.OnAdPlayListener, VideoPlayerEvents.OnReadyListener {
    public final JWPlayerView playerView;
    public final JavascriptExecutor javascriptExecutor;
    public final EventSource readyEventSource;
    public final AdEventSource adEventSource;
    /**
     * Stays null until the first check runs. While it is null, onAdPlay and onReady send nothing.
     */
    public Boolean lastViewableState = null;
    public Handler handler = null;
    /**
     * Raw set: notifyViewable casts each element to ViewabilityListener, so any other type stored
     * here throws ClassCastException during dispatch.
     */
    public final CopyOnWriteArraySet listeners = new CopyOnWriteArraySet<>();

    public ViewabilityTracker(LifecycleEventDispatcher lifecycleEventDispatcher, JWPlayerView playerView,
                              JavascriptExecutor javascriptExecutor, EventSource readyEventSource,
                              AdEventSource adEventSource) {
        this.playerView = playerView;
        this.javascriptExecutor = javascriptExecutor;
        this.readyEventSource = readyEventSource;
        this.adEventSource = adEventSource;
        // The no-argument Handler binds to the constructing thread's Looper, so the tracker must
        // be created on a thread that has one.
        this.handler = new Handler();

        lifecycleEventDispatcher.addObserver(LifecycleEvent.ON_RESUME, this);
        lifecycleEventDispatcher.addObserver(LifecycleEvent.ON_PAUSE, this);
        lifecycleEventDispatcher.addObserver(LifecycleEvent.ON_DESTROY, this);
        adEventSource.addListener(AdEvents.AD_PLAY, this);
        readyEventSource.addListener(SetupEvents.READY, this);

        handler.postDelayed(new ViewabilityChecker(this), 500);
    }

    @Override
    public final void onResume() {
        // Each posted checker reposts itself, so each call here starts a loop that runs until
        // onPause or onDestroy clears the handler.
        handler.postDelayed(new ViewabilityChecker(this), 500);
    }

    @Override
    public final void onPause() {
        // A null token removes every pending callback and message on this handler, which ends the
        // checker loop.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public final void onDestroy() {
        handler.removeCallbacksAndMessages(null);

        adEventSource.removeListener(AdEvents.AD_PLAY, this);
        readyEventSource.removeListener(SetupEvents.READY, this);
    }

    @Override
    public final void onAdPlay(AdPlayEvent event) {
        // Resends the stored state so that listeners and the script get a viewable event at this
        // point even though nothing has changed.
        if (null != lastViewableState) {
            notifyViewable(lastViewableState);
        }
    }

    @Override
    public final void onReady(ReadyEvent event) {
        if (null != lastViewableState) {
            notifyViewable(lastViewableState);
        }
    }

    public final void notifyViewable(final boolean isViewable) {
        for (Object listener : listeners) {
            ((ViewabilityListener) listener).onViewableChanged(isViewable);
        }

        // Produces { "viewable": 1 } or { "viewable": 0 }, so the script that runs is, for
        // example, playerInstance.trigger('viewable', { "viewable": 1 });
        StringBuilder params = new StringBuilder().append("{ \"viewable").append("\": ").append(isViewable ? 1 : 0).append(" }");
        javascriptExecutor.engine.execute("playerInstance." + "trigger('viewable', " + params + ");", true, true);
    }

    public interface ViewabilityListener {
        void onViewableChanged(boolean viewable);
    }
}
