/*
 * When the observed lifecycle is destroyed, unregisters the held ImaManager from PLAYLIST_ITEM
 * events of its own playlist event source, where the manager is also the listener. The imaManager
 * field must be set first.
 */
package com.longtailvideo.jwplayer.ima;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.longtailvideo.jwplayer.core.events.types.PlaylistEvent;

import imaads.ImaManager;

public class PrivateLifecycleObserverAwti implements LifecycleObserver {
    public ImaManager imaManager;

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    private void handleLifecycleDestroy() {
        ImaManager manager = imaManager;
        manager.playlistEvents.removeListener(PlaylistEvent.PLAYLIST_ITEM, manager);
    }
}
