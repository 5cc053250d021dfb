/*
 * Holds the current PlaybackLifecycle and subscribes itself to SETUP events from the given source
 * in its constructor. Setting a different lifecycle releases the old one first, while a SETUP
 * event drops the reference without releasing it.
 */
package com.longtailvideo.jwplayer.exoplayer;

import com.jwplayer.core.events.setup.SetupEvent;
import com.jwplayer.core.events.setup.SetupListeners;
import com.jwplayer.providertracking.PlaybackController;
import com.jwplayer.providertracking.PlaybackLifecycle;

import com.longtailvideo.jwplayer.events.types.SetupEvents;

import player.events.EventSource;

public final class ProviderSetupListener implements PlaybackController, SetupListeners.OnSetupListener {
    public PlaybackLifecycle lifecycle = null;

    public ProviderSetupListener(EventSource eventSource) {
        eventSource.addListener(SetupEvents.SETUP, this);
    }

    // Releases the previous lifecycle when a different one replaces it
    @Override
    public final void setPlaybackLifecycle(PlaybackLifecycle playbackLifecycle) {
        // Replacing null, or setting the same lifecycle again, releases nothing.
        if (!(this.lifecycle == null || this.lifecycle == playbackLifecycle)) {
            this.lifecycle.release();
        }
        this.lifecycle = playbackLifecycle;
    }

    @Override
    public final void onSetup(SetupEvent event) {
        this.lifecycle = null;
    }
}
