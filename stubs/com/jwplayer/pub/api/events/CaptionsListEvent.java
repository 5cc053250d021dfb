// Stand-in for the JW Player SDK, written for this build (the SDK is not served).
package com.jwplayer.pub.api.events;

import com.jwplayer.pub.api.JWPlayer;
import com.jwplayer.pub.api.media.captions.Caption;

/** Event passed to listeners registered for it on the player. */
public class CaptionsListEvent extends Event {
    private final java.util.List<Caption> captions;
    private final int currentCaptionIndex;

    public CaptionsListEvent(JWPlayer player, java.util.List<Caption> captions, int currentCaptionIndex) {
        super(player);
        this.captions = captions;
        this.currentCaptionIndex = currentCaptionIndex;
    }

    public java.util.List<Caption> getCaptions() {
        return captions;
    }

    public int getCurrentCaptionIndex() {
        return currentCaptionIndex;
    }
}
