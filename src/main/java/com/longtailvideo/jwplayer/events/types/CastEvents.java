/*
 * Defines one casting event whose name string "cast" maps to the OnCastListener interface from
 * CastingEvents rather than VideoPlayerEvents. The stored name and class are returned unchanged by
 * the getters, so the constant can key listeners in an EventRegistry.
 */
package com.longtailvideo.jwplayer.events.types;

import com.jwplayer.pub.api.events.EventListener;
import com.jwplayer.pub.api.events.listeners.CastingEvents;

import events.EventType;

public enum CastEvents implements EventType {
    CAST("cast", CastingEvents.OnCastListener.class);

    private String eventName;
    private Class<? extends EventListener> listenerClass;

    private CastEvents(String type, Class<? extends EventListener> listenerClass) {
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
