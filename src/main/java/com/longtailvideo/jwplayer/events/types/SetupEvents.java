/*
 * Defines the player setup events: setup, ready and setup error. READY and SETUP_ERROR use
 * VideoPlayerEvents listeners, while SETUP alone maps to InternalEvents.OnSetupListener. Each pair
 * is stored by the constructor and returned unchanged by the final getters for EventRegistry
 * keying.
 */
package com.longtailvideo.jwplayer.events.types;

import com.jwplayer.internal.events.listeners.InternalEvents;
import com.jwplayer.pub.api.events.EventListener;
import com.jwplayer.pub.api.events.listeners.VideoPlayerEvents;

import events.EventType;

public enum SetupEvents implements EventType {
    SETUP("setup", InternalEvents.OnSetupListener.class),
    READY("ready", VideoPlayerEvents.OnReadyListener.class),
    SETUP_ERROR("setupError", VideoPlayerEvents.OnSetupErrorListener.class);

    private String eventName;
    private Class<? extends EventListener> listenerClass;

    private SetupEvents(String type, Class<? extends EventListener> listenerClass) {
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
