/* Stand-in for the Brightcove Player SDK (com.brightcove.player), written for this build:
 * only the classes and members the app calls. */
package com.brightcove.player.model;

/** A point in a video where something (an ad break) is scheduled. */
public class CuePoint {
    private final long position;
    private final String type;

    public CuePoint(long position, String type) {
        this.position = position;
        this.type = type;
    }

    public long getPositionLong() {
        return position;
    }

    public String getType() {
        return type;
    }
}
