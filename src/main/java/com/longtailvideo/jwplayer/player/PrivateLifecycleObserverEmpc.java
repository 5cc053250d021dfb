/*
 * Drives a PlaybackController from the host lifecycle: resume sets flags and enables playback,
 * pause disables it, and destroy marks the controller destroyed, disables playback and releases
 * it.
 */
package com.longtailvideo.jwplayer.player;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.jwplayer.pub.api.PlayerState;

import playback.PlaybackController;

public class PrivateLifecycleObserverEmpc implements LifecycleObserver {
    public PlaybackController playbackController;

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    private void handleLifecycleResume() {
        PlaybackController controller = playbackController;
        // Flags become 0 when the stored state is IDLE and 4 for any other state; they are set
        // before playback is re-enabled.
        controller.flags.setFlags(controller.stateHolder.state == PlayerState.IDLE ? 0 : 4);
        playbackController.setPlaybackEnabled(true);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    private void handleLifecyclePause() {
        playbackController.setPlaybackEnabled(false);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    private void handleLifecycleDestroy() {
        PlaybackController controller = playbackController;
        // Set first, so the disable and release calls that follow run with the controller already
        // marked destroyed.
        controller.destroyed = true;
        controller.setPlaybackEnabled(false);
        controller.release(true);
    }
}
