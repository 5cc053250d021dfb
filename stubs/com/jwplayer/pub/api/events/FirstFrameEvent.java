// Stand-in for the JW Player SDK, written for this build (the SDK is not served).
package com.jwplayer.pub.api.events;

import com.jwplayer.pub.api.JWPlayer;

/** Event passed to listeners registered for it on the player. */
public class FirstFrameEvent extends Event {
    private final double loadTime;

    public FirstFrameEvent(JWPlayer player, double loadTime) {
        super(player);
        this.loadTime = loadTime;
    }

    public double getLoadTime() {
        return loadTime;
    }
}
