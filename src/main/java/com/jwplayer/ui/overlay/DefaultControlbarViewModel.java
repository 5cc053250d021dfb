/*
 * Drives a player's control bar by turning player, playlist, caption, seek, buffer, ad and
 * seek-range events into observable holders that the view reads through the getters, and by
 * routing the bar's buttons to the playback, selection, caption and settings-menu collaborators.
 * The constructor only stores collaborators. attach registers this object on every event source
 * and seeds the holders, and detach unregisters it. Handlers share plain fields, chiefly
 * currentItemIndex, playlistSize, captionTrackIndex and adBreakActive, to decide what the next
 * user action does. detach must run before destroy, because destroy nulls the sources that detach
 * still calls.
 */
package com.jwplayer.ui.overlay;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.c0_2;
import androidx.lifecycle.g0_2;

import com.jwplayer.events.types.EventListenerType;
import com.jwplayer.core.events.types.EventListeners;
import com.jwplayer.events.types.SeekRangeEvent;
import com.jwplayer.playback.CaptionsController;
import com.jwplayer.playback.PlaybackRateSetter;
import com.jwplayer.pub.api.JWPlayer;
import com.jwplayer.pub.api.PlayerState;
import com.jwplayer.pub.api.UiState;
import com.jwplayer.pub.api.configuration.PlayerConfig;
import com.jwplayer.pub.api.events.AdBreakEndEvent;
import com.jwplayer.pub.api.events.AdBreakStartEvent;
import com.jwplayer.pub.api.events.BufferChangeEvent;
import com.jwplayer.pub.api.events.BufferEvent;
import com.jwplayer.pub.api.events.CaptionsChangedEvent;
import com.jwplayer.pub.api.events.CaptionsListEvent;
import com.jwplayer.pub.api.events.ErrorEvent;
import com.jwplayer.pub.api.events.FirstFrameEvent;
import com.jwplayer.pub.api.events.FullscreenEvent;
import com.jwplayer.pub.api.events.MuteEvent;
import com.jwplayer.pub.api.events.PauseEvent;
import com.jwplayer.pub.api.events.PlayEvent;
import com.jwplayer.pub.api.events.PlaybackRateChangedEvent;
import com.jwplayer.pub.api.events.PlaylistCompleteEvent;
import com.jwplayer.pub.api.events.PlaylistEvent;
import com.jwplayer.pub.api.events.PlaylistItemEvent;
import com.jwplayer.pub.api.events.ReadyEvent;
import com.jwplayer.pub.api.events.SeekEvent;
import com.jwplayer.pub.api.events.SeekedEvent;
import com.jwplayer.pub.api.events.SetupErrorEvent;
import com.jwplayer.pub.api.events.TimeEvent;
import com.jwplayer.pub.api.events.listeners.AdvertisingEvents;
import com.jwplayer.pub.api.events.listeners.VideoPlayerEvents;
import com.jwplayer.pub.api.media.captions.Caption;
import com.jwplayer.pub.api.media.captions.CaptionType;
import com.jwplayer.pub.api.media.markers.CueMarker;
import com.jwplayer.pub.api.media.playlists.PlaylistItem;
import com.jwplayer.pub.ui.models.VttCue;
import com.jwplayer.pub.ui.viewmodels.ControlbarViewModel;
import com.jwplayer.seeking.SeekGuard;
import com.jwplayer.thumbnails.ThumbnailLoader;
import com.jwplayer.ui.MenuRegistry;
import com.jwplayer.ui.UiLayerManager;
import com.jwplayer.ui.UiLayerState;
import com.jwplayer.ui.state.PlayerStateModel;
import com.jwplayer.ui.state.PlayerUiStateTracker;
import com.jwplayer.ui.util.LayoutConfig;
import com.longtailvideo.jwplayer.events.types.AdEvents;
import com.longtailvideo.jwplayer.events.types.BufferEvents;
import com.longtailvideo.jwplayer.events.types.CaptionEvents;
import com.longtailvideo.jwplayer.events.types.FullscreenEvents;
import com.longtailvideo.jwplayer.events.types.PlayerEvents;
import com.longtailvideo.jwplayer.events.types.PlaylistEvents;
import com.longtailvideo.jwplayer.events.types.SeekEvents;
import com.longtailvideo.jwplayer.events.types.SetupEvents;
import com.longtailvideo.jwplayer.events.types.VolumeEvents;
import com.longtailvideo.jwplayer.exoplayer.ExoPlayerAdapter;

import app.playerbridge.CueMarkerListener;
import player.events.AdEventSource;
import eventsources.BufferChangeEventSource;
import eventsources.CaptionsEventSource;
import player.events.EventDispatcher;
import player.events.FullscreenEventSource;
import eventsources.PlayerEventSource;
import player.events.PlaylistEventSource;
import eventsources.SeekEventSource;
import eventsources.SetupEventSource;
import eventsources.TimelineEventSource;
import eventsources.VolumeEventSource;
import player.jsbridge.PlayerControlsNotifier;
import playercore.PlayerConfig2;
import playercore.PlayerService;
import app.playback2.SelectionListener;
import related.RelatedPlaylistController;
import relatedevents.RelatedItemChangedEvent;
import relatedevents.RelatedPlaylistChangedEvent;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One instance listens to all event kinds below, so each handler runs on this same object and can
 * update state that other handlers and user actions later read.
 */
public final class DefaultControlbarViewModel extends BaseUiLayerMenu implements EventListeners.OnSeekRangeListener,
    JWPlayer.PlayerInitializationListener,
    AdvertisingEvents.OnAdBreakEndListener,
    AdvertisingEvents.OnAdBreakStartListener,
    VideoPlayerEvents.OnBufferChangeListener,
    VideoPlayerEvents.OnBufferListener,
    VideoPlayerEvents.OnCaptionsChangedListener,
    VideoPlayerEvents.OnCaptionsListListener,
    VideoPlayerEvents.OnErrorListener,
    VideoPlayerEvents.OnFirstFrameListener,
    VideoPlayerEvents.OnFullscreenListener,
    VideoPlayerEvents.OnMuteListener,
    VideoPlayerEvents.OnPauseListener,
    VideoPlayerEvents.OnPlayListener,
    VideoPlayerEvents.OnPlaybackRateChangedListener,
    VideoPlayerEvents.OnPlaylistCompleteListener,
    VideoPlayerEvents.OnPlaylistItemListener,
    VideoPlayerEvents.OnPlaylistListener,
    VideoPlayerEvents.OnReadyListener,
    VideoPlayerEvents.OnSeekListener,
    VideoPlayerEvents.OnSeekedListener,
    VideoPlayerEvents.OnSetupErrorListener,
    VideoPlayerEvents.OnTimeListener,
    ControlbarViewModel,
    CueMarkerListener,
    RelatedPlaylistController.ItemListener
{
    /**
     * Copied from the UI config in attach. No other shown code here changes it.
     */
    public boolean menuDisplayed;
    private UiLayerManager.ChaptersBridge chapterController;
    private CaptionsController captionsController;

    /**
     * Copied from the UI config in attach, beside menuDisplayed.
     */
    public boolean chapterMenuDisplayed;
    private final g0_2<Double> currentPlaybackPosition = new androidx.lifecycle.g0_2<>();
    /**
     * Set to true by onError and back to false by onPlaylistItem, so it only covers the item that
     * is playing.
     */
    private boolean errorOccurred = false;
    private androidx.lifecycle.g0_2<Double> playbackDuration = new androidx.lifecycle.g0_2<>();
    private androidx.lifecycle.g0_2<Boolean> muted = new androidx.lifecycle.g0_2<>();
    private androidx.lifecycle.g0_2<Boolean> closedCaptionsToggleVisible = new androidx.lifecycle.g0_2<>();
    private androidx.lifecycle.g0_2<Boolean> closedCaptionActive = new androidx.lifecycle.g0_2<>();
    private androidx.lifecycle.g0_2<Boolean> settingsAvailable = new androidx.lifecycle.g0_2<>();
    private androidx.lifecycle.g0_2<Boolean> live = new androidx.lifecycle.g0_2<>();
    private androidx.lifecycle.g0_2<Boolean> dvr = new androidx.lifecycle.g0_2<>();
    private androidx.lifecycle.g0_2<PlayerStateModel> contentType = new androidx.lifecycle.g0_2<>();
    private PlayerEventSource videoEvents;
    private PlaylistEventSource playlistEvents;
    private VolumeEventSource muteEvents;
    private FullscreenEventSource fullscreenEvents;
    private SeekEventSource seekEvents;
    private CaptionsEventSource captionsEvents;
    private BufferChangeEventSource bufferChangeEvents;
    private SetupEventSource lifecycleEvents;
    private androidx.lifecycle.g0_2<Boolean> atLiveEdge = new androidx.lifecycle.g0_2<>();
    /**
     * Set to true by onReady and onAdBreakStart and cleared by the next onPlay. While it is true,
     * onBuffer keeps the UI layer hidden.
     */
    public boolean adBreakActive = false;
    private androidx.lifecycle.g0_2<Boolean> multiItemPlaylist = new androidx.lifecycle.g0_2<>();
    private androidx.lifecycle.g0_2<Boolean> relatedShelf = new androidx.lifecycle.g0_2<>();
    private androidx.lifecycle.g0_2<Boolean> relatedModeNone = new androidx.lifecycle.g0_2<>();
    private androidx.lifecycle.g0_2<Boolean> nextPlaylistItemIconVisible = new androidx.lifecycle.g0_2<>();
    private androidx.lifecycle.g0_2<Boolean> playlistVisible = new androidx.lifecycle.g0_2<>();
    private androidx.lifecycle.g0_2<Boolean> fullScreen = new androidx.lifecycle.g0_2<>();
    private androidx.lifecycle.g0_2<Integer> bufferProgressPosition = new androidx.lifecycle.g0_2<>();
    private androidx.lifecycle.g0_2<List<CueMarker>> cueMarkers = new androidx.lifecycle.g0_2<>();
    /**
     * Given 101 on each new playlist item, then 103 if the item has a track of kind THUMBNAILS.
     */
    private androidx.lifecycle.g0_2<Integer> thumbnailPreview = new androidx.lifecycle.g0_2<>();
    private androidx.lifecycle.g0_2<android.graphics.Bitmap> thumbnailOnSeek = new androidx.lifecycle.g0_2<>();
    private androidx.lifecycle.g0_2<List<com.jwplayer.pub.api.media.captions.Caption>> closedCaptionList = new androidx.lifecycle.g0_2<>();
    private androidx.lifecycle.g0_2<Double> playbackRate = new androidx.lifecycle.g0_2<>();
    private androidx.lifecycle.g0_2<com.jwplayer.pub.api.ui.models.SeekRange> seekRange = new androidx.lifecycle.g0_2<>();
    private androidx.lifecycle.g0_2<Boolean> errorMode = new androidx.lifecycle.g0_2<>();
    private androidx.lifecycle.g0_2<Boolean> seeking = new androidx.lifecycle.g0_2<>();

    private SelectionListener selectionListener;
    /**
     * Index of the playing item, taken from onPlaylistItem. next and updateNextItemIconVisibility
     * compare it with playlistSize.
     */
    private int currentItemIndex = 0;
    /**
     * Only onPlaylist sets this. Until then it is 0, so currentItemIndex < playlistSize - 1 is 0 <
     * -1, which is false, and next does nothing.
     */
    private int playlistSize = 0;
    private JWPlayer player;
    /**
     * Caption track last reported by the caption events. The code treats 0 as captions off and any
     * larger index as on, and toggleCaptions picks its target track from this value.
     */
    private int captionTrackIndex = 0;
    private RelatedPlaylistController relatedPlaylistController;
    private PlayerService playerService;
    @NonNull
    private final PlayerControlsNotifier controlsNotifier;
    private AdEventSource adEvents;
    private UiLayerManager.PlaylistVisibilityToggle playlistVisibilityController;
    private UiLayerManager.SettingsMenuBridge settingsMenu;
    private SettingsMenuController settingsMenuController;
    private Handler uiHandler;
    private ThumbnailLoader thumbnailProvider;
    private VideoPlayerParams playerInfoProvider;
    private EventDispatcher seekRangeEvents;
    private g0_2<String> title = new androidx.lifecycle.g0_2<>();
    private g0_2<String> description = new androidx.lifecycle.g0_2<>();

    /**
     * Taken from playerService once, in the constructor. It is read for state, controlsDisabled
     * and showControlsWhenIdle whenever visibility is worked out.
     */
    private PlayerConfig2 stateModel;
    private final LayoutConfig layoutConfig;

    private final PlaybackRateSetter playbackController;

    public DefaultControlbarViewModel(@NonNull Handler uiHandler, @NonNull PlayerUiStateTracker stateTracker, @NonNull PlayerService playerService, @NonNull PlaybackRateSetter playbackCont, @NonNull SelectionListener selectionListener, @NonNull RelatedPlaylistController relatedPlaylistController, @NonNull SetupEventSource lifecycleEvents, @NonNull PlayerEventSource videoEvents, @NonNull PlaylistEventSource playlistEvents, @NonNull VolumeEventSource muteEvents, @NonNull FullscreenEventSource fullscreenEvents, @NonNull SeekEventSource seekEvents, @NonNull CaptionsEventSource captionsEvents, @NonNull BufferChangeEventSource bufferChangeEvents, @NonNull TimelineEventSource timelineEvents, @NonNull PlayerControlsNotifier controlsNotifier, @NonNull AdEventSource adEvents, @NonNull UiLayerManager.PlaylistVisibilityToggle playlistVisibilityController, @NonNull UiLayerManager.SettingsMenuBridge settingsMenu, @NonNull SettingsMenuController settingsMenuController, @NonNull UiLayerState uiLayerState, @NonNull MenuRegistry menuRegistry, @NonNull ThumbnailLoader thumbnailProvider, @NonNull VideoPlayerParams playerInfoProvider, @NonNull EventDispatcher seekRangeEvents, @NonNull PlayerConfig2 playerConfig2, UiLayerManager.ChaptersBridge chapterController, CaptionsController captionsController, LayoutConfig layoutConfig) {
        // The timeline source, menu registry, state tracker, UI layer state and config go to the
        // base class, which holds uiLayerState and playerActive.
        super(timelineEvents, menuRegistry, stateTracker, uiLayerState, playerConfig2);
        this.videoEvents = videoEvents;
        this.playlistEvents = playlistEvents;
        this.muteEvents = muteEvents;
        this.fullscreenEvents = fullscreenEvents;
        this.seekEvents = seekEvents;
        this.captionsEvents = captionsEvents;
        this.bufferChangeEvents = bufferChangeEvents;
        this.lifecycleEvents = lifecycleEvents;
        this.controlsNotifier = controlsNotifier;
        this.adEvents = adEvents;
        this.playerService = playerService;
        // The field is copied here, so handlers later read it without going back through
        // playerService.
        this.stateModel = this.playerService.stateModel;
        this.playbackController = playbackCont;
        this.selectionListener = selectionListener;
        this.relatedPlaylistController = relatedPlaylistController;
        this.playlistVisibilityController = playlistVisibilityController;
        this.settingsMenu = settingsMenu;
        this.settingsMenuController = settingsMenuController;
        this.uiHandler = uiHandler;
        this.thumbnailProvider = thumbnailProvider;
        this.playerInfoProvider = playerInfoProvider;
        this.seekRangeEvents = seekRangeEvents;
        this.chapterController = chapterController;
        this.captionsController = captionsController;
        this.layoutConfig = layoutConfig;
    }

    @Override
    public final void attach(PlayerConfig config) {
        super.attach(config);
        // Title and description start empty. onPlaylistItem replaces them and turns a null title
        // or description into "".
        title.q("");
        description.q("");

        // Subscribes to related-playlist changes so that onItemChanged and onPlaylistChanged can
        // mark the playlist as multi-item.
        relatedPlaylistController.listeners.add(this);

        // Every registration in this block has a matching removeListener in detach. When adding or
        // dropping an event here, change both lists together.
        lifecycleEvents.addListener(SetupEvents.SETUP_ERROR, this);
        lifecycleEvents.addListener(SetupEvents.READY, this);
        videoEvents.addListener(PlayerEvents.FIRST_FRAME, this);
        videoEvents.addListener(PlayerEvents.PLAYBACK_RATE_CHANGED, this);
        videoEvents.addListener(PlayerEvents.PLAY, this);
        videoEvents.addListener(PlayerEvents.BUFFER, this);
        videoEvents.addListener(PlayerEvents.PAUSE, this);
        videoEvents.addListener(PlayerEvents.ERROR, this);
        playlistEvents.addListener(PlaylistEvents.PLAYLIST_ITEM, this);
        playlistEvents.addListener(PlaylistEvents.PLAYLIST, this);
        playlistEvents.addListener(PlaylistEvents.PLAYLIST_COMPLETE, this);
        muteEvents.addListener(VolumeEvents.MUTE, this);
        fullscreenEvents.addListener(FullscreenEvents.FULLSCREEN, this);
        seekEvents.addListener(SeekEvents.SEEKED, this);
        seekEvents.addListener(SeekEvents.SEEK, this);
        seekEvents.addListener(SeekEvents.TIME, this);
        captionsEvents.addListener(CaptionEvents.CAPTIONS_LIST, this);
        captionsEvents.addListener(CaptionEvents.CAPTIONS_CHANGED, this);
        bufferChangeEvents.addListener(BufferEvents.BUFFER_CHANGE, this);
        adEvents.addListener(AdEvents.AD_BREAK_START, this);
        adEvents.addListener(AdEvents.AD_BREAK_END, this);
        seekRangeEvents.addListener(EventListenerType.SEEK_RANGE, this);

        // May be null. The multi-item check below handles that case.
        List<PlaylistItem> playlist = config.getPlaylist();

        g0_2<Double> durationData = this.playbackDuration;

        // One boxed 0.0 is passed to both duration and position, so the time display starts at
        // zero before the first time event.
        Double durationZero = 0.0;
        durationData.q(durationZero);
        currentPlaybackPosition.q(durationZero);
        muted.q(config.getMute());

        this.closedCaptionsToggleVisible.q(false);
        this.closedCaptionActive.q(false);
        this.settingsAvailable.q(false);
        this.fullScreen.q(false);

        live.q(false);
        dvr.q(false);

        // True only when there are two or more items. A null, empty or one-item playlist gives
        // false. onPlaylist and the related-playlist handlers can change it later.
        boolean isPlaylistPresent = false;
        if ((playlist != null) && (playlist.size() > 1)) {
            isPlaylistPresent = true;
        }

        this.multiItemPlaylist.q(isPlaylistPresent);

        relatedShelf.q(false);
        relatedModeNone.q(false);

        this.chapterMenuDisplayed = config.getUiConfig().isChapterMenuDisplayed();
        this.menuDisplayed = config.getUiConfig().isMenuDisplayed();
        this.playlistVisible.q(config.getUiConfig().isPlaylistDisplayed());
        nextPlaylistItemIconVisible.q(false);

        // The settings tabs must be observed on the main thread.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            // Already on the main thread, so the callback can be registered at once.
            this.settingsMenuController.getHasAtLeastOneVisibleTab().k(v -> DefaultControlbarViewModel.this.applySettingsAvailable(v));
        } else {
            // Off the main thread, the registration is posted to uiHandler and runs later through
            // observeSettingsMenuTabs. Until then settingsAvailable keeps the false set above.
            this.uiHandler.post(() -> DefaultControlbarViewModel.this
                .observeSettingsMenuTabs(settingsMenuController));
        }

        // Stays UNKNOWN until updateTimeState chooses LIVE, DVR or VOD from the first time or
        // seeked event.
        this.contentType.q(PlayerStateModel.UNKNOWN);
        // Registers for cue-marker callbacks (onCueMarkers). detach removes this registration.
        this.playerService.cueHandler.cueListeners.add(this);
        // Stays null until onCaptionsList delivers the item's tracks. onPlaylistItem clears it
        // again.
        this.closedCaptionList.q(null);
        this.playbackRate.q(null);
        this.captionTrackIndex = 0;
    }

    @Override
    public final void destroy() {
        super.destroy();
        this.videoEvents = null;
        this.playlistEvents = null;
        this.muteEvents = null;
        this.seekEvents = null;
        this.captionsEvents = null;
        this.bufferChangeEvents = null;
        this.lifecycleEvents = null;
        this.adEvents = null;
        this.seekRangeEvents = null;
        this.playerService = null;
        this.captionsController = null;
        this.selectionListener = null;
        this.relatedPlaylistController = null;
    }

    /**
     * Posted variant of the settings-tab registration. It runs on uiHandler's thread and passes
     * each value to setSettingsAvailable.
     */
    private void observeSettingsMenuTabs(SettingsMenuController settingsMenuController) {
        settingsMenuController.getHasAtLeastOneVisibleTab().k(v -> DefaultControlbarViewModel.this.setSettingsAvailable(v));
    }

    /**
     * Callback used when attach runs on the main thread. It passes the visible-tab flag straight
     * to settingsAvailable.
     */
    private void applySettingsAvailable(Boolean isSettingsAvailable) {
        this.settingsAvailable.q(isSettingsAvailable);
    }

    /**
     * Callback for the posted registration. It does the same as applySettingsAvailable.
     */
    private void setSettingsAvailable(Boolean isSettingsAvailable) {
        this.settingsAvailable.q(isSettingsAvailable);
    }

    @Override
    public final void detach() {
        super.detach();

        lifecycleEvents.removeListener(SetupEvents.SETUP_ERROR, this);
        lifecycleEvents.removeListener(SetupEvents.READY, this);
        videoEvents.removeListener(PlayerEvents.FIRST_FRAME, this);
        videoEvents.removeListener(PlayerEvents.PLAYBACK_RATE_CHANGED, this);
        videoEvents.removeListener(PlayerEvents.PLAY, this);
        videoEvents.removeListener(PlayerEvents.BUFFER, this);
        videoEvents.removeListener(PlayerEvents.PAUSE, this);
        videoEvents.removeListener(PlayerEvents.ERROR, this);
        playlistEvents.removeListener(PlaylistEvents.PLAYLIST, this);
        playlistEvents.removeListener(PlaylistEvents.PLAYLIST_ITEM, this);
        playlistEvents.removeListener(PlaylistEvents.PLAYLIST_COMPLETE, this);
        muteEvents.removeListener(VolumeEvents.MUTE, this);
        fullscreenEvents.removeListener(FullscreenEvents.FULLSCREEN, this);
        seekEvents.removeListener(SeekEvents.SEEK, this);
        seekEvents.removeListener(SeekEvents.SEEKED, this);
        seekEvents.removeListener(SeekEvents.TIME, this);
        captionsEvents.removeListener(CaptionEvents.CAPTIONS_LIST, this);
        captionsEvents.removeListener(CaptionEvents.CAPTIONS_CHANGED, this);
        bufferChangeEvents.removeListener(BufferEvents.BUFFER_CHANGE, this);
        adEvents.removeListener(AdEvents.AD_BREAK_START, this);
        adEvents.removeListener(AdEvents.AD_BREAK_END, this);
        seekRangeEvents.removeListener(EventListenerType.SEEK_RANGE, this);
        // playerService must still be set here, because it holds the cue-handler listener list.
        this.playerService.cueHandler.cueListeners.remove(this);

        relatedPlaylistController.listeners.remove(this);
    }

    @Override
    public final void dispatchControlBarVisibilityEvent(boolean visibility) {
        PlayerControlsNotifier notifier = this.controlsNotifier;
        JSONObject json = new JSONObject();

        try {
            json.put("visible", visibility);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        notifier.bridge.runScript(String.format("playerInstance.%s", String.format("trigger('%s', %s);", "controlbarVisibility", json.toString())), true, true);
    }

    @Override
    public final void displayClick(boolean isShown) {
        UiLayerState uiLayerState = this.uiLayerState;
        if (uiLayerState != null) {
            PlayerState state = this.stateModel.state;
            if (state == PlayerState.ERROR || state == PlayerState.COMPLETE || uiLayerState.menuVisible || uiLayerState.playlistVisible || uiLayerState.overlayVisible) {
                return;
            }
        }
        setUiLayerVisibility(isShown);
        // The auto-hide timer only starts when the layer is being shown, so hiding by tap never
        // schedules a hide.
        if (isShown) {
            startAutoHideTimer();
        }
    }

    @Override
    public final c0_2<Integer> getBufferProgressPosition() {
        // Updated by onBufferChange with the buffered position, counted in whole units of the
        // duration.
        return this.bufferProgressPosition;
    }

    @Override
    public final c0_2<List<VttCue>> getChapterList() {
        // Chapter data comes from chapterController. Its constructor parameter has no @NonNull, so
        // a null controller would fail here.
        return this.chapterController.getChapterList();
    }

    @Override
    public final c0_2<List<com.jwplayer.pub.api.media.captions.Caption>> getClosedCaptionList() {
        return this.closedCaptionList;
    }

    @Override
    public final c0_2<PlayerStateModel> getContentType() {
        return this.contentType;
    }

    @Override
    public final c0_2<List<CueMarker>> getCueMarkers() {
        return this.cueMarkers;
    }

    @Override
    public final c0_2<String> getCurrentChapterTitle() {
        return this.chapterController.getCurrentChapterTitle();
    }

    @Override
    public final c0_2<Double> getCurrentPlaybackPosition() {
        // Filled by updateTimeState. For DVR, negative positions are shifted by the absolute
        // duration before they are stored.
        return this.currentPlaybackPosition;
    }

    @Override
    public final c0_2<Double> getPlaybackDuration() {
        return this.playbackDuration;
    }

    @Override
    public final c0_2<Double> getPlaybackRate() {
        return this.playbackRate;
    }

    @Override
    public final c0_2<com.jwplayer.pub.api.ui.models.SeekRange> getSeekRange() {
        return this.seekRange;
    }

    @Override
    public final c0_2<UiState> getUiState() {
        // Adds nothing to the base class's UI state.
        return super.getUiState();
    }

    @Override
    public final g0_2<Boolean> isAtLiveEdge() {
        return this.atLiveEdge;
    }

    @Override
    public final c0_2<Boolean> isChapterTitleVisible() {
        return this.chapterController.isChapterTitleVisible();
    }

    @Override
    public final c0_2<Boolean> isClosedCaptionActive() {
        return this.closedCaptionActive;
    }

    @Override
    public final c0_2<Boolean> isClosedCaptionsToggleVisible() {
        return this.closedCaptionsToggleVisible;
    }

    @Override
    public final c0_2<Boolean> isDVR() {
        return this.dvr;
    }

    @Override
    public final g0_2<Boolean> isErrorMode() {
        return this.errorMode;
    }

    @Override
    public final c0_2<Boolean> isFullScreen() {
        return this.fullScreen;
    }

    @Override
    public final c0_2<Boolean> isLive() {
        return this.live;
    }

    @Override
    public final c0_2<Boolean> isMultiItemPlaylist() {
        return this.multiItemPlaylist;
    }

    @Override
    public final c0_2<Boolean> isMuted() {
        return this.muted;
    }

    @Override
    public final c0_2<Boolean> isNextPlaylistItemIconVisible() {
        return this.nextPlaylistItemIconVisible;
    }

    @Override
    public final c0_2<Boolean> isPlaylistVisible() {
        return this.playlistVisible;
    }

    @Override
    public final c0_2<Boolean> isRelatedModeNone() {
        return this.relatedModeNone;
    }

    @Override
    public final c0_2<Boolean> isRelatedShelf() {
        return this.relatedShelf;
    }

    @Override
    public final c0_2<Boolean> isSeeking() {
        return this.seeking;
    }

    @Override
    public final c0_2<Boolean> isSettingsAvailable() {
        return this.settingsAvailable;
    }

    /**
     * Jumps only for DVR content, and only once a seek range has arrived.
     */
    @Override
    public final void jumpToLiveEdge() {
        // Both values are read back from their holders. dvr is set by updateTimeState, and
        // seekRange by onSeekRangeUpdate.
        Boolean isDvr = this.dvr.f();
        com.jwplayer.pub.api.ui.models.SeekRange range = this.seekRange.f();
        if (isDvr != null && isDvr.booleanValue() && range != null) {
            // The range's default live position is a long, widened to double for seek.
            this.playbackController.seek((double) range.getDefaultLivePosition());
        }
    }

    @Override
    public final void next() {
        if (this.currentItemIndex < this.playlistSize - 1) {
            this.selectionListener.onSelected(this.currentItemIndex + 1);
        }
    }

    @Override
    public final void onAdBreakEnd(AdBreakEndEvent adBreakEndEvent) {
        this.setUiLayerVisibility(!this.stateModel.controlsDisabled && !this.playerActive);
    }

    @Override
    public final void onAdBreakStart(AdBreakStartEvent adBreakStartEvent) {
        this.adBreakActive = true;
    }

    @Override
    public final void onBuffer(BufferEvent bufferEvent) {
        this.setUiLayerVisibility(!this.adBreakActive);
    }

    @Override
    public final void onBufferChange(BufferChangeEvent bufferChangeEvent) {
        if (bufferChangeEvent.getDuration() != -1.0D) {
            double bufferPercent = bufferChangeEvent.getBufferPercent();
            int finalBufferValue = Double.valueOf(bufferChangeEvent.getDuration() * bufferPercent / 100.0D).intValue();
            this.bufferProgressPosition.q(Math.abs(finalBufferValue));
        }
    }

    @Override
    public final void onCaptionsChanged(CaptionsChangedEvent captionsChangedEvent) {
        this.captionTrackIndex = captionsChangedEvent.getCurrentTrack();
        this.closedCaptionActive.q(this.captionTrackIndex > 0);
    }

    @Override
    public final void onCaptionsList(CaptionsListEvent captionsListEvent) {
        List<Caption> captionList = captionsListEvent.getCaptions();
        this.closedCaptionList.q(captionList);
        this.captionTrackIndex = captionsListEvent.getCurrentCaptionIndex();
        if (captionList.size() >= 2) {
            this.closedCaptionsToggleVisible.q(true);
            this.closedCaptionActive.q(this.captionTrackIndex > 0);
        } else {
            this.closedCaptionsToggleVisible.q(false);
        }
    }

    @Override
    public final void onError(ErrorEvent errorEvent) {
        this.errorOccurred = true;
        this.enterErrorMode();
    }

    @Override
    public final void onFirstFrame(FirstFrameEvent firstFrameEvent) {
        this.playerService.jsBridge.runScript("WebResultHandler.getCues(JSON.stringify(playerInstance.getCues()));", true, true);
    }

    @Override
    public final void onFullscreen(FullscreenEvent fullscreenEvent) {
        boolean isFullScreen = fullscreenEvent.getFullscreen();
        this.fullScreen.q(isFullScreen);
        this.updateNextItemIconVisibility();
    }

    @Override
    public final void onMute(MuteEvent muteEvent) {
        this.muted.q(muteEvent.getMute());
    }

    @Override
    public final void onPause(PauseEvent pauseEvent) {
        this.setUiLayerVisibility(!this.stateModel.controlsDisabled && !this.playerActive);
        this.updateNextItemIconVisibility();
    }

    @Override
    public final void onPlay(PlayEvent playEvent) {
        this.uiLayerState.setControlbarActive(((ExoPlayerAdapter) this.playerService.playerProvider.get()).isPlaying());
        this.updateNextItemIconVisibility();
        // The first play after onReady or an ad break clears the ad flag and recomputes
        // visibility. Later plays skip this block.
        if (this.adBreakActive) {
            this.adBreakActive = false;
            this.setUiLayerVisibility(!this.stateModel.controlsDisabled && !this.playerActive);
        }
    }

    @Override
    public final void onPlaybackRateChanged(PlaybackRateChangedEvent playbackRateChangedEvent) {
        this.playbackRate.q(playbackRateChangedEvent.getPlaybackRate());
    }

    @Override
    public final void onPlayerInitialized(JWPlayer jwPlayer) {
        this.player = jwPlayer;
    }

    @Override
    public final void onPlaylist(PlaylistEvent playlistEvent) {
        this.playlistSize = playlistEvent.getPlaylist().size();
        if (playlistEvent.getPlaylist().size() > 1) {
            this.multiItemPlaylist.q(true);
        } else {
            this.multiItemPlaylist.q(false);
        }

    }

    @Override
    public final void onPlaylistComplete(PlaylistCompleteEvent playlistCompleteEvent) {
        this.setUiLayerVisibility(!this.stateModel.controlsDisabled && !this.playerActive);
    }

    @Override
    public final void onPlaylistItem(PlaylistItemEvent playlistItemEvent) {
        this.cueMarkers.q(new ArrayList<>());
        // Duration and position are zeroed only when the index differs, so re-announcing the same
        // item keeps the time display.
        if (this.currentItemIndex != playlistItemEvent.getIndex()) {
            this.playbackDuration.q(0.0D);

            this.currentPlaybackPosition.q(0.0D);
        }
        this.currentItemIndex = playlistItemEvent.getIndex();
        // Starts at 101 and becomes 103 when any track's kind equals THUMBNAILS.
        // updateThumbnailAvailability below repeats the same check.
        this.thumbnailPreview.q(101);

        List<Caption> captions = playlistItemEvent.getPlaylistItem().getTracks();
        if (null != captions) {
            for (Caption caption : captions) {
                if (caption.getKind().equals(com.jwplayer.pub.api.media.captions.CaptionType.THUMBNAILS)) {
                    this.thumbnailPreview.q(103);
                }
            }
        }
        this.closedCaptionList.q(null);
        this.closedCaptionsToggleVisible.q(false);
        this.settingsAvailable.q(false);
        this.errorOccurred = false;
        this.errorMode.q(false);
        // Read from the event's player so the rate display matches what the new item plays at.
        this.playbackRate.q(playlistItemEvent.getPlayer().getPlaybackRate());

        this.updateThumbnailAvailability(playlistItemEvent.getPlaylistItem().getTracks());

        String title = playlistItemEvent.getPlaylistItem().getTitle();
        if (title == null) {
            title = "";
        }
        String description = playlistItemEvent.getPlaylistItem().getDescription();
        if (description == null) {
            description = "";
        }
        this.title.q(title);
        this.description.q(description);
    }

    /**
     * Passes 103 to thumbnailPreview when any track is of kind THUMBNAILS. A null list leaves the
     * holder alone.
     */
    private void updateThumbnailAvailability(List<Caption> tracks) {
        if (tracks == null) {
            return;
        }
        for (Caption track : tracks) {
            if (track.getKind() == CaptionType.THUMBNAILS) {
                this.thumbnailPreview.q(103);
            }
        }
    }

    @Override
    public final void onReady(ReadyEvent readyEvent) {
        this.adBreakActive = true;
        this.setUiLayerVisibility(false);
    }

    @Override
    public final void onSeek(SeekEvent seekEvent) {
        SeekGuard seekGuard = this.playerService.seekGuard;
        if (seekGuard == null || !seekGuard.isActive()) {
            seeking.q(true);
        }
    }

    @Override
    public final void onSeeked(SeekedEvent seekedEvent) {
        Double playbackDuration = this.playbackDuration.f();
        // With no duration yet, 0.0 is used. updateTimeState then treats the content as VOD.
        double duration = playbackDuration != null ? playbackDuration : 0.0D;
        this.updateTimeState(seekedEvent.getPosition(), duration);
        SeekGuard seekGuard = this.playerService.seekGuard;
        if (seekGuard == null || !seekGuard.isActive()) {
            seeking.q(false);
        }
        setUiLayerVisibility(true);
    }

    @Override
    public final void onSettingsClicked() {
        if (this.settingsMenu.isMenuOpen()) {
            if (this.settingsMenu.isMenuOpen()) {
                this.settingsMenu.setMenuOpen(false);
            }
        } else {
            this.settingsMenu.setMenuOpen(true);
        }
    }

    @Override
    public final void onSetupError(SetupErrorEvent setupErrorEvent) {
        this.enterErrorMode();
    }

    @Override
    public final void onTime(TimeEvent timeEvent) {
        double position = timeEvent.getPosition();
        double duration = timeEvent.getDuration();

        updateTimeState(position, duration);
    }

    @Override
    public final void openCaptionsMenu() {
        this.settingsMenu.openCaptionsMenu();
    }

    @Override
    public final void openPlaybackRatesMenu() {
        this.settingsMenu.openPlaybackRatesMenu();
    }

    @Override
    public final void openPlaylistView() {
        this.playlistVisibilityController.togglePlaylistVisibility();
        this.stopAutoHideTimer();
        if (this.settingsMenu.isMenuOpen()) {
            this.settingsMenu.setMenuOpen(false);
        }
    }

    @Override
    public final void pause() {
        if (this.settingsMenu.isMenuOpen()) {
            this.settingsMenu.setMenuOpen(false);
        }

        this.playbackController.pause();
    }

    @Override
    public final void pauseControlsAutoHide() {
        this.stopAutoHideTimer();
    }

    @Override
    public final void play() {
        if (this.settingsMenu.isMenuOpen()) {
            this.settingsMenu.setMenuOpen(false);
        }

        this.playbackController.play();
        this.startAutoHideTimer();
    }

    @Override
    public final void resumeControlsAutoHide() {
        this.startAutoHideTimer();
    }

    @Override
    public final void seek(double position) {
        this.playbackController.seek(position);
    }

    @Override
    public final void seekBack10Seconds() {
        if (this.currentPlaybackPosition != null) {
            this.stopAutoHideTimer();
            if (this.settingsMenu.isMenuOpen()) {
                this.settingsMenu.setMenuOpen(false);
            }

            this.playbackController.seekBack();
        }
    }

    @Override
    public final void setControlBarVisibility(Boolean isVisible) {
        this.setUiLayerVisibility(isVisible);
    }

    @Override
    public final void setFullscreen(boolean isFullscreen) {
        this.playerService.setFullscreen(isFullscreen);
        this.startAutoHideTimer();
    }

    @Override
    public final void showChapterMenu() {
        this.chapterController.showChapterMenu();
    }

    @Override
    public final c0_2<Bitmap> thumbnailOnSeek() {
        return this.thumbnailOnSeek;
    }

    @Override
    public final c0_2<Integer> thumbnailPreview() {
        return this.thumbnailPreview;
    }

    @Override
    public final void toggleCaptions() {
        int captionTrackIndex = this.captionTrackIndex;
        this.captionsEnabled = captionTrackIndex == 0;
        this.captionsController.setCaptionsTrack(captionTrackIndex == 0 ? 1 : 0);
    }

    /**
     * Written by toggleCaptions as true when the toggle turns captions on.
     */
    private boolean captionsEnabled = false;

    private void enterErrorMode() {
        // Shows the layer unless controls are disabled or the player is active, forces the control
        // bar active and raises errorMode. onPlaylistItem lowers it again.
        this.setUiLayerVisibility(!this.stateModel.controlsDisabled && !this.playerActive);
        this.uiLayerState.setControlbarActive(true);
        this.errorMode.q(true);
    }

    @Override
    public final void onCueMarkers(List<CueMarker> cueMarkerList) {
        double videoDuration = 0;
        // With no duration yet, videoDuration stays 0, and every percentage marker maps to 0.0.
        Double playbackDuration = this.getPlaybackDuration().f();
        if (playbackDuration != null) {
            videoDuration = playbackDuration;
        }
        List<CueMarker> markers = new ArrayList<>(cueMarkerList);

        // Cue times given as a percentage are converted to seconds of the current duration.
        for (int i = 0; i < markers.size(); i++) {
            CueMarker marker = markers.get(i);
            // Only markers whose begin holds "%" are rebuilt. For example, begin "25%" and end
            // "50%" with duration 200 become "50.0" and "100.0". A marker with a plain begin keeps
            // its end as given, even a percentage end.
            if (marker.getBegin().contains("%")) {
                double start = (Double.parseDouble(marker.getBegin().replace("%", "")) * videoDuration / 100);

                String end = marker.getEnd();
                if (end != null && end.contains("%")) {
                    end = String.valueOf(Double.parseDouble(marker.getEnd().replace("%", "")) * videoDuration / 100);
                }
                markers.set(i, new CueMarker(String.valueOf(start),
                    end,
                    marker.getText(),
                    marker.getCueType())
                );
            }
        }
        cueMarkers.q(markers);
    }

    private void updateNextItemIconVisibility() {
        // The icon shows only in fullscreen with an item after the current one. An unset
        // fullscreen flag counts as false.
        boolean hasNextItem = this.currentItemIndex < this.playlistSize - 1;
        Boolean isFullScreen = this.fullScreen.f();
        boolean fullscreenEnabled = isFullScreen != null ? isFullScreen : false;
        this.nextPlaylistItemIconVisible.q(fullscreenEnabled && hasNextItem);
    }

    public final void updateThumbnailForPosition(double positionSec) {
        // Asks the thumbnail loader for the image at the given second and passes it to
        // thumbnailOnSeek.
        this.thumbnailOnSeek.q(this.thumbnailProvider.getThumbnail(positionSec));
    }

    private void updateTimeState(double position, double duration) {
        // A duration of -1 marks a live stream, anything lower a DVR stream.
        if (duration == -1.0D) {
            this.live.q(true);
            this.dvr.q(false);
            this.contentType.q(PlayerStateModel.LIVE);
        } else if (duration < -1.0D) {
            this.dvr.q(true);
            this.live.q(false);
            this.contentType.q(PlayerStateModel.DVR);
        } else {
            this.contentType.q(PlayerStateModel.VOD);
            this.live.q(false);
            this.dvr.q(false);
        }
        // The raw duration is passed on, so live and DVR content show a negative or -1 duration.
        this.playbackDuration.q(duration);
        long defaultLivePosition;
        com.jwplayer.pub.api.ui.models.SeekRange range = this.seekRange.f();
        // Without a seek range yet, 30 seconds is used as the default live position.
        if (range != null) {
            defaultLivePosition = range.getDefaultLivePosition();
        } else {
            defaultLivePosition = 30L;
        }

        double livePosition = position;

        // DVR positions arrive as negatives and are shifted by the absolute duration. For example,
        // position -20 with duration -600 gives 580.
        if (position < 0.0D) {
            livePosition = position + Math.abs(duration);
        }

        this.currentPlaybackPosition.q(livePosition);
        // Live (-1) is always at the edge. Otherwise the shifted position must reach the default
        // live position. 580 >= 30 is true, and with no range a VOD position of 10 gives false.
        this.atLiveEdge.q(duration == -1.0D || livePosition >= defaultLivePosition);
    }

    @Override
    public final void setPlayerActive(boolean isActive) {
        if (this.playerActive != isActive) {
            super.setPlayerActive(isActive);
            final boolean isError = this.stateModel.state == PlayerState.ERROR;
            final boolean isCompleted = this.stateModel.state == PlayerState.COMPLETE;
            // The same ExoPlayerAdapter cast as onPlay, so the provider must supply that type.
            final boolean isPlaying = ((ExoPlayerAdapter) this.playerService.playerProvider.get()).isPlaying();

            boolean shouldShowControls = this.stateModel.state == PlayerState.PAUSED ||
                this.stateModel.state == PlayerState.BUFFERING ||
                isError || this.stateModel.showControlsWhenIdle || isCompleted || isPlaying;

            setUiLayerVisibility(!this.stateModel.controlsDisabled && !this.playerActive && shouldShowControls);
        }
    }

    @Override
    public final void onItemChanged(RelatedItemChangedEvent event) {
        if (event.item != null) {
            this.multiItemPlaylist.q(true);
        }
    }

    @Override
    public final void onPlaylistChanged(RelatedPlaylistChangedEvent event) {
        if (event.playlist != null) {
            this.multiItemPlaylist.q(true);
        }
    }

    @Override
    public final void onSeekRangeUpdate(SeekRangeEvent event) {
        this.seekRange.q(event.seekRange);
    }
}
