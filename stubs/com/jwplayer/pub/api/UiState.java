// Stand-in for the JW Player SDK, written for this build (the SDK is not served).
package com.jwplayer.pub.api;

/** Coarse state of the player UI. */
public enum UiState {
    UNSET,
    IDLE,
    PLAYING,
    PAUSED,
    BUFFERING,
    COMPLETE,
    ERROR
}
