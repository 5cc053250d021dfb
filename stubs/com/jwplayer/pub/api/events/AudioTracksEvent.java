// Stand-in for the JW Player SDK, written for this build (the SDK is not served).
package com.jwplayer.pub.api.events;

import com.jwplayer.pub.api.JWPlayer;
import com.jwplayer.pub.api.media.audio.AudioTrack;

/** Event passed to listeners registered for it on the player. */
public class AudioTracksEvent extends Event {
    private final java.util.List<AudioTrack> audioTracks;

    public AudioTracksEvent(JWPlayer player, java.util.List<AudioTrack> audioTracks) {
        super(player);
        this.audioTracks = audioTracks;
    }

    public java.util.List<AudioTrack> getAudioTracks() {
        return audioTracks;
    }
}
