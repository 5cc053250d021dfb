// Stand-in for the JW Player SDK, written for this build (the SDK is not served).
package com.jwplayer.pub.api.media.ads;

/** Kind of an ad companion. */
public enum AdCompanionType {
    HTML,
    STATIC,
    IFRAME
}
