/*
 * Maps setup, player, playlist and ad events onto one uiState value and an isAdBreakActive flag.
 * Each handler sets its value outright with no check of the prior state, so the last event
 * received decides uiState: a pause during an ad break still gives PAUSED. uiState starts as
 * UNSET, setup resets it to IDLE, and both player errors and setup errors give ERROR.
 */
package com.jwplayer.ui.state;

import androidx.lifecycle.g0_2;

import com.jwplayer.events.types.EventListeners;
import com.jwplayer.events.types.SetupEvent;
import com.jwplayer.pub.api.UiState;
import com.jwplayer.pub.api.events.AdBreakEndEvent;
import com.jwplayer.pub.api.events.AdBreakStartEvent;
import com.jwplayer.pub.api.events.BufferEvent;
import com.jwplayer.pub.api.events.ErrorEvent;
import com.jwplayer.pub.api.events.IdleEvent;
import com.jwplayer.pub.api.events.PauseEvent;
import com.jwplayer.pub.api.events.PlayEvent;
import com.jwplayer.pub.api.events.PlaylistCompleteEvent;
import com.jwplayer.pub.api.events.PlaylistItemEvent;
import com.jwplayer.pub.api.events.SetupErrorEvent;
import com.jwplayer.pub.api.events.listeners.AdvertisingEvents;
import com.jwplayer.pub.api.events.listeners.VideoPlayerEvents;
import com.longtailvideo.jwplayer.events.types.AdEvents;
import com.longtailvideo.jwplayer.events.types.PlayerEvents;
import com.longtailvideo.jwplayer.events.types.PlaylistEvents;
import com.longtailvideo.jwplayer.events.types.SetupEvents;

import player.events.AdEventSource;
import player.events.EventSource;
import player.events.PlayerErrorEventSource;
import player.events.PlaylistEventSource;

public final class PlayerUiStateTracker implements EventListeners.OnSetupListener, AdvertisingEvents.OnAdBreakEndListener, AdvertisingEvents.OnAdBreakStartListener, VideoPlayerEvents.OnBufferListener, VideoPlayerEvents.OnErrorListener, VideoPlayerEvents.OnIdleListener, VideoPlayerEvents.OnPauseListener, VideoPlayerEvents.OnPlayListener, VideoPlayerEvents.OnPlaylistCompleteListener, VideoPlayerEvents.OnPlaylistItemListener, VideoPlayerEvents.OnSetupErrorListener {
    /**
     * True from an ad break start until its end; setup and each new playlist item also clear it,
     * so a break cut short by an item change does not leave it set.
     */
    public boolean isAdBreakActive;
    /**
     * Created in the constructor before any listener is registered, so handlers always find it
     * non-null.
     */
    public g0_2<UiState> uiState;

    @Override
    public final void onSetup(SetupEvent setupEvent) {
        uiState.q(UiState.IDLE);
        this.isAdBreakActive = false;
    }

    /**
     * Ending a break always reports PLAYING, whatever state came before the break.
     */
    @Override
    public final void onAdBreakEnd(AdBreakEndEvent adBreakEndEvent) {
        this.isAdBreakActive = false;
        uiState.q(UiState.PLAYING);
    }

    /**
     * Starting a break only raises the flag; uiState keeps its last value until another event
     * changes it.
     */
    @Override
    public final void onAdBreakStart(AdBreakStartEvent adBreakStartEvent) {
        this.isAdBreakActive = true;
    }

    @Override
    public final void onBuffer(BufferEvent bufferEvent) {
        uiState.q(UiState.LOADING);
    }

    @Override
    public final void onError(ErrorEvent errorEvent) {
        uiState.q(UiState.ERROR);
    }

    @Override
    public final void onIdle(IdleEvent idleEvent) {
        uiState.q(UiState.IDLE);
    }

    @Override
    public final void onPause(PauseEvent pauseEvent) {
        uiState.q(UiState.PAUSED);
    }

    @Override
    public final void onPlay(PlayEvent playEvent) {
        uiState.q(UiState.PLAYING);
    }

    @Override
    public final void onPlaylistComplete(PlaylistCompleteEvent playlistCompleteEvent) {
        uiState.q(UiState.COMPLETE);
    }

    /**
     * A new item only clears the ad flag; uiState keeps its value.
     */
    @Override
    public final void onPlaylistItem(PlaylistItemEvent playlistItemEvent) {
        this.isAdBreakActive = false;
    }

    @Override
    public final void onSetupError(SetupErrorEvent setupErrorEvent) {
        uiState.q(UiState.ERROR);
    }

    /**
     * Four sources feed the tracker: setup and setup errors come from eventSource, play, pause,
     * idle, buffer and error from playerErrorEventSource, item and completion from
     * playlistEventSource, and ad break bounds from adEventSource.
     */
    public PlayerUiStateTracker(EventSource eventSource, PlayerErrorEventSource playerErrorEventSource, PlaylistEventSource playlistEventSource, AdEventSource adEventSource) {
        g0_2<UiState> state = new g0_2<>();
        this.uiState = state;
        state.q(UiState.UNSET);
        eventSource.addListener(SetupEvents.SETUP_ERROR, this);
        eventSource.addListener(SetupEvents.SETUP, this);
        playerErrorEventSource.addListener(PlayerEvents.ERROR, this);
        playerErrorEventSource.addListener(PlayerEvents.PLAY, this);
        playerErrorEventSource.addListener(PlayerEvents.PAUSE, this);
        playerErrorEventSource.addListener(PlayerEvents.IDLE, this);
        playerErrorEventSource.addListener(PlayerEvents.BUFFER, this);
        playlistEventSource.addListener(PlaylistEvents.PLAYLIST_ITEM, this);
        playlistEventSource.addListener(PlaylistEvents.PLAYLIST_COMPLETE, this);
        adEventSource.addListener(AdEvents.AD_BREAK_START, this);
        adEventSource.addListener(AdEvents.AD_BREAK_END, this);
    }
}
