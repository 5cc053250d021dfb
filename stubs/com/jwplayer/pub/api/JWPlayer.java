// Stand-in for the JW Player SDK, written for this build (the SDK is not served).
package com.jwplayer.pub.api;

import java.util.List;
import com.jwplayer.pub.api.configuration.PlayerConfig;
import com.jwplayer.pub.api.events.EventListener;
import com.jwplayer.pub.api.events.EventType;
import com.jwplayer.pub.api.fullscreen.FullscreenHandler;
import com.jwplayer.pub.api.media.captions.Caption;
import com.jwplayer.pub.api.media.playlists.PlaylistItem;

/** The player API that the app drives. The stand-in implementation plays through media3 ExoPlayer. */
public interface JWPlayer {

    /** Told when a player has been built. */
    interface PlayerInitializationListener {
        void onPlayerInitialized(JWPlayer player);
    }

    void setup(PlayerConfig config);

    PlayerConfig getConfig();

    void play();

    void pause();

    void stop();

    void seek(double position);

    PlayerState getState();

    double getPosition();

    double getDuration();

    /** Position inside the current ad; no ad is ever served by the stand-in, so this is 0. */
    double getAdPosition();

    boolean addListener(EventType type, EventListener listener);

    boolean removeListener(EventType type, EventListener listener);

    void setControls(boolean controls);

    boolean getControls();

    void setFullscreen(boolean fullscreen, boolean allowRotation);

    boolean getFullscreen();

    void setFullscreenHandler(FullscreenHandler handler);

    void setCurrentCaptions(int index);

    int getCurrentCaptions();

    List<Caption> getCaptionsList();

    void setMute(boolean mute);

    boolean getMute();

    void setVolume(int volume);

    int getVolume();

    PlaylistItem getPlaylistItem();

    int getPlaylistIndex();

    List<PlaylistItem> getPlaylist();
}
