// Stand-in for the JW Player SDK, written for this build (the SDK is not served).
package com.jwplayer.pub.api.events;

import com.jwplayer.pub.api.JWPlayer;

/** Event passed to listeners registered for it on the player. */
public class ViewableEvent extends Event {
    private final int viewable;

    public ViewableEvent(JWPlayer player, int viewable) {
        super(player);
        this.viewable = viewable;
    }

    public int getViewable() {
        return viewable;
    }
}
