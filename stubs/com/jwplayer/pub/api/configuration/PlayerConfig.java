// Stand-in for the JW Player SDK, written for this build (the SDK is not served).
package com.jwplayer.pub.api.configuration;

import java.util.ArrayList;
import java.util.List;
import com.jwplayer.pub.api.configuration.ads.AdvertisingConfig;
import com.jwplayer.pub.api.media.playlists.PlaylistItem;

/** Setup configuration of the player. The builder keeps every value it is given. */
public class PlayerConfig {
    private final List<PlaylistItem> playlist;
    private final UiConfig uiConfig;
    private final boolean autostart;
    private final AdvertisingConfig advertisingConfig;

    private PlayerConfig(Builder builder) {
        this.playlist = builder.playlist;
        this.uiConfig = builder.uiConfig;
        this.autostart = builder.autostart;
        this.advertisingConfig = builder.advertisingConfig;
    }

    public List<PlaylistItem> getPlaylist() {
        return playlist;
    }

    public UiConfig getUiConfig() {
        return uiConfig;
    }

    public Boolean getAutostart() {
        return autostart;
    }

    public AdvertisingConfig getAdvertisingConfig() {
        return advertisingConfig;
    }

    /** Index of the item to start with: always the first. */
    public Integer getPlaylistIndex() {
        return 0;
    }

    /** The player starts unmuted. */
    public Boolean getMute() {
        return false;
    }

    /**
     * In this stub the rates are a fixed list that the builder has no way to set, whereas the SDK
     * config returns the rates given to its builder.
     */
    public double[] getPlaybackRates() {
        return new double[] {0.5, 1.0, 1.5, 2.0};
    }

    /**
     * Fixed to true in this stub with no builder setter, whereas the SDK config reports the value
     * its builder was given.
     */
    public Boolean getDisplayTitle() {
        return true;
    }

    public Boolean getDisplayDescription() {
        return true;
    }

    /** Seconds before the end at which "next up" shows; -10 means 10 s before the end. */
    public Integer getNextUpOffset() {
        return -10;
    }

    /** No percentage offset: getNextUpOffset applies. */
    public Integer getNextUpOffsetPercentage() {
        return null;
    }

    public static class Builder {
        private List<PlaylistItem> playlist = new ArrayList<>();
        private UiConfig uiConfig = new UiConfig.Builder().displayAllControls().build();
        private boolean autostart;
        private AdvertisingConfig advertisingConfig;

        public Builder playlist(List<PlaylistItem> playlist) {
            this.playlist = playlist != null ? new ArrayList<>(playlist) : new ArrayList<>();
            return this;
        }

        public Builder uiConfig(UiConfig uiConfig) {
            this.uiConfig = uiConfig;
            return this;
        }

        public Builder autostart(boolean autostart) {
            this.autostart = autostart;
            return this;
        }

        public Builder advertisingConfig(AdvertisingConfig advertisingConfig) {
            this.advertisingConfig = advertisingConfig;
            return this;
        }

        public PlayerConfig build() {
            return new PlayerConfig(this);
        }
    }
}
