// Stand-in for the JW Player SDK, written for this build (the SDK is not served).
package com.jwplayer.pub.api.media.playlists;

import java.util.ArrayList;
import java.util.List;
import com.jwplayer.pub.api.media.ads.AdBreak;
import com.jwplayer.pub.api.media.ads.dai.ImaDaiSettings;
import com.jwplayer.pub.api.media.captions.Caption;

/** One item of the player's playlist. The builder keeps every value it is given. */
public class PlaylistItem {
    private final String file;
    private final String title;
    private final String description;
    private final String image;
    private final String mediaId;
    private final String recommendations;
    private final List<MediaSource> sources;
    private final List<Caption> tracks;
    private final List<AdBreak> adSchedule;
    private final ImaDaiSettings imaDaiSettings;

    private PlaylistItem(Builder builder) {
        this.file = builder.file;
        this.title = builder.title;
        this.description = builder.description;
        this.image = builder.image;
        this.mediaId = builder.mediaId;
        this.recommendations = builder.recommendations;
        this.sources = builder.sources;
        this.tracks = builder.tracks;
        this.adSchedule = builder.adSchedule;
        this.imaDaiSettings = builder.imaDaiSettings;
    }

    public String getFile() {
        return file;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getImage() {
        return image;
    }

    public String getMediaId() {
        return mediaId;
    }

    public String getRecommendations() {
        return recommendations;
    }

    public List<MediaSource> getSources() {
        return sources;
    }

    public List<Caption> getTracks() {
        return tracks;
    }

    public List<AdBreak> getAdSchedule() {
        return adSchedule;
    }

    public ImaDaiSettings getImaDaiSettings() {
        return imaDaiSettings;
    }

    public static class Builder {
        private String file;
        private String title;
        private String description;
        private String image;
        private String mediaId;
        private String recommendations;
        private List<MediaSource> sources = new ArrayList<>();
        private List<Caption> tracks = new ArrayList<>();
        private List<AdBreak> adSchedule = new ArrayList<>();
        private ImaDaiSettings imaDaiSettings;

        public Builder file(String file) {
            this.file = file;
            return this;
        }

        public Builder title(String title) {
            this.title = title;
            return this;
        }

        public Builder description(String description) {
            this.description = description;
            return this;
        }

        public Builder image(String image) {
            this.image = image;
            return this;
        }

        public Builder mediaId(String mediaId) {
            this.mediaId = mediaId;
            return this;
        }

        public Builder recommendations(String recommendations) {
            this.recommendations = recommendations;
            return this;
        }

        public Builder sources(List<MediaSource> sources) {
            this.sources = sources != null ? sources : new ArrayList<>();
            return this;
        }

        public Builder tracks(List<Caption> tracks) {
            this.tracks = tracks != null ? tracks : new ArrayList<>();
            return this;
        }

        public Builder adSchedule(List<AdBreak> adSchedule) {
            this.adSchedule = adSchedule != null ? adSchedule : new ArrayList<>();
            return this;
        }

        public Builder imaDaiSettings(ImaDaiSettings imaDaiSettings) {
            this.imaDaiSettings = imaDaiSettings;
            return this;
        }

        public PlaylistItem build() {
            return new PlaylistItem(this);
        }
    }
}
