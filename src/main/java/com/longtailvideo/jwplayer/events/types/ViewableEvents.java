/*
 * Defines the single viewability event, pairing the name "viewable" with the VideoPlayerEvents
 * viewable listener interface. The constructor stores the pair and the final getters return it, so
 * this constant can key listeners in an EventRegistry.
 */
package com.longtailvideo.jwplayer.events.types;

import com.jwplayer.pub.api.events.EventListener;
import com.jwplayer.pub.api.events.listeners.VideoPlayerEvents;

import events.EventType;

public enum ViewableEvents implements EventType {
    VIEWABLE("viewable", VideoPlayerEvents.OnViewableListener.class);

    private String eventName;
    private Class<? extends EventListener> listenerClass;

    private ViewableEvents(String type, Class<? extends EventListener> listenerClass) {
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
