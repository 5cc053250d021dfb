/*
 * Listens to an ExoPlayer and fans its callbacks out to typed listener lists: state, playback
 * parameters, cues and timeline, plus a single metadata listener. Registration goes through the
 * PlayerEventRegistry methods. Analytics listeners are not stored here; they are handed straight
 * to the player. Player callbacks with empty bodies are dropped by this relay. Other listeners
 * registered on the player, such as the one passed to the constructor, still receive them.
 */
package app.playback2;

import androidx.media3.common.Metadata;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.PlaybackParameters;
import androidx.media3.common.Player;
import androidx.media3.common.Timeline;
import androidx.media3.common.Tracks;
import androidx.media3.common.VideoSize;
import androidx.media3.common.text.CueGroup;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.analytics.AnalyticsListener;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.concurrent.CopyOnWriteArrayList;

public final class ExoPlayerEventRelay implements Player.Listener, PlayerEventRegistry {

    @NonNull
    public final ExoPlayer player;
    
    /**
     * Gets errors, state changes, first-frame and video-size events. A CopyOnWriteArrayList lets
     * listeners be added or removed while a dispatch loop runs. The loop goes over the snapshot it
     * started with, so a listener removed mid-dispatch still gets that event.
     */
    @NonNull
    public final CopyOnWriteArrayList<listeners.PlayerStateListener> stateListeners = new CopyOnWriteArrayList<>();
    @NonNull
    public final CopyOnWriteArrayList<listeners.PlaybackParametersListener> parametersListeners = new CopyOnWriteArrayList<>();
    @NonNull
    public final CopyOnWriteArrayList<listeners.CueListener> cueListeners = new CopyOnWriteArrayList<>();
    @NonNull
    public final CopyOnWriteArrayList<listeners.TimelineListener> timelineListeners = new CopyOnWriteArrayList<>();
    
    /**
     * A single slot, unlike the lists. setMetadataListener replaces any previous listener, and
     * while it is null, metadata events are dropped.
     */
    @Nullable
    public listeners.MetadataListener metadataListener;

    public ExoPlayerEventRelay(@NonNull ExoPlayer player, @NonNull ExoPlayerListener listener) {
        this.player = player;
        // The relay and the caller's listener are registered as two separate player listeners, so
        // both receive player callbacks from construction on.
        player.addListener(this);
        player.addListener(listener);
    }

    @Override
    public final void addAnalyticsListener(AnalyticsListener analyticsListener) {
        player.addAnalyticsListener(analyticsListener);
    }

    /**
     * The add methods allow duplicates and remove drops only the first equal entry, so a listener
     * added twice must be removed twice.
     */
    @Override
    public final void removeStateListener(listeners.PlayerStateListener listener) {
        stateListeners.remove(listener);
    }

    @Override
    public final void removeCueListener(listeners.CueListener cueListener) {
        cueListeners.remove(cueListener);

    }

    @Override
    public final void removeTimelineListener(listeners.TimelineListener listener) {
        timelineListeners.remove(listener);

    }

    @Override
    public final void addTimelineListener(listeners.TimelineListener listener) {
        timelineListeners.add(listener);
    }

    @Override
    public final void removeParametersListener(listeners.PlaybackParametersListener listener) {
        parametersListeners.remove(listener);
    }

    /**
     * Has the same effect as addAnalyticsListener. Both forward directly to the player, so the
     * relay keeps no record of analytics listeners.
     */
    @Override
    public final void addAnalyticsListenerAlias(AnalyticsListener listener) {
        player.addAnalyticsListener(listener);
    }

    @Override
    public final void addCueListener(listeners.CueListener cueListener) {
        cueListeners.add(cueListener);
    }

    @Override
    public final void setMetadataListener(listeners.MetadataListener listener) {
        metadataListener = listener;
    }

    @Override
    public final void addParametersListener(listeners.PlaybackParametersListener listener) {
        parametersListeners.add(listener);
    }

    @Override
    public final void addStateListener(listeners.PlayerStateListener listener) {
        this.stateListeners.add(listener);
    }

    /**
     * Delivers a cue group exactly as onCues does. It lets code outside the player callbacks push
     * cues to the same listeners.
     */
    public final void dispatchCues(final CueGroup cueGroup) {
        for (listeners.CueListener cueListener : cueListeners) {
            cueListener.onCues(cueGroup);
        }
    }

    @Override
    public final void onCues(final CueGroup cueGroup) {
        for (listeners.CueListener cueListener : cueListeners) {
            cueListener.onCues(cueGroup);
        }
    }

    /**
     * Loading, discontinuity, repeat, shuffle and track changes are ignored here. They reach only
     * other listeners registered on the player.
     */
    @Override
    public final void onLoadingChanged(boolean isLoading) {
    }

    @Override
    public final void onMetadata(final Metadata metadata) {
        if (metadataListener != null) {
            metadataListener.onMetadata(metadata);
        }
    }

    @Override
    public final void onPlaybackParametersChanged(final PlaybackParameters playbackParameters) {
        for (listeners.PlaybackParametersListener listener : parametersListeners) {
            listener.onPlaybackParametersChanged(playbackParameters);
        }
    }

    @Override
    public final void onPlayerError(PlaybackException error) {
        for (listeners.PlayerStateListener stateListener : stateListeners) {
            stateListener.onPlayerError(error);
        }
    }

    @Override
    public final void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        for (listeners.PlayerStateListener stateListener : stateListeners) {
            stateListener.onPlayerStateChanged(playWhenReady, playbackState);
        }
    }

    @Override
    public final void onPositionDiscontinuity(int reason) {

    }

    @Override
    public final void onRenderedFirstFrame() {
        for (listeners.PlayerStateListener stateListener : stateListeners) {
            stateListener.onRenderedFirstFrame();
        }
    }

    @Override
    public final void onRepeatModeChanged(int repeatMode) {
    }

    @Override
    public final void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {
    }

    /**
     * Adds the player's current manifest to each call. The manifest is read again for each
     * listener and is null when the player has none.
     */
    @Override
    public final void onTimelineChanged(final Timeline newTimeline, final int reason) {
        for (listeners.TimelineListener listener : timelineListeners) {
            listener.onTimelineChanged(newTimeline, player.getCurrentManifest(), reason);
        }
    }

    @Override
    public final void onTracksChanged(Tracks trackGroups) {
    }

    @Override
    public final void onVideoSizeChanged(final VideoSize videoSize) {
        for (listeners.PlayerStateListener stateListener : stateListeners) {
            stateListener.onVideoSizeChanged(videoSize);
        }
    }
}
