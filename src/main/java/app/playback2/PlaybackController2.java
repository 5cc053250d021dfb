/*
 * Contract for driving one player: play, pause, seek, stop, speed, volume, surface and track
 * selection, plus queries for position, duration, state and timeline. getEventRelay exposes the
 * registry used to subscribe to player events.
 */
package app.playback2;

import android.view.Surface;

import androidx.media3.common.Player;
import androidx.media3.common.Timeline;

import androidx.annotation.NonNull;

import java.util.ArrayList;

public interface PlaybackController2 {

    void release();

    void setAudioTrackIndex(int index);

    void setPlayWhenReady(boolean playWhenReady);

    boolean isPlaying();

    long getPosition();

    long getDuration();

    void setTrackSelection(int trackType, int index);

    int getRepeatMode(int value);

    void play();

    int getPlaybackState();

    void addListener(Player.Listener listener);

    void seekTo(long position);

    /**
     * Raw list type. TrackSelectionHandler reads the result for type 1 as a list of w_2 formats.
     */
    @NonNull
    ArrayList getTrackFormats(int trackType);

    void setPlaybackSpeed(float speed);

    void setVideoSurface(Surface surface);

    float getPlaybackSpeedValue();

    void setVolume(float level);

    void pause();

    @NonNull
    PlayerEventRegistry getEventRelay();

    int getCurrentMediaItemIndex();

    int getCurrentWindowIndex();

    Timeline getTimeline();

    void stop();
}
