/*
 * Groups the control-related events: controls, display clicks and control bar visibility, each
 * bound to a VideoPlayerEvents listener interface. The constructor stores the name and class per
 * constant, and the final getters return them so an EventRegistry can use these constants as keys.
 */
package com.longtailvideo.jwplayer.events.types;

import com.jwplayer.pub.api.events.EventListener;
import com.jwplayer.pub.api.events.listeners.VideoPlayerEvents;

import events.EventType;

public enum ControlEvents implements EventType {
    CONTROLS("controls", VideoPlayerEvents.OnControlsListener.class),
    DISPLAY_CLICK("displayClick", VideoPlayerEvents.OnDisplayClickListener.class),
    /**
     * The name is spelled "controlbarVisibility" with a lowercase b, while the listener class uses
     * ControlBar; getEventName returns the string as written.
     */
    CONTROLBAR_VISIBILITY("controlbarVisibility", VideoPlayerEvents.OnControlBarVisibilityListener.class);

    private String eventName;
    private Class<? extends EventListener> listenerClass;

    private ControlEvents(String type, Class<? extends EventListener> listenerClass) {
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
