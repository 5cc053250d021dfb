// Stand-in for the JW Player SDK, written for this build (the SDK is not served).
package com.jwplayer.pub.api.configuration.ads.ima;

import com.google.ads.interactivemedia.v3.api.ImaSdkSettings;
import com.jwplayer.pub.api.configuration.ads.AdvertisingConfig;

/** Client-side IMA advertising. No ad request is made by the stand-in. */
public class ImaAdvertisingConfig extends AdvertisingConfig {

    private ImaAdvertisingConfig(Builder builder) {
        super(builder.imaSdkSettings);
    }

    public static class Builder {
        private ImaSdkSettings imaSdkSettings;

        public Builder imaSdkSettings(ImaSdkSettings imaSdkSettings) {
            this.imaSdkSettings = imaSdkSettings;
            return this;
        }

        public ImaAdvertisingConfig build() {
            return new ImaAdvertisingConfig(this);
        }
    }
}
