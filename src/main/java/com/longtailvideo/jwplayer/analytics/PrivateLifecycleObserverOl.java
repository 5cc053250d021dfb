/*
 * When the observed lifecycle is destroyed, disables the tracker of the held Analytics instance;
 * the analytics field must be assigned before then.
 */
package com.longtailvideo.jwplayer.analytics;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import analytics.Analytics;

public class PrivateLifecycleObserverOl implements LifecycleObserver {
    public Analytics analytics;

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    private void handleLifecycleDestroy() {
        analytics.tracker.disable();
    }
}
