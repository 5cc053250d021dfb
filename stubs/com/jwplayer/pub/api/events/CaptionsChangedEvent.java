// Stand-in for the JW Player SDK, written for this build (the SDK is not served).
package com.jwplayer.pub.api.events;

import com.jwplayer.pub.api.JWPlayer;
import com.jwplayer.pub.api.media.captions.Caption;

/** Event passed to listeners registered for it on the player. */
public class CaptionsChangedEvent extends Event {
    private final int currentTrack;
    private final java.util.List<Caption> tracks;

    public CaptionsChangedEvent(JWPlayer player, int currentTrack, java.util.List<Caption> tracks) {
        super(player);
        this.currentTrack = currentTrack;
        this.tracks = tracks;
    }

    public int getCurrentTrack() {
        return currentTrack;
    }

    public java.util.List<Caption> getTracks() {
        return tracks;
    }
}
