/*
 * Links a DaiManager to the host lifecycle: every resume calls its resume. Pause acts only when a
 * stream and an ad request both exist and resumeAfterAd is set.
 */
package com.longtailvideo.jwplayer.ima.dai;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import dai.DaiManager;
import dai.Stream;

public class PrivateLifecycleObserverDc implements LifecycleObserver {
    public DaiManager daiManager;

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    private void handleLifecycleResume() {
        daiManager.resume();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    private void handleLifecyclePause() {
        DaiManager manager = daiManager;
        Stream stream = manager.stream;
        if (stream != null && manager.adsRequest != null && manager.resumeAfterAd) {
            // The stream is marked inactive before the event is dispatched, so onAdEvent runs with
            // it already inactive.
            stream.active = false;
            manager.onAdEvent(new DaiManager.AdEvent(manager));
        }
    }
}
