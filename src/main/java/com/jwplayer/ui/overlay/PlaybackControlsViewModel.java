/*
 * Drives the visibility flags of the playback controls, meaning the play and pause state, buffer
 * and loading indicators, playlist navigation, rewind and forward, title, description, casting and
 * ad elements, from player, playlist, seek, ad, fullscreen and cast events. attach sets the
 * starting flag values, stores the config and subscribes to every event source. detach
 * unsubscribes and clears the config, and release nulls the references. Private booleans carry
 * state from one event to the next. For example, reset (run on ready) sets interactionPending, so
 * the next setInteractionVisible call starts playback once. The time events likewise record live
 * and DVR state, which later decides whether onPlay and onPause enable rewind and forward.
 */
package com.jwplayer.ui.overlay;

import androidx.lifecycle.MutableLiveData;

import com.jwplayer.pub.api.PlayReason;
import com.jwplayer.pub.api.PlayerState;
import com.jwplayer.pub.api.configuration.PlayerConfig;
import com.jwplayer.pub.api.events.AdBreakEndEvent;
import com.jwplayer.pub.api.events.AdBreakStartEvent;
import com.jwplayer.pub.api.events.BufferEvent;
import com.jwplayer.pub.api.events.CastEvent;
import com.jwplayer.pub.api.events.ErrorEvent;
import com.jwplayer.pub.api.events.FullscreenEvent;
import com.jwplayer.pub.api.events.PauseEvent;
import com.jwplayer.pub.api.events.PlayEvent;
import com.jwplayer.pub.api.events.PlaylistCompleteEvent;
import com.jwplayer.pub.api.events.PlaylistEvent;
import com.jwplayer.pub.api.events.PlaylistItemEvent;
import com.jwplayer.pub.api.events.ReadyEvent;
import com.jwplayer.pub.api.events.SeekEvent;
import com.jwplayer.pub.api.events.SeekedEvent;
import com.jwplayer.pub.api.events.SetupErrorEvent;
import com.jwplayer.pub.api.events.TimeEvent;
import com.jwplayer.pub.api.events.listeners.AdvertisingEvents;
import com.jwplayer.pub.api.events.listeners.CastingEvents;
import com.jwplayer.pub.api.events.listeners.VideoPlayerEvents;

import com.jwplayer.control.PlaybackRateSetter;
import com.jwplayer.seeking.SeekHandler;
import com.jwplayer.ui.ControlsOverlay;
import com.jwplayer.ui.MenuRegistry;
import com.jwplayer.ui.CastingMenuBridge;
import com.jwplayer.ui.state.PlayerUiStateTracker;
import com.longtailvideo.jwplayer.events.types.AdEvents;
import com.longtailvideo.jwplayer.events.types.CastEvents;
import com.longtailvideo.jwplayer.events.types.FullscreenEvents;
import com.longtailvideo.jwplayer.events.types.PlayerEvents;
import com.longtailvideo.jwplayer.events.types.PlaylistEvents;
import com.longtailvideo.jwplayer.events.types.SeekEvents;
import com.longtailvideo.jwplayer.events.types.SetupEvents;
import com.longtailvideo.jwplayer.exoplayer.ExoPlayerAdapter;
import player.events.AdEventSource;
import player.events.CastEventSource;
import player.events.EventSource;
import player.events.FullscreenEventSource;
import player.events.PlayerErrorEventSource;
import player.events.PlayerTimeEventSource;
import player.events.PlaylistEventSource;
import events.UiModelEventSource;
import model.PlayerModel;
import model.PlayerStateModel;
import app.playback2.SelectionListener;
import support.Options;

import androidx.annotation.NonNull;

public final class PlaybackControlsViewModel extends BaseUiLayerMenu implements AdvertisingEvents.OnAdBreakEndListener, AdvertisingEvents.OnAdBreakStartListener, CastingEvents.OnCastListener, VideoPlayerEvents.OnBufferListener, VideoPlayerEvents.OnErrorListener, VideoPlayerEvents.OnFullscreenListener, VideoPlayerEvents.OnPauseListener, VideoPlayerEvents.OnPlayListener, VideoPlayerEvents.OnPlaylistCompleteListener, VideoPlayerEvents.OnPlaylistItemListener, VideoPlayerEvents.OnPlaylistListener, VideoPlayerEvents.OnReadyListener, VideoPlayerEvents.OnSeekListener, VideoPlayerEvents.OnSeekedListener, VideoPlayerEvents.OnSetupErrorListener, VideoPlayerEvents.OnTimeListener {
    private final PlayerStateModel playerStateModel;

    /**
     * The visibility flags below have no value after construction; attach and reset give them
     * their first values.
     */
    public MutableLiveData<Boolean> pausedVisible;
    public MutableLiveData<Boolean> playingVisible;
    public MutableLiveData<Boolean> playlistNavVisible;
    public MutableLiveData<Boolean> rewindVisible;
    public MutableLiveData<Boolean> forwardVisible;
    public MutableLiveData<Boolean> bufferVisible;
    public MutableLiveData<Boolean> loadingVisible;
    public MutableLiveData<Boolean> fullscreenState;
    public MutableLiveData<String> title;
    public MutableLiveData<Boolean> titleVisible;
    public MutableLiveData<String> description;
    public MutableLiveData<Boolean> descriptionVisible;
    public MutableLiveData<Boolean> castingVisible;
    public MutableLiveData<Boolean> fullscreen;
    public MutableLiveData<Boolean> adVisible;
    public CastingMenuBridge adPlaybackModel;
    public PlayerModel playerModel;
    public final PlaybackRateSetter playerApi;
    public SelectionListener playerServices;
    private EventSource lifecycleEvents;
    private PlayerErrorEventSource playerEvents;
    private PlayerTimeEventSource seekEvents;
    private PlaylistEventSource playlistEvents;
    private AdEventSource adEvents;
    private VideoPlayerParams uiEvents;
    private FullscreenEventSource fullscreenEvents;
    private CastEventSource castingEvents;
    /**
     * Set by onError and onSetupError and cleared only by reset; while set, onFullscreen hides the
     * title and description.
     */
    private boolean hasError = false;
    /**
     * One-shot flag: the next onPlay shows the layer and clears it. It is armed by reset and by
     * onAdBreakEnd.
     */
    private boolean showOnPlayPending = false;
    /**
     * True between ad break start and end; while true, onBuffer does not show the layer.
     */
    private boolean adBreakActive = false;
    /**
     * Armed by reset; the next setInteractionVisible call consumes it to start playback. onPlay
     * and onPlaylistComplete clear it so playback is not started twice.
     */
    private boolean interactionPending = false;
    /**
     * Set from time events; while true, onPlay and onPause leave rewind and forward unchanged.
     */
    private boolean isLive = false;
    private boolean isLiveDvr = false;
    public Options.Value optionValue;
    private PlayerConfig playerConfig;
    private boolean castActive;
    public boolean castingMenuDisplayed;
    private boolean playbackActive;
    public int playlistIndex = 0;
    /**
     * Set by onPlaylist; playlist navigation is shown only when it exceeds 1.
     */
    public int playlistSize = 0;

    public PlaybackControlsViewModel(@NonNull PlayerUiStateTracker viewState, @NonNull PlayerModel playerModel2, @NonNull PlaybackRateSetter playerApi2, @NonNull SelectionListener servicesModel, @NonNull EventSource lifecycleEvents2, @NonNull UiModelEventSource uiModelEvents, @NonNull PlayerErrorEventSource playerEvents2, @NonNull PlaylistEventSource playlistEvents2, @NonNull PlayerTimeEventSource seekEvents2, @NonNull AdEventSource adEvents2, @NonNull FullscreenEventSource fullscreenEvents2, @NonNull CastEventSource castingEvents2, @NonNull ControlsOverlay overlay, @NonNull MenuRegistry menuRegistry, @NonNull VideoPlayerParams uiEvents2, PlayerStateModel playerStateModel2, @NonNull CastingMenuBridge adPlaybackModel2) {
        super(uiModelEvents, menuRegistry, viewState, overlay, playerStateModel2);
        this.playerStateModel = playerStateModel2;
        this.pausedVisible = new MutableLiveData<>();
        this.playingVisible = new MutableLiveData<>();
        this.playlistNavVisible = new MutableLiveData<>();
        this.rewindVisible = new MutableLiveData<>();
        this.forwardVisible = new MutableLiveData<>();
        this.bufferVisible = new MutableLiveData<>();
        this.loadingVisible = new MutableLiveData<>();
        this.fullscreenState = new MutableLiveData<>();
        this.title = new MutableLiveData<>();
        this.titleVisible = new MutableLiveData<>();
        this.description = new MutableLiveData<>();
        this.descriptionVisible = new MutableLiveData<>();
        this.castingVisible = new MutableLiveData<>();
        this.fullscreen = new MutableLiveData<>();
        this.adVisible = new MutableLiveData<>();
        this.adPlaybackModel = adPlaybackModel2;
        this.playerModel = playerModel2;
        this.playerApi = playerApi2;
        this.playerServices = servicesModel;
        this.playerEvents = playerEvents2;
        this.playlistEvents = playlistEvents2;
        this.seekEvents = seekEvents2;
        this.lifecycleEvents = lifecycleEvents2;
        this.adEvents = adEvents2;
        this.fullscreenEvents = fullscreenEvents2;
        this.castingEvents = castingEvents2;
        this.uiEvents = uiEvents2;
    }

    private void resetOnError() {
        // Layer visibility is recomputed from player state, and every control flag below is forced
        // off; title and description are left as they are.
        setUiLayerVisibility(shouldShowLayer());
        this.playlistNavVisible.q(Boolean.valueOf(false));
        this.rewindVisible.q(Boolean.valueOf(false));
        this.forwardVisible.q(Boolean.valueOf(false));
        this.bufferVisible.q(Boolean.valueOf(false));
        this.loadingVisible.q(Boolean.valueOf(false));
        this.pausedVisible.q(Boolean.valueOf(false));
        this.playingVisible.q(Boolean.valueOf(false));
        this.castingVisible.q(Boolean.valueOf(false));
        this.adVisible.q(Boolean.valueOf(false));
    }

    private boolean shouldShowLayer() {
        // True only when the state calls for controls (buffering, error, paused, complete, or
        // controls explicitly requested) and the controls are neither hidden nor suppressed. For
        // example, PAUSED with nothing hidden gives true, while PLAYING without a request gives
        // false.
        return (this.playerStateModel.state == PlayerState.BUFFERING || this.playerStateModel.state == PlayerState.ERROR || this.playerStateModel.controlsRequested || this.playerStateModel.state == PlayerState.PAUSED || this.playerStateModel.state == PlayerState.COMPLETE) && !this.playerStateModel.controlsHidden && !this.suppressed;
    }

    @Override
    public final void attach(PlayerConfig options) {
        super.attach(options);
        // Stored for onFullscreen, onPlay and onPlaylistComplete, which read it directly, so those
        // events must not arrive before attach or after detach, which clears it.
        this.playerConfig = options;
        this.pausedVisible.q(Boolean.valueOf(false));
        this.playingVisible.q(Boolean.valueOf(false));
        this.playlistNavVisible.q(Boolean.valueOf(false));
        this.rewindVisible.q(Boolean.valueOf(false));
        this.bufferVisible.q(Boolean.valueOf(false));
        this.forwardVisible.q(Boolean.valueOf(false));
        this.loadingVisible.q(Boolean.valueOf(false));
        this.fullscreenState.q(Boolean.valueOf(false));
        this.fullscreen.q(Boolean.valueOf(false));
        // The ad flag starts true; onPlay and onAdBreakStart turn it off.
        this.adVisible.q(Boolean.valueOf(true));
        this.lifecycleEvents.addListener(SetupEvents.READY, this);
        this.lifecycleEvents.addListener(SetupEvents.SETUP_ERROR, this);
        this.playerEvents.addListener(PlayerEvents.ERROR, this);
        this.playerEvents.addListener(PlayerEvents.PLAY, this);
        this.playerEvents.addListener(PlayerEvents.PAUSE, this);
        this.playerEvents.addListener(PlayerEvents.BUFFER, this);
        this.playlistEvents.addListener(PlaylistEvents.PLAYLIST_COMPLETE, this);
        this.playlistEvents.addListener(PlaylistEvents.PLAYLIST_ITEM, this);
        this.playlistEvents.addListener(PlaylistEvents.PLAYLIST, this);
        this.seekEvents.addListener(SeekEvents.SEEKED, this);
        this.seekEvents.addListener(SeekEvents.SEEK, this);
        this.seekEvents.addListener(SeekEvents.TIME, this);
        this.adEvents.addListener(AdEvents.AD_BREAK_START, this);
        this.adEvents.addListener(AdEvents.AD_BREAK_END, this);
        this.fullscreenEvents.addListener(FullscreenEvents.FULLSCREEN, this);
        this.castingEvents.addListener(CastEvents.CAST, this);
        this.title.q("");
        this.description.q("");
        this.titleVisible.q(Boolean.valueOf(options.getDisplayTitle()));
        this.descriptionVisible.q(Boolean.valueOf(options.getDisplayDescription()));
        this.castActive = false;
        // Both strings start empty, and their visibility comes straight from the config until a
        // play or fullscreen event refines it.
        this.castingMenuDisplayed = options.getUiConfig().isCastingMenuDisplayed();
    }

    @Override
    public final void release() {
        super.release();
        this.playerModel = null;
        this.playerServices = null;
        this.playerEvents = null;
        this.playlistEvents = null;
        this.seekEvents = null;
        this.lifecycleEvents = null;
        this.adEvents = null;
        this.fullscreenEvents = null;
        this.adPlaybackModel = null;
    }

    @Override
    public final void detach() {
        // Must run before release, because release nulls the event sources that the removals below
        // use.
        super.detach();
        this.lifecycleEvents.removeListener(SetupEvents.SETUP_ERROR, this);
        this.lifecycleEvents.removeListener(SetupEvents.READY, this);
        this.playerEvents.removeListener(PlayerEvents.PLAY, this);
        this.playerEvents.removeListener(PlayerEvents.PAUSE, this);
        this.playerEvents.removeListener(PlayerEvents.ERROR, this);
        this.playerEvents.removeListener(PlayerEvents.BUFFER, this);
        this.playlistEvents.removeListener(PlaylistEvents.PLAYLIST_COMPLETE, this);
        this.playlistEvents.removeListener(PlaylistEvents.PLAYLIST_ITEM, this);
        this.playlistEvents.removeListener(PlaylistEvents.PLAYLIST, this);
        this.seekEvents.removeListener(SeekEvents.SEEK, this);
        this.seekEvents.removeListener(SeekEvents.SEEKED, this);
        this.seekEvents.removeListener(SeekEvents.TIME, this);
        this.adEvents.removeListener(AdEvents.AD_BREAK_START, this);
        this.adEvents.removeListener(AdEvents.AD_BREAK_END, this);
        this.fullscreenEvents.removeListener(FullscreenEvents.FULLSCREEN, this);
        this.castingEvents.removeListener(CastEvents.CAST, this);
        this.playerConfig = null;
    }

    @Override
    public final void onLayerVisibilityChanged(boolean visible) {
        // Acts only when the incoming value differs from the current suppressed flag; the layer is
        // then recomputed, and shouldShowLayer reads suppressed.
        if (this.suppressed != visible) {
            super.onLayerVisibilityChanged(visible);
            setUiLayerVisibility(shouldShowLayer());
        }
    }

    public final void setInteractionVisible(boolean visible) {
        // Without an attached view the state and overlay checks are skipped, and the request goes
        // through.
        ControlsOverlay overlay = this.view;
        if (overlay != null) {
            PlayerState state = this.playerStateModel.state;
            // an error, a finished playlist or an open overlay blocks the interaction
            if (state == PlayerState.ERROR || state == PlayerState.COMPLETE || overlay.menuOpen || overlay.panelOpen) {
                return;
            }
        }
        // Every request that passes the checks reaches the layer, but only a show request also
        // calls show().
        setUiLayerVisibility(visible);
        if (visible) {
            show();
        }
        // The first interaction after reset starts playback with the INTERACTION reason; the flag
        // is cleared before the play call so that it fires only once.
        if (this.interactionPending) {
            this.interactionPending = false;
            this.playerApi.play(PlayReason.INTERACTION);
            show();
        }
    }

    public final void setPlaybackActive(boolean visible) {
        this.playbackActive = visible;
        // Casting shows only when playback is active and the player is neither in error nor idle;
        // onPlay later uses playbackActive alone.
        this.castingVisible.q(Boolean.valueOf(visible && this.playerStateModel.state != PlayerState.ERROR && this.playerStateModel.state != PlayerState.IDLE));
    }

    public final void onPlayRequested() {
        this.playerApi.play(PlayReason.INTERACTION);
        show();
    }

    /**
     * Restores the ready-to-play state: errors and suppression are cleared, the first interaction
     * and the first play are armed, the paused and ad flags are on, and the layer is shown.
     */
    public final void reset() {
        this.hasError = false;
        this.suppressed = false;
        this.interactionPending = true;
        this.castActive = false;
        this.showOnPlayPending = true;
        this.pausedVisible.q(Boolean.valueOf(true));
        this.playingVisible.q(Boolean.valueOf(false));
        this.bufferVisible.q(Boolean.valueOf(false));
        this.loadingVisible.q(Boolean.valueOf(false));
        this.playlistNavVisible.q(Boolean.valueOf(false));
        this.rewindVisible.q(Boolean.valueOf(false));
        this.forwardVisible.q(Boolean.valueOf(false));
        this.adVisible.q(Boolean.valueOf(true));
        this.titleVisible.q(Boolean.valueOf(false));
        this.descriptionVisible.q(Boolean.valueOf(false));
        this.castingVisible.q(Boolean.valueOf(false));
        setUiLayerVisibility(Boolean.valueOf(true));
    }

    @Override
    public final void onAdBreakEnd(AdBreakEndEvent adBreakEndEvent) {
        this.adBreakActive = false;
        // Arms the one-shot show so that the first play after the ad brings the controls back.
        this.showOnPlayPending = true;
    }

    @Override
    public final void onAdBreakStart(AdBreakStartEvent adBreakStartEvent) {
        this.adBreakActive = true;
        this.adVisible.q(Boolean.valueOf(false));
        // Hides the ad flag and the layer for the whole ad break; onBuffer then keeps the layer
        // hidden until the break ends.
        setUiLayerVisibility(Boolean.valueOf(false));
    }

    @Override
    public final void onBuffer(BufferEvent bufferEvent) {
        // The layer shows while buffering unless controls are hidden, suppressed or an ad break is
        // running; loading is shown instead of the buffer flag.
        setUiLayerVisibility(!this.playerStateModel.controlsHidden && !this.suppressed && !this.adBreakActive);
        this.bufferVisible.q(Boolean.valueOf(false));
        this.pausedVisible.q(Boolean.valueOf(false));
        this.playingVisible.q(Boolean.valueOf(false));
        this.loadingVisible.q(Boolean.valueOf(true));
    }

    @Override
    public final void onCast(CastEvent castEvent) {
        // The buffer flag is read before it is overwritten below; it is true after
        // onPlaylistComplete, and in that case rewind and forward stay hidden.
        Boolean bufferValue = this.bufferVisible.getValue();
        boolean isBufferVisible = bufferValue != null && bufferValue.booleanValue();
        MutableLiveData<Boolean> navVisible = this.playlistNavVisible;
        boolean hasMultipleItems = this.playlistSize > 1;
        navVisible.q(Boolean.valueOf(hasMultipleItems));
        this.rewindVisible.q(Boolean.valueOf(!isBufferVisible));
        this.forwardVisible.q(Boolean.valueOf(!isBufferVisible));
        this.bufferVisible.q(Boolean.valueOf(false));
        this.pausedVisible.q(Boolean.valueOf(false));
        this.playingVisible.q(Boolean.valueOf(false));
        this.loadingVisible.q(Boolean.valueOf(true));
        this.castActive = castEvent.isActive();
        // When casting ends, the controls fall back to the paused look instead of loading.
        if (!this.castActive) {
            this.pausedVisible.q(Boolean.valueOf(true));
            this.playingVisible.q(Boolean.valueOf(false));
            this.loadingVisible.q(Boolean.valueOf(false));
        }
        // Layer visibility is recomputed from player state once the flags are settled.
        setUiLayerVisibility(shouldShowLayer());
    }

    @Override
    public final void onError(ErrorEvent errorEvent) {
        // Recording the error makes later fullscreen changes keep the title and description hidden
        // until reset.
        this.hasError = true;
        resetOnError();
    }

    @Override
    public final void onFullscreen(FullscreenEvent fullscreenEvent) {
        this.fullscreen.q(Boolean.valueOf(fullscreenEvent.getFullscreen()));
        this.fullscreenState.q(Boolean.valueOf(fullscreenEvent.getFullscreen()));
        MutableLiveData<Boolean> titleVisibility = this.titleVisible;
        boolean showTitle = false;
        // The title shows only when the config allows it and no error has been seen since the last
        // reset; the description below follows the same rule.
        if (this.playerConfig.getDisplayTitle() && !this.hasError) {
            showTitle = true;
        }
        titleVisibility.q(Boolean.valueOf(showTitle));
        MutableLiveData<Boolean> descriptionVisibility = this.descriptionVisible;
        boolean showDescription = false;
        if (this.playerConfig.getDisplayDescription() && !this.hasError) {
            showDescription = true;
        }
        descriptionVisibility.q(Boolean.valueOf(showDescription));
    }

    @Override
    public final void onPause(PauseEvent pauseEvent) {
        // The layer shows on pause unless controls are hidden or suppressed.
        boolean isPaused = this.playerStateModel.controlsHidden || this.suppressed ? false : true;
        setUiLayerVisibility(Boolean.valueOf(isPaused));
        this.pausedVisible.q(Boolean.valueOf(true));
        this.playingVisible.q(Boolean.valueOf(false));
        this.loadingVisible.q(Boolean.valueOf(false));
        this.bufferVisible.q(Boolean.valueOf(false));
        this.playlistNavVisible.q(Boolean.valueOf(this.playlistSize > 1));
        // For live streams, rewind and forward keep whatever onTime last gave them.
        if (!this.isLive) {
            this.rewindVisible.q(Boolean.valueOf(true));
            this.forwardVisible.q(Boolean.valueOf(true));
        }
    }

    @Override
    public final void onPlay(PlayEvent playEvent) {
        // Clearing the armed interaction stops setInteractionVisible from starting playback again.
        this.interactionPending = false;
        this.adVisible.q(Boolean.valueOf(false));
        this.pausedVisible.q(Boolean.valueOf(false));
        this.playingVisible.q(Boolean.valueOf(true));
        if (!this.isLive) {
            this.rewindVisible.q(Boolean.valueOf(true));
            this.forwardVisible.q(Boolean.valueOf(true));
        }
        this.loadingVisible.q(Boolean.valueOf(false));
        this.bufferVisible.q(Boolean.valueOf(false));
        MutableLiveData<Boolean> navVisible = this.playlistNavVisible;
        boolean hasMultipleItems = this.playlistSize > 1;
        navVisible.q(Boolean.valueOf(hasMultipleItems));
        MutableLiveData<Boolean> titleVisibility = this.titleVisible;
        boolean showDescription = true;
        // The title needs both the config setting and a player that does not hide metadata; the
        // held player is cast to ExoPlayerAdapter, so any other player type throws here.
        titleVisibility.q(Boolean.valueOf(this.playerConfig.getDisplayTitle() && !((ExoPlayerAdapter) this.playerModel.playerHolder.get()).hidesMetadata()));
        MutableLiveData<Boolean> descriptionVisibility = this.descriptionVisible;
        if (!this.playerConfig.getDisplayDescription() || ((ExoPlayerAdapter) this.playerModel.playerHolder.get()).hidesMetadata()) {
            showDescription = false;
        }
        descriptionVisibility.q(Boolean.valueOf(showDescription));
        this.castingVisible.q(Boolean.valueOf(this.playbackActive));
        // One-shot: only the first play after reset or after an ad break shows the layer, unless
        // controls are hidden or suppressed.
        if (this.showOnPlayPending) {
            this.showOnPlayPending = false;
            setUiLayerVisibility(Boolean.valueOf(!this.playerStateModel.controlsHidden && !this.suppressed));
            show();
        }
    }

    @Override
    public final void onPlaylist(PlaylistEvent playlistEvent) {
        // An empty playlist gives 0, which keeps navigation hidden.
        this.playlistSize = playlistEvent.getPlaylist().size();
    }

    @Override
    public final void onPlaylistComplete(PlaylistCompleteEvent playlistCompleteEvent) {
        this.interactionPending = false;
        // The layer shows at the end of the playlist unless controls are hidden or suppressed.
        boolean isPlaylistComplete = this.playerStateModel.controlsHidden || this.suppressed ? false : true;
        setUiLayerVisibility(Boolean.valueOf(isPlaylistComplete));
        // The buffer flag is turned on here; onCast reads it to keep rewind and forward hidden
        // after completion.
        this.bufferVisible.q(Boolean.valueOf(true));
        this.pausedVisible.q(Boolean.valueOf(false));
        this.playingVisible.q(Boolean.valueOf(false));
        this.playlistNavVisible.q(Boolean.valueOf(false));
        this.rewindVisible.q(Boolean.valueOf(false));
        this.forwardVisible.q(Boolean.valueOf(false));
        this.loadingVisible.q(Boolean.valueOf(false));
        this.titleVisible.q(Boolean.valueOf(this.playerConfig.getDisplayTitle()));
        this.descriptionVisible.q(Boolean.valueOf(this.playerConfig.getDisplayDescription()));
        this.adVisible.q(Boolean.valueOf(false));
    }

    @Override
    public final void onPlaylistItem(PlaylistItemEvent playlistItemEvent) {
        // A missing title or description becomes an empty string, so observers never receive null
        // text.
        String itemTitle = playlistItemEvent.getPlaylistItem().getTitle();
        if (itemTitle == null) {
            itemTitle = "";
        }
        String itemDescription = playlistItemEvent.getPlaylistItem().getDescription();
        if (itemDescription == null) {
            itemDescription = "";
        }
        this.title.q(itemTitle);
        this.description.q(itemDescription);
        this.playlistIndex = playlistItemEvent.getIndex();
        // Each new item lifts suppression, so the next visibility change can show the layer again.
        this.suppressed = false;
    }

    @Override
    public final void onReady(ReadyEvent readyEvent) {
        reset();
    }

    @Override
    public final void onSeek(SeekEvent seekEvent) {
        Boolean visible = Boolean.FALSE;
        SeekHandler seekHandler = this.playerModel.seekHandler;
        // Hides the layer on seek only when no seek handler is active; a null handler counts as
        // inactive.
        if (seekHandler == null || !seekHandler.isActive()) {
            setUiLayerVisibility(visible);
        }
    }

    @Override
    public final void onSeeked(SeekedEvent seekedEvent) {
        Boolean visible = Boolean.TRUE;
        SeekHandler seekHandler = this.playerModel.seekHandler;
        // Shows the layer after a seek under the same rule: no handler, or an inactive one.
        if (seekHandler == null || !seekHandler.isActive()) {
            setUiLayerVisibility(visible);
        }
    }

    @Override
    public final void onSetupError(SetupErrorEvent setupErrorEvent) {
        this.hasError = true;
        resetOnError();
    }

    @Override
    public final void onTime(TimeEvent timeEvent) {
        // a duration of -1 marks a live stream, below -1 a live stream with DVR
        if (timeEvent.getDuration() != -1.0d || !this.isLive) {
            if (timeEvent.getDuration() >= -1.0d || !this.isLiveDvr) {
                if (timeEvent.getDuration() < -1.0d) {
                    this.isLiveDvr = true;
                    this.rewindVisible.q(Boolean.valueOf(true));
                    this.forwardVisible.q(Boolean.valueOf(true));
                } else {
                    this.isLiveDvr = false;
                }
                if (timeEvent.getDuration() == -1.0d) {
                    this.isLive = true;
                    this.rewindVisible.q(Boolean.valueOf(false));
                    this.forwardVisible.q(Boolean.valueOf(false));
                    return;
                }
                this.isLive = false;
            }
        }
    }
}
