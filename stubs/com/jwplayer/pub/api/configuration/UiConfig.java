// Stand-in for the JW Player SDK, written for this build (the SDK is not served).
package com.jwplayer.pub.api.configuration;

import java.util.Collections;
import java.util.EnumSet;
import java.util.Set;
import com.jwplayer.pub.api.UiGroup;

/** Which groups of the built-in player UI are shown. */
public class UiConfig {
    private final Set<UiGroup> displayed;

    private UiConfig(Builder builder) {
        this.displayed = Collections.unmodifiableSet(EnumSet.copyOf(builder.displayed));
    }

    public boolean isDisplayed(UiGroup group) {
        return displayed.contains(group);
    }

    public boolean isMenuDisplayed() {
        return isDisplayed(UiGroup.SETTINGS_MENU);
    }

    public boolean isPlaylistDisplayed() {
        return isDisplayed(UiGroup.PLAYLIST);
    }

    public boolean isChapterMenuDisplayed() {
        return isDisplayed(UiGroup.CHAPTERS);
    }

    public boolean isCastingMenuDisplayed() {
        return isDisplayed(UiGroup.CASTING_MENU);
    }

    public boolean isAdsControlsDisplayed() {
        return isDisplayed(UiGroup.ADS_CONTROL);
    }

    public static class Builder {
        private final EnumSet<UiGroup> displayed = EnumSet.noneOf(UiGroup.class);

        public Builder displayAllControls() {
            displayed.addAll(EnumSet.allOf(UiGroup.class));
            return this;
        }

        public Builder hide(UiGroup group) {
            displayed.remove(group);
            return this;
        }

        public Builder show(UiGroup group) {
            displayed.add(group);
            return this;
        }

        public UiConfig build() {
            return new UiConfig(this);
        }
    }
}
