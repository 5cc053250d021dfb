// Stand-in for the JW Player SDK, written for this build (the SDK is not served).
package com.jwplayer.pub.api.media.ads;

/** Position of an ad break within the content. */
public enum AdPosition {
    PRE,
    MID,
    POST,
    UNKNOWN;

    /** "pre", "mid", "post" (any case) or UNKNOWN. */
    public static AdPosition fromString(String position) {
        for (AdPosition value : values()) {
            if (value.name().equalsIgnoreCase(position)) {
                return value;
            }
        }
        return UNKNOWN;
    }
}
