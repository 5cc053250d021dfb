// Stand-in for the JW Player SDK, written for this build (the SDK is not served).
package com.jwplayer.pub.api.media.adaptive;

/** One quality (rendition) of the stream; levels sort by bitrate. */
public class QualityLevel implements Comparable<QualityLevel> {
    private final String label;
    private final int width;
    private final int height;
    private final int bitrate;
    private final int trackIndex;

    private QualityLevel(Builder builder) {
        this.label = builder.label;
        this.width = builder.width;
        this.height = builder.height;
        this.bitrate = builder.bitrate;
        this.trackIndex = builder.playlistPosition;
    }

    public String getLabel() {
        return label;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public int getBitrate() {
        return bitrate;
    }

    /** Position of the level in the stream's level list. */
    public int getTrackIndex() {
        return trackIndex;
    }

    @Override
    public int compareTo(QualityLevel other) {
        return Integer.compare(bitrate, other.bitrate);
    }

    public static class Builder {
        private String label;
        private int width;
        private int height;
        private int bitrate;
        private int playlistPosition = -1;

        public Builder label(String label) {
            this.label = label;
            return this;
        }

        public Builder width(int width) {
            this.width = width;
            return this;
        }

        public Builder height(int height) {
            this.height = height;
            return this;
        }

        public Builder bitrate(int bitrate) {
            this.bitrate = bitrate;
            return this;
        }

        public Builder playlistPosition(int playlistPosition) {
            this.playlistPosition = playlistPosition;
            return this;
        }

        public QualityLevel build() {
            return new QualityLevel(this);
        }
    }
}
