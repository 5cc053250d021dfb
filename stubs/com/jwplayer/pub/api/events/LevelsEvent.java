// Stand-in for the JW Player SDK, written for this build (the SDK is not served).
package com.jwplayer.pub.api.events;

import com.jwplayer.pub.api.JWPlayer;
import com.jwplayer.pub.api.media.adaptive.QualityLevel;

/** Event passed to listeners registered for it on the player. */
public class LevelsEvent extends Event {
    private final java.util.List<QualityLevel> levels;
    private final int currentQualityIndex;

    public LevelsEvent(JWPlayer player, java.util.List<QualityLevel> levels, int currentQualityIndex) {
        super(player);
        this.levels = levels;
        this.currentQualityIndex = currentQualityIndex;
    }

    public java.util.List<QualityLevel> getLevels() {
        return levels;
    }

    public int getCurrentQualityIndex() {
        return currentQualityIndex;
    }
}
