/*
 * Contract for a component that owns a playback session. It starts and stops playback, sets
 * autoplay, exposes a session id and the current PlaybackController2, and registers
 * PlayerEventListener instances.
 */
package app.playback2;

import androidx.media3.exoplayer.analytics.AnalyticsListener;

import com.jwplayer.pub.api.media.captions.Caption;
import com.jwplayer.pub.api.media.playlists.PlaylistItem;

import androidx.annotation.Nullable;

import listeners.PlayerEventListener;

import java.util.List;

public interface PlayerManager {

    void release();

    void addAnalyticsListener(AnalyticsListener analyticsListener);

    void stopPlayback();

    void setAutoPlay(boolean autoPlay);

    void startPlayback();

    String getSessionId();

    PlaybackController2 getPlaybackController();

    void addEventListener(PlayerEventListener listener);

    void removeEventListener(PlayerEventListener listener);

    /**
     * Takes the starting state for a new controller: mute, start position, playing flag, selected
     * position, item, rate, optional captions and fullscreen flag.
     */
    PlaybackController2 createPlaybackController(String sessionId, boolean mute, long startPosition, boolean isPlaying,
                                                 int selectedPosition, PlaylistItem playlistItem, float adjustedRate,
                                                 @Nullable List<Caption> captions, boolean isFullscreen);
}
