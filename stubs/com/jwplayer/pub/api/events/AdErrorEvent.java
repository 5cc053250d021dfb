// Stand-in for the JW Player SDK, written for this build (the SDK is not served).
package com.jwplayer.pub.api.events;

import com.jwplayer.pub.api.JWPlayer;

/** Event passed to listeners registered for it on the player. */
public class AdErrorEvent extends Event {
    private final String tag;
    private final String message;

    public AdErrorEvent(JWPlayer player, String tag, String message) {
        super(player);
        this.tag = tag;
        this.message = message;
    }

    public String getTag() {
        return tag;
    }

    public String getMessage() {
        return message;
    }
}
