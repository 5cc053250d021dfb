/*
 * Registration points for player event listeners, split by kind: state, cue, timeline, playback
 * parameters and analytics. ExoPlayerEventRelay implements it with copy-on-write lists.
 */
package app.playback2;

import androidx.media3.exoplayer.analytics.AnalyticsListener;

import listeners.MetadataListener;

public interface PlayerEventRegistry {

    void addAnalyticsListener(AnalyticsListener analyticsListener);

    void removeStateListener(listeners.PlayerStateListener listener);

    void removeCueListener(listeners.CueListener cueListener);

    void removeTimelineListener(listeners.TimelineListener listener);

    void addTimelineListener(listeners.TimelineListener listener);

    void removeParametersListener(listeners.PlaybackParametersListener listener);

    void addAnalyticsListenerAlias(AnalyticsListener analyticsListener);

    void addCueListener(listeners.CueListener cueListener);

    /**
     * One slot only: each call replaces the previous metadata listener rather than adding to it.
     */
    void setMetadataListener(MetadataListener metadataListener);

    void addParametersListener(listeners.PlaybackParametersListener listener);

    void addStateListener(listeners.PlayerStateListener listener);
}
