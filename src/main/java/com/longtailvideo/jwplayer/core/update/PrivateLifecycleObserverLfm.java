/*
 * On destroy of the observed lifecycle, clears the static WeakListenerRegistry instance field; the
 * observer keeps no state of its own.
 */
package com.longtailvideo.jwplayer.core.update;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import updates.WeakListenerRegistry;

public class PrivateLifecycleObserverLfm implements LifecycleObserver {
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    private void handleLifecycleDestroy() {
        WeakListenerRegistry.instance = null;
    }
}
