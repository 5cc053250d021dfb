// Stand-in for the JW Player SDK, written for this build (the SDK is not served).
package com.jwplayer.pub.api.events;

import com.jwplayer.pub.api.JWPlayer;

/** Event passed to listeners registered for it on the player. */
public class ProgramDateTimeEvent extends Event {
    private final String tag;
    private final double startTime;
    private final double endTime;
    private final java.util.Date programDateTime;

    public ProgramDateTimeEvent(JWPlayer player, String tag, double startTime, double endTime, java.util.Date programDateTime) {
        super(player);
        this.tag = tag;
        this.startTime = startTime;
        this.endTime = endTime;
        this.programDateTime = programDateTime;
    }

    public String getTag() {
        return tag;
    }

    public double getStartTime() {
        return startTime;
    }

    public double getEndTime() {
        return endTime;
    }

    public java.util.Date getProgramDateTime() {
        return programDateTime;
    }
}
