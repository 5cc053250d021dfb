// Stand-in for the JW Player SDK, written for this build (the SDK is not served).
package com.jwplayer.pub.api.configuration.ads;

import com.google.ads.interactivemedia.v3.api.ImaSdkSettings;

/** Base of the advertising configurations. The stand-in serves no ads whichever is given. */
public abstract class AdvertisingConfig {
    private final ImaSdkSettings imaSdkSettings;

    protected AdvertisingConfig(ImaSdkSettings imaSdkSettings) {
        this.imaSdkSettings = imaSdkSettings;
    }

    public ImaSdkSettings getImaSdkSettings() {
        return imaSdkSettings;
    }
}
