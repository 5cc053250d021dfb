// Stand-in for the JW Player SDK, written for this build (the SDK is not served).
package com.jwplayer.pub.api.events;

import com.jwplayer.pub.api.JWPlayer;

/** Event passed to listeners registered for it on the player. */
public class ReadyEvent extends Event {
    private final double setupTime;

    public ReadyEvent(JWPlayer player, double setupTime) {
        super(player);
        this.setupTime = setupTime;
    }

    public double getSetupTime() {
        return setupTime;
    }
}
