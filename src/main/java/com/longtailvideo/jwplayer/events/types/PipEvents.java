/*
 * Defines the picture-in-picture open and close events, each tied to a PipPluginEvents listener
 * interface. The names "open" and "close" also appear in RelatedEvents, so the name string alone
 * does not identify which enum, and so which listener class, an event belongs to.
 */
package com.longtailvideo.jwplayer.events.types;

import com.jwplayer.pub.api.events.EventListener;
import com.jwplayer.pub.api.events.listeners.PipPluginEvents;

import events.EventType;

public enum PipEvents implements EventType {
    OPEN("open", PipPluginEvents.OnPipOpenListener.class),
    CLOSE("close", PipPluginEvents.OnPipCloseListener.class);

    private String eventName;
    private Class<? extends EventListener> listenerClass;

    private PipEvents(String type, Class<? extends EventListener> listenerClass) {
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
