/*
 * Defines the related-content events open, close and play, each bound to a RelatedPluginEvents
 * listener interface. All three names are shared with other enums here, "open" and "close" with
 * PipEvents and "play" with PlayerEvents, so only the enum type tells them apart.
 */
package com.longtailvideo.jwplayer.events.types;

import com.jwplayer.pub.api.events.EventListener;
import com.jwplayer.pub.api.events.listeners.RelatedPluginEvents;

import events.EventType;

public enum RelatedEvents implements EventType {
    OPEN("open", RelatedPluginEvents.OnRelatedOpenListener.class),
    CLOSE("close", RelatedPluginEvents.OnRelatedCloseListener.class),
    PLAY("play", RelatedPluginEvents.OnRelatedPlayListener.class);

    private String eventName;
    private Class<? extends EventListener> listenerClass;

    private RelatedEvents(String type, Class<? extends EventListener> listenerClass) {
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
