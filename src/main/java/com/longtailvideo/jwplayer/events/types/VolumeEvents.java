/*
 * Defines the audio level events: mute and volume, each bound to its own VideoPlayerEvents
 * listener interface. Because muting is a separate constant, a volume listener is keyed apart from
 * a mute listener, and the final getters return each stored pair.
 */
package com.longtailvideo.jwplayer.events.types;

import com.jwplayer.pub.api.events.EventListener;
import com.jwplayer.pub.api.events.listeners.VideoPlayerEvents;

import events.EventType;

public enum VolumeEvents implements EventType {
    MUTE("mute", VideoPlayerEvents.OnMuteListener.class),
    VOLUME("volume", VideoPlayerEvents.OnVolumeListener.class);

    private String eventName;
    private Class<? extends EventListener> listenerClass;

    private VolumeEvents(String type, Class<? extends EventListener> listenerClass) {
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
