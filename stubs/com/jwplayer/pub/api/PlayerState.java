// Stand-in for the JW Player SDK, written for this build (the SDK is not served).
package com.jwplayer.pub.api;

/** Playback state of the player, as reported by JWPlayer.getState(). */
public enum PlayerState {
    IDLE,
    BUFFERING,
    PLAYING,
    PAUSED,
    COMPLETE,
    ERROR
}
