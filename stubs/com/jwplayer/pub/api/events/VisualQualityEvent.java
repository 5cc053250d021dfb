// Stand-in for the JW Player SDK, written for this build (the SDK is not served).
package com.jwplayer.pub.api.events;

import com.jwplayer.pub.api.JWPlayer;
import com.jwplayer.pub.api.media.adaptive.QualityLevel;

/** Event passed to listeners registered for it on the player. */
public class VisualQualityEvent extends Event {
    private final QualityLevel qualityLevel;
    private final String reason;
    private final String mode;

    public VisualQualityEvent(JWPlayer player, QualityLevel qualityLevel, String reason, String mode) {
        super(player);
        this.qualityLevel = qualityLevel;
        this.reason = reason;
        this.mode = mode;
    }

    public QualityLevel getQualityLevel() {
        return qualityLevel;
    }

    public String getReason() {
        return reason;
    }

    public String getMode() {
        return mode;
    }
}
