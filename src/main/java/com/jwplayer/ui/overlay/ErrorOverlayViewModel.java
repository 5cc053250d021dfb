/*
 * Drives an error overlay from player events. Setup errors and playback errors each put their
 * message and code into the two g0_2 holders and then make the overlay's UI layer visible. A new
 * playlist item hides the layer and puts back the empty message and the -1 code. attach registers
 * this object on the three event sources and seeds the holders, detach unregisters it, and release
 * drops the sources, so detach has to run before release.
 */
package com.jwplayer.ui.overlay;

import androidx.annotation.NonNull;

import com.jwplayer.pub.api.configuration.PlayerConfig;
import com.jwplayer.pub.api.events.ErrorEvent;
import com.jwplayer.pub.api.events.PlaylistItemEvent;
import com.jwplayer.pub.api.events.SetupErrorEvent;
import com.jwplayer.pub.api.events.listeners.VideoPlayerEvents;
import com.jwplayer.pub.ui.viewmodels.ErrorViewModel;
import com.longtailvideo.jwplayer.events.types.PlayerEvents;
import com.longtailvideo.jwplayer.events.types.PlaylistEvents;
import com.longtailvideo.jwplayer.events.types.SetupEvents;

import player.events.EventBus;
import player.events.EventSource;
import player.events.PlayerErrorEventSource;
import player.events.PlaylistEventSource;

public final class ErrorOverlayViewModel extends ControlsAwareViewModel implements VideoPlayerEvents.OnErrorListener, VideoPlayerEvents.OnPlaylistItemListener, VideoPlayerEvents.OnSetupErrorListener, ErrorViewModel {
    private PlayerErrorEventSource errorEvents;
    private PlaylistEventSource playlistEvents;
    private EventSource setupEvents;
    /**
     * The view reads these holders through getErrorMessage and getErrorCode, which return these
     * same objects typed as c0_2.
     */
    private androidx.lifecycle.g0_2<String> errorMessage;
    private androidx.lifecycle.g0_2<Integer> errorCode;

    public ErrorOverlayViewModel(@NonNull EventSource eventSource, @NonNull EventBus eventBus, @NonNull PlayerErrorEventSource errorEventSource, @NonNull PlaylistEventSource playlistEventSource) {
        super(eventBus);
        this.errorEvents = errorEventSource;
        this.playlistEvents = playlistEventSource;
        this.setupEvents = eventSource;
        this.errorMessage = new androidx.lifecycle.g0_2<>();
        this.errorCode = new androidx.lifecycle.g0_2<>();
    }

    @Override
    public final void attach(PlayerConfig playerConfig) {
        super.attach(playerConfig);
        this.setupEvents.addListener(SetupEvents.SETUP_ERROR, this);
        this.errorEvents.addListener(PlayerEvents.ERROR, this);
        this.playlistEvents.addListener(PlaylistEvents.PLAYLIST_ITEM, this);
        this.errorMessage.q("");
        // -1 is the code held while no error has arrived since attach or the last playlist item;
        // onPlaylistItem hands back the same empty-message and -1 pair.
        this.errorCode.q(-1);
    }

    @Override
    public final void detach() {
        super.detach();
        this.setupEvents.removeListener(SetupEvents.SETUP_ERROR, this);
        this.errorEvents.removeListener(PlayerEvents.ERROR, this);
        this.playlistEvents.removeListener(PlaylistEvents.PLAYLIST_ITEM, this);
    }

    @Override
    public final void release() {
        super.release();
        this.errorEvents = null;
        this.playlistEvents = null;
        this.setupEvents = null;
    }

    @Override
    @NonNull
    public final androidx.lifecycle.c0_2<Integer> getErrorCode() {
        // Returns the holder itself under its c0_2 type, so the view reads the very object the
        // event handlers write to.
        return this.errorCode;
    }

    @Override
    @NonNull
    public final androidx.lifecycle.c0_2<String> getErrorMessage() {
        return this.errorMessage;
    }

    @Override
    public final void onError(ErrorEvent errorEvent) {
        this.errorMessage.q(errorEvent.getMessage());
        // Player errors read getErrorCode, whereas onSetupError reads getCode from its own event
        // type; both values end up in the same holder.
        this.errorCode.q(Integer.valueOf(errorEvent.getErrorCode()));
        setUiLayerVisibility(Boolean.TRUE);
    }

    @Override
    public final void onPlaylistItem(PlaylistItemEvent playlistItemEvent) {
        // The layer is hidden before the message and code are cleared, the reverse of the error
        // handlers, which fill the holders first and show the layer last.
        setUiLayerVisibility(Boolean.FALSE);
        this.errorMessage.q("");
        this.errorCode.q(-1);
    }

    @Override
    public final void onSetupError(SetupErrorEvent setupErrorEvent) {
        this.errorMessage.q(setupErrorEvent.getMessage());
        this.errorCode.q(Integer.valueOf(setupErrorEvent.getCode()));
        setUiLayerVisibility(Boolean.TRUE);
    }
}
