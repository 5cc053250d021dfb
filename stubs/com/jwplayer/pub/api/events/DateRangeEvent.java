// Stand-in for the JW Player SDK, written for this build (the SDK is not served).
package com.jwplayer.pub.api.events;

import com.jwplayer.pub.api.JWPlayer;

/** Event passed to listeners registered for it on the player. */
public class DateRangeEvent extends Event {
    private final java.util.Map<String, String> properties;
    private final String tag;
    private final double startTime;
    private final double endTime;
    private final String id;
    private final java.util.Date startDate;
    private final double plannedDuration;

    public DateRangeEvent(JWPlayer player, java.util.Map<String, String> properties, String tag, double startTime, double endTime, String id, java.util.Date startDate, double plannedDuration) {
        super(player);
        this.properties = properties;
        this.tag = tag;
        this.startTime = startTime;
        this.endTime = endTime;
        this.id = id;
        this.startDate = startDate;
        this.plannedDuration = plannedDuration;
    }

    public java.util.Map<String, String> getProperties() {
        return properties;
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

    public String getId() {
        return id;
    }

    public java.util.Date getStartDate() {
        return startDate;
    }

    public double getPlannedDuration() {
        return plannedDuration;
    }
}
