/*
 * On destroy of the observed lifecycle, detaches the held Player from every event source it
 * listens to: four state events, playlist completion, ad break start and end, cast, and
 * accessibility state changes. The player field must be set before destroy arrives, because the
 * handler reads it with no null check.
 */
package com.jwplayer.ui;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.longtailvideo.jwplayer.core.events.types.AdEvent;
import com.longtailvideo.jwplayer.core.events.types.CastEvent;
import com.longtailvideo.jwplayer.core.events.types.PlaylistEvent;
import com.longtailvideo.jwplayer.core.events.types.StateEvent;

import playerui.Player;

public class PrivateLifecycleObserverChh implements LifecycleObserver {
    /**
     * Assigned from outside; this object owns the event sources and is also the listener removed
     * from them.
     */
    public Player player;

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    private void handleLifecycleDestroy() {
        Player player = this.player;
        player.stateEvents.removeListener(StateEvent.PLAY, player);
        player.stateEvents.removeListener(StateEvent.ERROR, player);
        player.stateEvents.removeListener(StateEvent.PAUSE, player);
        player.stateEvents.removeListener(StateEvent.IDLE, player);
        player.playlistEvents.removeListener(PlaylistEvent.PLAYLIST_COMPLETE, player);
        player.adEvents.removeListener(AdEvent.AD_BREAK_START, player);
        player.adEvents.removeListener(AdEvent.AD_BREAK_END, player);
        player.castEvents.removeListener(CastEvent.CAST, player);
        player.accessibilityManager.removeAccessibilityStateChangeListener(player);
    }
}
