/*
 * Registers itself on the given lifecycle at construction. On destroy it calls onDestroy on each
 * entry of its listener list, in insertion order. Entries must be LifecycleListener instances,
 * since each one is cast before the call.
 */
package com.longtailvideo.jwplayer.utils.lifecycle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import java.util.ArrayList;
import java.util.Iterator;

import lifecycleevents.LifecycleListener;

public class LifecycleEventDispatcher implements LifecycleObserver {
    public final ArrayList listeners;

    public LifecycleEventDispatcher(Lifecycle lifecycle) {
        lifecycle.addObserver(this);
        listeners = new ArrayList();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    private void handleLifecycleDestroy() {
        Iterator it = listeners.iterator();
        while (it.hasNext()) {
            ((LifecycleListener) it.next()).onDestroy();
        }
    }
}
