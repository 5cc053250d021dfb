/*
 * Groups the three caption events, the caption list, a change of the selected captions, and
 * caption text, binding each name string to its VideoPlayerEvents listener interface. The
 * constructor stores each pair once, and the two final getters read it back for an EventRegistry
 * keyed by this enum.
 */
package com.longtailvideo.jwplayer.events.types;

import com.jwplayer.pub.api.events.EventListener;
import com.jwplayer.pub.api.events.listeners.VideoPlayerEvents;

import events.EventType;

public enum CaptionEvents implements EventType {
    CAPTIONS_LIST("captionsList", VideoPlayerEvents.OnCaptionsListListener.class),
    CAPTIONS_CHANGED("captionsChanged", VideoPlayerEvents.OnCaptionsChangedListener.class),
    CAPTION_TEXT("captionText", VideoPlayerEvents.OnCaptionTextListener.class);

    private String eventName;
    private Class<? extends EventListener> listenerClass;

    private CaptionEvents(String type, Class<? extends EventListener> listenerClass) {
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
