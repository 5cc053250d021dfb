// Stand-in for the JW Player SDK, written for this build (the SDK is not served).
package com.jwplayer.pub.api.events;

import com.jwplayer.pub.api.JWPlayer;

/** Event passed to listeners registered for it on the player. */
public class LevelsChangedEvent extends Event {
    private final int currentQualityIndex;

    public LevelsChangedEvent(JWPlayer player, int currentQualityIndex) {
        super(player);
        this.currentQualityIndex = currentQualityIndex;
    }

    public int getCurrentQualityIndex() {
        return currentQualityIndex;
    }
}
