/*
 * On destroy, clears the static ImaSdkHolder instance so later readers find it null until it is
 * set again.
 */
package com.jwplayer.ima;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import qd.ImaSdkHolder;

public class PrivateLifecycleObserverIec implements LifecycleObserver {
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    private void handleLifecycleDestroy() {
        ImaSdkHolder.instance = null;
    }
}
