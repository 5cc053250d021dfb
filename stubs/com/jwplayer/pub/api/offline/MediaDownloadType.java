// Stand-in for the JW Player SDK, written for this build (the SDK is not served).
package com.jwplayer.pub.api.offline;

/** Kind of track offered for an offline download. */
public enum MediaDownloadType {
    VIDEO,
    AUDIO,
    CAPTION
}
