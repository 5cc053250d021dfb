/*
 * Immutable value for one downloadable track choice. It carries the label, bitrate and type that
 * the MediaDownloadOption interface exposes, plus the TrackGroup and track index.
 * MediaDownloader.applyTrackOptions casts each chosen option back to this class and turns that
 * pair into a TrackSelectionOverride.
 */
package app.download4;

import androidx.media3.common.TrackGroup;

import com.jwplayer.pub.api.offline.MediaDownloadOption;
import com.jwplayer.pub.api.offline.MediaDownloadType;

public final class DownloadOption implements MediaDownloadOption {

    /**
     * The group and the index within it together name exactly one track, the one a
     * TrackSelectionOverride built from this option pins.
     */
    public final TrackGroup format;
    public final int index;

    public final String label;
    public final String bitrate;
    public final MediaDownloadType type;

    public DownloadOption(String label, String bitrate, MediaDownloadType type, TrackGroup format, int index) {
        this.label = label;
        this.bitrate = bitrate;
        this.type = type;
        this.format = format;
        this.index = index;
    }

    @Override
    public final String getBitrate() {
        return this.bitrate;
    }

    @Override
    public final String getLabel() {
        return this.label;
    }

    @Override
    public final MediaDownloadType getType() {
        return this.type;
    }

    /**
     * Only label, bitrate and type are printed; the track group and index are left out of the
     * text.
     */
    @Override
    public final String toString() {
        return "MediaDownloadOption{"
                + "label='"
                + this.label
                + '\''
                + ", bitrate='"
                + this.bitrate
                + '\''
                + ", type="
                + this.type
                + '}';
    }
}
