/*
 * On resume of the observed lifecycle, resumes the held AdManager only when its shouldResume flag
 * is set; this observer never changes that flag.
 */
package com.longtailvideo.jwplayer.ima;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import imaads.AdManager;

public class PrivateLifecycleObserverIvp implements LifecycleObserver {
    public AdManager adManager;

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    private void handleLifecycleResume() {
        AdManager manager = adManager;
        if (manager.shouldResume) {
            manager.resume();
        }
    }
}
