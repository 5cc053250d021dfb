// Stand-in for the JW Player SDK, written for this build (the SDK is not served).
package com.jwplayer.pub.api.media.playlists;

/** Kind of media an item holds. */
public enum MediaType {
    VIDEO,
    VIDEO_STREAM,
    AUDIO,
    PODCAST,
    RADIO_LIVE,
    TRACK,
    HLS
}
