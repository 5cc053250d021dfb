// Stand-in for the JW Player SDK, written for this build (the SDK is not served).
package com.jwplayer.pub.api.media.captions;

/** A text track (captions, chapters or thumbnails) of a playlist item. */
public class Caption {
    private final String file;
    private final String label;
    private final CaptionType kind;
    private final boolean isDefault;

    private Caption(Builder builder) {
        this.file = builder.file;
        this.label = builder.label;
        this.kind = builder.kind;
        this.isDefault = builder.isDefault;
    }

    public String getFile() {
        return file;
    }

    public String getLabel() {
        return label;
    }

    public CaptionType getKind() {
        return kind;
    }

    public boolean isDefault() {
        return isDefault;
    }

    public static class Builder {
        private String file;
        private String label;
        private CaptionType kind = CaptionType.CAPTIONS;
        private boolean isDefault;

        public Builder file(String file) {
            this.file = file;
            return this;
        }

        public Builder label(String label) {
            this.label = label;
            return this;
        }

        public Builder kind(CaptionType kind) {
            this.kind = kind;
            return this;
        }

        public Builder isDefault(boolean isDefault) {
            this.isDefault = isDefault;
            return this;
        }

        public Caption build() {
            return new Caption(this);
        }
    }
}
