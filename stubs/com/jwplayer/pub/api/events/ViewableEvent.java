// Stand-in for the JW Player SDK, written for this build (the SDK is not served).
package com.jwplayer.pub.api.events;

import com.jwplayer.pub.api.JWPlayer;

/** Event passed to listeners registered for it on the player. */
public class ViewableEvent extends Event {
    private final boolean viewability;

    public ViewableEvent(JWPlayer player, boolean viewability) {
        super(player);
        this.viewability = viewability;
    }

    public boolean getViewability() {
        return viewability;
    }
}
