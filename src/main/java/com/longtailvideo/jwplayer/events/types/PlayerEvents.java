/*
 * Lists the core playback events: state changes such as play, pause, buffer, idle and complete,
 * plus first frame, error, warning and playback rate changes. Each constant binds a name string to
 * its VideoPlayerEvents listener interface, and the final getters return that pair so the
 * constants can key an EventRegistry.
 */
package com.longtailvideo.jwplayer.events.types;

import com.jwplayer.pub.api.events.EventListener;
import com.jwplayer.pub.api.events.listeners.VideoPlayerEvents;

import events.EventType;

public enum PlayerEvents implements EventType {
    /**
     * "play" is also the name of RelatedEvents.PLAY, which maps to a different listener class, so
     * the name must be read together with its enum type.
     */
    PLAY("play", VideoPlayerEvents.OnPlayListener.class),
    PAUSE("pause", VideoPlayerEvents.OnPauseListener.class),
    BUFFER("buffer", VideoPlayerEvents.OnBufferListener.class),
    IDLE("idle", VideoPlayerEvents.OnIdleListener.class),
    COMPLETE("complete", VideoPlayerEvents.OnCompleteListener.class),
    FIRST_FRAME("firstFrame", VideoPlayerEvents.OnFirstFrameListener.class),
    /**
     * Errors and warnings are separate constants with separate listener interfaces, so a listener
     * registered for one is keyed apart from the other.
     */
    ERROR("error", VideoPlayerEvents.OnErrorListener.class),
    WARNING("warning", VideoPlayerEvents.OnWarningListener.class),
    PLAYBACK_RATE_CHANGED("playbackRateChanged", VideoPlayerEvents.OnPlaybackRateChangedListener.class);

    private String eventName;
    private Class<? extends EventListener> listenerClass;

    private PlayerEvents(String type, Class<? extends EventListener> listenerClass) {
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
