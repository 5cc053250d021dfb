/*
 * Defines the two audio track events, binding each event name string to its VideoPlayerEvents
 * listener interface. The getters return the pair stored by the constructor, so either constant
 * can act as an EventRegistry key and tell callers which listener type belongs to it.
 */
package com.longtailvideo.jwplayer.events.types;

import com.jwplayer.pub.api.events.EventListener;
import com.jwplayer.pub.api.events.listeners.VideoPlayerEvents;

import events.EventType;

public enum AudioEvents implements EventType {
    AUDIO_TRACKS("audioTracks", VideoPlayerEvents.OnAudioTracksListener.class),
    AUDIO_TRACK_CHANGED("audioTrackChanged", VideoPlayerEvents.OnAudioTrackChangedListener.class);

    private String eventName;
    private Class<? extends EventListener> listenerClass;

    private AudioEvents(String type, Class<? extends EventListener> listenerClass) {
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
