/*
 * Observes pause and resume for a PipController, but each handler only dereferences the field. The
 * only effect is a NullPointerException when pipController is unset.
 */
package com.longtailvideo.jwplayer.pip;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import pip.PipController;

public class PrivateLifecycleObserverPhi implements LifecycleObserver {
    public PipController pipController;

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    private void handleLifecyclePause() {
        pipController.getClass();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    private void handleLifecycleResume() {
        pipController.getClass();
    }
}
