/*
 * Defines the single fullscreen event, pairing the name "fullscreen" with the VideoPlayerEvents
 * fullscreen listener interface. As with the other event enums here, the constructor stores the
 * pair and the final getters return it, so the constant can key an EventRegistry.
 */
package com.longtailvideo.jwplayer.events.types;

import com.jwplayer.pub.api.events.EventListener;
import com.jwplayer.pub.api.events.listeners.VideoPlayerEvents;

import events.EventType;

public enum FullscreenEvents implements EventType {
    FULLSCREEN("fullscreen", VideoPlayerEvents.OnFullscreenListener.class);

    private String eventName;
    private Class<? extends EventListener> listenerClass;

    private FullscreenEvents(String type, Class<? extends EventListener> listenerClass) {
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
