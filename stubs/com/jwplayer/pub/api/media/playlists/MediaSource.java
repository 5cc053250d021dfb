// Stand-in for the JW Player SDK, written for this build (the SDK is not served).
package com.jwplayer.pub.api.media.playlists;

/** One source (file) of a playlist item. */
public class MediaSource {
    private final String file;
    private final String label;
    private final boolean isDefault;

    private MediaSource(Builder builder) {
        this.file = builder.file;
        this.label = builder.label;
        this.isDefault = builder.isDefault;
    }

    public String getFile() {
        return file;
    }

    public String getLabel() {
        return label;
    }

    public boolean isDefault() {
        return isDefault;
    }

    public static class Builder {
        private String file;
        private String label;
        private boolean isDefault;

        public Builder file(String file) {
            this.file = file;
            return this;
        }

        public Builder label(String label) {
            this.label = label;
            return this;
        }

        public Builder isDefault(boolean isDefault) {
            this.isDefault = isDefault;
            return this;
        }

        public MediaSource build() {
            return new MediaSource(this);
        }
    }
}
