// Stand-in for the JW Player SDK, written for this build (the SDK is not served).
package com.jwplayer.pub.api.media.ads;

import java.util.ArrayList;
import java.util.List;

/** One scheduled ad break. The stand-in never plays it: no ad is served. */
public class AdBreak {
    private final List<String> tag;
    private final String offset;

    private AdBreak(Builder builder) {
        this.tag = builder.tag;
        this.offset = builder.offset;
    }

    public List<String> getTag() {
        return tag;
    }

    public String getOffset() {
        return offset;
    }

    public static class Builder {
        private List<String> tag = new ArrayList<>();
        private String offset = "pre";

        public Builder tag(String tag) {
            this.tag = new ArrayList<>();
            this.tag.add(tag);
            return this;
        }

        public Builder offset(String offset) {
            this.offset = offset;
            return this;
        }

        public AdBreak build() {
            return new AdBreak(this);
        }
    }
}
