// Stand-in for the JW Player SDK, written for this build (the SDK is not served).
package com.jwplayer.pub.api.events;

import com.jwplayer.pub.api.JWPlayer;
import com.jwplayer.pub.api.media.playlists.PlaylistItem;

/** Event passed to listeners registered for it on the player. */
public class PlaylistEvent extends Event {
    private final java.util.List<PlaylistItem> playlist;

    public PlaylistEvent(JWPlayer player, java.util.List<PlaylistItem> playlist) {
        super(player);
        this.playlist = playlist;
    }

    public java.util.List<PlaylistItem> getPlaylist() {
        return playlist;
    }
}
