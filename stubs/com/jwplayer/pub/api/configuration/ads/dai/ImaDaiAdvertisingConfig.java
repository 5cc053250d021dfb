// Stand-in for the JW Player SDK, written for this build (the SDK is not served).
package com.jwplayer.pub.api.configuration.ads.dai;

import com.google.ads.interactivemedia.v3.api.ImaSdkSettings;
import com.jwplayer.pub.api.configuration.ads.AdvertisingConfig;
import com.jwplayer.pub.api.media.ads.dai.ImaDaiSettings;

/** Server-side IMA DAI advertising. No stream request is made by the stand-in. */
public class ImaDaiAdvertisingConfig extends AdvertisingConfig {
    private final ImaDaiSettings imaDaiSettings;

    private ImaDaiAdvertisingConfig(Builder builder) {
        super(builder.imaSdkSettings);
        this.imaDaiSettings = builder.imaDaiSettings;
    }

    public ImaDaiSettings getImaDaiSettings() {
        return imaDaiSettings;
    }

    public static class Builder {
        private ImaSdkSettings imaSdkSettings;
        private ImaDaiSettings imaDaiSettings;

        public Builder imaSdkSettings(ImaSdkSettings imaSdkSettings) {
            this.imaSdkSettings = imaSdkSettings;
            return this;
        }

        public Builder imaDaiSettings(ImaDaiSettings imaDaiSettings) {
            this.imaDaiSettings = imaDaiSettings;
            return this;
        }

        public ImaDaiAdvertisingConfig build() {
            return new ImaDaiAdvertisingConfig(this);
        }
    }
}
