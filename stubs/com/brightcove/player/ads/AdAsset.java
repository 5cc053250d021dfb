/* Stand-in for the Brightcove Player SDK (com.brightcove.player), written for this build:
 * only the classes and members the app calls. */
package com.brightcove.player.ads;

import com.brightcove.player.model.DeliveryType;

/** One ad creative to play: its media URL and place in the pod. */
public class AdAsset {
    /** Where the ad sits relative to the content. */
    public enum AdType {
        PREROLL, MIDROLL, POSTROLL, UNKNOWN
    }

    private final String id;
    private final String title;
    private final String url;
    private final DeliveryType deliveryType;
    private final AdType adType;
    private final boolean skippable;
    private final long skipOffset;
    private final int adPosition;
    private final int totalAds;

    public AdAsset(String id, String title, String url, DeliveryType deliveryType, AdType adType,
                   boolean skippable, long skipOffset, int adPosition, int totalAds) {
        this.id = id;
        this.title = title;
        this.url = url;
        this.deliveryType = deliveryType;
        this.adType = adType;
        this.skippable = skippable;
        this.skipOffset = skipOffset;
        this.adPosition = adPosition;
        this.totalAds = totalAds;
    }

    public String getUrl() {
        return url;
    }
}
