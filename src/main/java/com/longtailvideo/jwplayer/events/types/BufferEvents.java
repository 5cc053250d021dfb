/*
 * Defines a single event, "bufferChange", tied to the VideoPlayerEvents buffer change listener.
 * getEventName and getListenerClass return the values the constructor stored, which lets the
 * constant serve as an EventRegistry key.
 */
package com.longtailvideo.jwplayer.events.types;

import com.jwplayer.pub.api.events.EventListener;
import com.jwplayer.pub.api.events.listeners.VideoPlayerEvents;

import events.EventType;

public enum BufferEvents implements EventType {
    /**
     * Separate from PlayerEvents.BUFFER, whose name is "buffer" and whose listener is
     * OnBufferListener.
     */
    BUFFER_CHANGE("bufferChange", VideoPlayerEvents.OnBufferChangeListener.class);

    private String eventName;
    private Class<? extends EventListener> listenerClass;

    private BufferEvents(String type, Class<? extends EventListener> listenerClass) {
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
