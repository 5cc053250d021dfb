// Stand-in for the JW Player SDK, written for this build (the SDK is not served).
package com.jwplayer.pub.api.events;

import com.jwplayer.pub.api.events.listeners.AdvertisingEvents;
import com.jwplayer.pub.api.events.listeners.VideoPlayerEvents;

/** Player event types; each names the listener interface that receives it. */
public enum EventType {
    /**
     * This stub lists only some event types, while the JW Player SDK enum also has constants such
     * as AD_PLAY, AD_PAUSE, AD_TIME and LEVELS, so code that names those will not compile against
     * this stub.
     */
    SETUP("setup", EventListener.class),
    SETUP_ERROR("setupError", VideoPlayerEvents.OnSetupErrorListener.class),
    READY("ready", VideoPlayerEvents.OnReadyListener.class),
    FIRST_FRAME("firstFrame", VideoPlayerEvents.OnFirstFrameListener.class),
    PLAY("play", VideoPlayerEvents.OnPlayListener.class),
    PAUSE("pause", VideoPlayerEvents.OnPauseListener.class),
    BUFFER("buffer", VideoPlayerEvents.OnBufferListener.class),
    IDLE("idle", VideoPlayerEvents.OnIdleListener.class),
    COMPLETE("complete", VideoPlayerEvents.OnCompleteListener.class),
    ERROR("error", VideoPlayerEvents.OnErrorListener.class),
    TIME("time", VideoPlayerEvents.OnTimeListener.class),
    SEEK("seek", VideoPlayerEvents.OnSeekListener.class),
    SEEKED("seeked", VideoPlayerEvents.OnSeekedListener.class),
    FULLSCREEN("fullscreen", VideoPlayerEvents.OnFullscreenListener.class),
    CONTROLS("controls", VideoPlayerEvents.OnControlsListener.class),
    MUTE("mute", VideoPlayerEvents.OnMuteListener.class),
    VOLUME("volume", VideoPlayerEvents.OnVolumeListener.class),
    PLAYLIST("playlist", VideoPlayerEvents.OnPlaylistListener.class),
    PLAYLIST_ITEM("playlistItem", VideoPlayerEvents.OnPlaylistItemListener.class),
    PLAYLIST_COMPLETE("playlistComplete", VideoPlayerEvents.OnPlaylistCompleteListener.class),
    CAPTIONS_LIST("captionsList", VideoPlayerEvents.OnCaptionsListListener.class),
    CAPTIONS_CHANGED("captionsChanged", VideoPlayerEvents.OnCaptionsChangedListener.class),
    AD_BREAK_START("adBreakStart", AdvertisingEvents.OnAdBreakStartListener.class),
    AD_BREAK_END("adBreakEnd", AdvertisingEvents.OnAdBreakEndListener.class),
    AD_CLICK("adClick", AdvertisingEvents.OnAdClickListener.class),
    AD_ERROR("adError", AdvertisingEvents.OnAdErrorListener.class);

    private final String name;
    private final Class<? extends EventListener> listenerClass;

    EventType(String name, Class<? extends EventListener> listenerClass) {
        this.name = name;
        this.listenerClass = listenerClass;
    }

    public String getName() {
        return name;
    }

    public Class<? extends EventListener> getListenerClass() {
        return listenerClass;
    }
}
