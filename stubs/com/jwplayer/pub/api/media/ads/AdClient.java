// Stand-in for the JW Player SDK, written for this build (the SDK is not served).
package com.jwplayer.pub.api.media.ads;

/** Ad client named in an ad schedule. */
public enum AdClient {
    VAST,
    IMA,
    IMA_DAI;

    /** The client named by the string, any case; VAST when the name is unknown. */
    public static AdClient valueByName(String name) {
        for (AdClient client : values()) {
            if (client.name().equalsIgnoreCase(name)) {
                return client;
            }
        }
        return VAST;
    }
}
