// Stand-in for the JW Player SDK, written for this build (the SDK is not served).
package com.jwplayer.pub.api.events;

import com.jwplayer.pub.api.JWPlayer;

/** Event passed to listeners registered for it on the player. */
public class BeforePlayEvent extends Event {
    private final String tag;

    public BeforePlayEvent(JWPlayer player, String tag) {
        super(player);
        this.tag = tag;
    }

    public String getTag() {
        return tag;
    }
}
