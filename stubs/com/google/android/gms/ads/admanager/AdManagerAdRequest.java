/* Stand-in for Google Mobile Ads (com.google.android.gms.ads), written for this build: only the
 * classes and members the app calls. It serves no ad: every load ends in "no fill". */
package com.google.android.gms.ads.admanager;

import com.google.android.gms.ads.AdRequest;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/** An Ad Manager request with custom targeting and a publisher-provided id. */
public final class AdManagerAdRequest extends AdRequest {
    private final Map<String, String> customTargeting;
    private final String publisherProvidedId;

    private AdManagerAdRequest(Map<String, String> customTargeting, String publisherProvidedId) {
        this.customTargeting = Collections.unmodifiableMap(new LinkedHashMap<>(customTargeting));
        this.publisherProvidedId = publisherProvidedId;
    }

    /** Builds an {@link AdManagerAdRequest}. */
    public static final class Builder extends AdRequest.Builder {
        private final Map<String, String> customTargeting = new LinkedHashMap<>();
        private String publisherProvidedId;

        public Builder addCustomTargeting(String key, String value) {
            customTargeting.put(key, value);
            return this;
        }

        public Builder setPublisherProvidedId(String publisherProvidedId) {
            this.publisherProvidedId = publisherProvidedId;
            return this;
        }

        @Override
        public AdManagerAdRequest build() {
            return new AdManagerAdRequest(customTargeting, publisherProvidedId);
        }
    }
}
