// Stand-in for the JW Player SDK, written for this build (the SDK is not served).
package com.jwplayer.pub.api;

/** A view over the player that ad viewability measurement should not count as hiding the ad. */
public class FriendlyAdObstruction {

    public enum Purpose {
        VIDEO_CONTROLS,
        CLOSE_AD,
        NOT_VISIBLE,
        OTHER
    }
}
