/*
 * Destroys the IMA ad manager when the observed owner is destroyed; adManager must be assigned
 * before then.
 */
package com.jwplayer.ima;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import qd.ImaAdManager;

public class PrivateLifecycleObserverIc implements LifecycleObserver {
    public ImaAdManager adManager;

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    private void handleLifecycleDestroy() {
        this.adManager.destroy();
    }
}
