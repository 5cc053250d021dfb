/* Stand-in for the Brightcove Player SDK (com.brightcove.player), written for this build:
 * only the classes and members the app calls. */
package com.brightcove.player.analytics.insights;

import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/** Analytics record of an ad or ad pod event: named fields set through the {@link Builder}. */
public class AdInsight {
    /** Position of the pod in the content. */
    public enum AdPodType {
        PRE, MID, POST
    }

    /** How the pod was requested. */
    public enum AdsPodRequestMode {
        ON_DEMAND
    }

    private final Map<String, Object> fields;

    private AdInsight(Map<String, Object> fields) {
        this.fields = Collections.unmodifiableMap(new LinkedHashMap<>(fields));
    }

    @Override
    public String toString() {
        return "AdInsight" + fields;
    }

    /** Collects the fields of an insight. */
    public static class Builder {
        private final Map<String, Object> fields = new LinkedHashMap<>();

        public Builder setEventName(String value) {
            fields.put("event_name", value);
            return this;
        }

        public Builder setAdsPodIndex(int value) {
            fields.put("ads_pod_index", value);
            return this;
        }

        public Builder setAdsAdIndex(int value) {
            fields.put("ads_ad_index", value);
            return this;
        }

        public Builder setAdsAdDealId(String value) {
            fields.put("ads_ad_deal_id", value);
            return this;
        }

        public Builder setAdsAdWrapperSystems(String[] value) {
            fields.put("ads_ad_wrapper_systems", value == null ? null : Arrays.asList(value));
            return this;
        }

        public Builder setAdsAdSystem(String value) {
            fields.put("ads_ad_system", value);
            return this;
        }

        public Builder setAdsAdStartMs(long value) {
            fields.put("ads_ad_start_ms", value);
            return this;
        }

        public Builder setAdsAdAdvertiser(String value) {
            fields.put("ads_ad_advertiser", value);
            return this;
        }

        public Builder setAdsAdContentType(String value) {
            fields.put("ads_ad_content_type", value);
            return this;
        }

        public Builder setAdsAdIsci(String value) {
            fields.put("ads_ad_isci", value);
            return this;
        }

        public Builder setAdsAdCreativeId(String value) {
            fields.put("ads_ad_creative_id", value);
            return this;
        }

        public Builder setAdsAdDuration(double value) {
            fields.put("ads_ad_duration", value);
            return this;
        }

        public Builder setAdsAdTitle(String value) {
            fields.put("ads_ad_title", value);
            return this;
        }

        public Builder setAdsAdMediaUrlDomain(String value) {
            fields.put("ads_ad_media_url_domain", value);
            return this;
        }

        public Builder setAdsAdAudibleDuration(double value) {
            fields.put("ads_ad_audible_duration", value);
            return this;
        }

        public Builder setAdsAdPlayDuration(double value) {
            fields.put("ads_ad_play_duration", value);
            return this;
        }

        public Builder setAdsAdSkipped(boolean value) {
            fields.put("ads_ad_skipped", value);
            return this;
        }

        public Builder setAdsAdInteraction(boolean value) {
            fields.put("ads_ad_interaction", value);
            return this;
        }

        public Builder setAdsAdSkipTimeOffset(long value) {
            fields.put("ads_ad_skip_time_offset", value);
            return this;
        }

        public Builder setAdsPodAdCount(int value) {
            fields.put("ads_pod_ad_count", value);
            return this;
        }

        public Builder setAdsPodDuration(double value) {
            fields.put("ads_pod_duration", value);
            return this;
        }

        public Builder setAdsPodHost(String value) {
            fields.put("ads_pod_host", value);
            return this;
        }

        public Builder setAdPodType(AdPodType value) {
            fields.put("ads_pod_type", value);
            return this;
        }

        public Builder setAdsPodRequestMs(long value) {
            fields.put("ads_pod_request_ms", value);
            return this;
        }

        public Builder setAdsPodRequestMode(AdsPodRequestMode value) {
            fields.put("ads_pod_request_mode", value);
            return this;
        }

        public Builder setAdsPodTimeOffset(long value) {
            fields.put("ads_pod_time_offset", value);
            return this;
        }

        public AdInsight build() {
            return new AdInsight(fields);
        }
    }
}
