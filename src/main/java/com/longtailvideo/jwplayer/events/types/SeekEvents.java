/*
 * Groups seeking and playback time events: seek, seeked and time, each tied to a VideoPlayerEvents
 * listener interface. The constructor stores each name and listener class, and the final getters
 * return them so the constants can serve as EventRegistry keys.
 */
package com.longtailvideo.jwplayer.events.types;

import com.jwplayer.pub.api.events.EventListener;
import com.jwplayer.pub.api.events.listeners.VideoPlayerEvents;

import events.EventType;

public enum SeekEvents implements EventType {
    SEEK("seek", VideoPlayerEvents.OnSeekListener.class),
    SEEKED("seeked", VideoPlayerEvents.OnSeekedListener.class),
    /**
     * TIME is kept in this enum with the seek events, though its listener is the general time
     * listener.
     */
    TIME("time", VideoPlayerEvents.OnTimeListener.class);

    private String eventName;
    private Class<? extends EventListener> listenerClass;

    private SeekEvents(String type, Class<? extends EventListener> listenerClass) {
        this.eventName = type;
        this.listenerClass = listenerClass;
    }

    @Override
    public final String getEventName() {
        return eventName;
    }

    @Override
    public final Class<? extends EventListener> getListenerClass() {
        return listenerClass;
    }
}
