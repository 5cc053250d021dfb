// Stand-in for the JW Player SDK, written for this build (the SDK is not served).
package com.jwplayer.pub.api.media.ads.dai;

import java.util.Map;

/** Settings for an IMA DAI stream. The stand-in requests no DAI stream: the content URL plays as is. */
public class ImaDaiSettings {

    public enum StreamType {
        HLS,
        DASH
    }

    private final String assetKey;
    private final StreamType streamType;
    private final String apiKey;
    private Map<String, String> adTagParameters;

    public ImaDaiSettings(String assetKey, StreamType streamType, String apiKey) {
        this.assetKey = assetKey;
        this.streamType = streamType;
        this.apiKey = apiKey;
    }

    public String getAssetKey() {
        return assetKey;
    }

    public StreamType getStreamType() {
        return streamType;
    }

    public String getApiKey() {
        return apiKey;
    }

    public Map<String, String> getAdTagParameters() {
        return adTagParameters;
    }

    public void setAdTagParameters(Map<String, String> adTagParameters) {
        this.adTagParameters = adTagParameters;
    }
}
