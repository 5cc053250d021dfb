// Stand-in for the JW Player SDK, written for this build (the SDK is not served).
package com.jwplayer.pub.api.media.captions;

/** Kind of a text track. */
public enum CaptionType {
    CAPTIONS,
    CHAPTERS,
    THUMBNAILS,
    METADATA
}
