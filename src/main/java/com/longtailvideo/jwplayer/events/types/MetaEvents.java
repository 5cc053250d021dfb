/*
 * Defines two metadata events, general metadata and parsed metadata cues, each bound to a
 * VideoPlayerEvents listener interface. The getters return the name string and listener class
 * stored by the constructor, letting an EventRegistry be keyed by these constants.
 */
package com.longtailvideo.jwplayer.events.types;

import com.jwplayer.pub.api.events.EventListener;
import com.jwplayer.pub.api.events.listeners.VideoPlayerEvents;

import events.EventType;

public enum MetaEvents implements EventType {
    META("meta", VideoPlayerEvents.OnMetaListener.class),
    METADATA_CUE_PARSED("metadataCueParsed", VideoPlayerEvents.OnMetaDataCueParsedListener.class);

    private String eventName;
    private Class<? extends EventListener> listenerClass;

    private MetaEvents(String type, Class<? extends EventListener> listenerClass) {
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
