// Stand-in for the JW Player SDK, written for this build (the SDK is not served).
package com.jwplayer.pub.api.events;

import com.jwplayer.pub.api.JWPlayer;

/** Event passed to listeners registered for it on the player. */
public class CastEvent extends Event {
    private final boolean active;
    private final boolean available;
    private final String deviceName;

    public CastEvent(JWPlayer player, boolean active, boolean available, String deviceName) {
        super(player);
        this.active = active;
        this.available = available;
        this.deviceName = deviceName;
    }

    public boolean getActive() {
        return active;
    }

    public boolean getAvailable() {
        return available;
    }

    public String getDeviceName() {
        return deviceName;
    }
}
