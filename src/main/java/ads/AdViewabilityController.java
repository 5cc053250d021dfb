/*
 * Tracks whether an ad is playing and whether the player is viewable, and runs callback once after
 * both have held for 2000 ms without a break. onAdPlay and onViewable each post a DelayedRunnable
 * on the shared handler when the other condition already holds. Pausing or leaving view cancels
 * everything pending on the handler, and onAdComplete also resets timerDone so the next ad can
 * fire again.
 */
package ads;

import android.os.Handler;

import com.jwplayer.pub.api.events.AdCompleteEvent;
import com.jwplayer.pub.api.events.AdPauseEvent;
import com.jwplayer.pub.api.events.AdPlayEvent;
import com.jwplayer.pub.api.events.ViewableEvent;
import com.jwplayer.pub.api.events.listeners.AdvertisingEvents;
import com.jwplayer.pub.api.events.listeners.VideoPlayerEvents;
import com.longtailvideo.jwplayer.events.listeners.EventRegistry;
import com.longtailvideo.jwplayer.events.types.AdEvents;
import com.longtailvideo.jwplayer.events.types.ViewableEvents;

public final class AdViewabilityController implements
        AdvertisingEvents.OnAdCompleteListener,
        AdvertisingEvents.OnAdPauseListener,
        AdvertisingEvents.OnAdPlayListener,
        VideoPlayerEvents.OnViewableListener {
    public EventRegistry<ViewableEvents> playerEvents;
    public boolean adPlaying;
    public Handler handler;
    public boolean timerDone;
    public boolean viewable;
    /**
     * Runs on the handler's thread at most once per ad until onAdComplete resets timerDone; if it
     * is null the timer still completes, just silently.
     */
    public Runnable callback;
    public EventRegistry<AdEvents> adEvents;

    /**
     * Starts the 2000 ms timer only if the player is already viewable; otherwise onViewable starts
     * it when viewability arrives.
     */
    @Override
    public final void onAdPlay(AdPlayEvent adPlayEvent) {
        this.adPlaying = true;
        if (this.viewable && !this.timerDone) {
            this.handler.postDelayed(new DelayedRunnable(this), (long) 2000);
        }
    }

    public static final class DelayedRunnable implements Runnable {
        public final AdViewabilityController controller;

        public DelayedRunnable(AdViewabilityController controller) {
            this.controller = controller;
        }

        @Override  // java.lang.Runnable
        public final void run() {
            AdViewabilityController controller = this.controller;
            // Guards against several queued runnables: onAdPlay twice while viewable posts two,
            // but only the first reaches the callback.
            if (controller.timerDone) {
                return;
            }
            controller.timerDone = true;
            Runnable runnable = controller.callback;
            if (runnable != null) {
                runnable.run();
            }
        }
    }

    public final void onAdPause(AdPauseEvent adPauseEvent) {
        this.adPlaying = false;
        // Clears every pending message on this handler, so a resumed ad restarts the full 2000 ms.
        this.handler.removeCallbacksAndMessages(null);
    }

    public final void onAdComplete(AdCompleteEvent adCompleteEvent) {
        this.adPlaying = false;
        this.handler.removeCallbacksAndMessages(null);
        this.timerDone = false;
    }

    public final void onViewable(ViewableEvent viewableEvent) {
        boolean viewable = viewableEvent.getViewability();
        // Only a change in viewability acts; repeated events with the same value leave a running
        // timer alone.
        if (viewable != this.viewable) {
            if (!viewable) {
                this.handler.removeCallbacksAndMessages(null);
            } else if (this.adPlaying && !this.timerDone) {
                this.handler.postDelayed(new DelayedRunnable(this), (long) 2000);
            }
        }
        this.viewable = viewable;
    }

}
