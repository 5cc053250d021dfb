// Stand-in for the JW Player SDK, written for this build (the SDK is not served).
package com.jwplayer.pub.api.events;

import com.jwplayer.pub.api.JWPlayer;
import com.jwplayer.pub.api.media.captions.CaptionText;

/** Event passed to listeners registered for it on the player. */
public class CaptionTextEvent extends Event {
    private final java.util.List<CaptionText> captionTexts;

    public CaptionTextEvent(JWPlayer player, java.util.List<CaptionText> captionTexts) {
        super(player);
        this.captionTexts = captionTexts;
    }

    public java.util.List<CaptionText> getCaptionTexts() {
        return captionTexts;
    }
}
