/*
 * Builds one view model per UI layer of the player, stores each in a map keyed by UiGroup, and
 * later applies configuration and visibility changes across that map. The constructor stores its
 * collaborators and then runs buildControls, either at once on the main thread or posted through
 * the handler. buildControls hands each view model its event sources from the service hub, plus
 * shared objects such as the view state, the caption styles and some other layers. Small bridge
 * objects pass casting, settings, playlist and chapter actions between layers, and each bridge
 * looks its layer up in the map only when called. applyConfig and syncLayerVisibility then walk
 * the map to attach a PlayerConfig or to show layers.
 */
package com.jwplayer.ui;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.mediarouter.media.MediaRouter;

import com.google.android.gms.cast.framework.SessionManager;
import com.jwplayer.cast.CastController;
import com.jwplayer.providers.AdBreakProvider;
import com.jwplayer.providers.AdsProvider;
import com.jwplayer.providers.AudioTrackProvider;
import com.jwplayer.providers.PlaybackProvider;
import com.jwplayer.providers.PlaybackRateSetter;
import com.jwplayer.providers.QualityProvider;
import com.jwplayer.pub.api.JWPlayer;
import com.jwplayer.pub.api.UiGroup;
import com.jwplayer.pub.api.UiState;
import com.jwplayer.pub.api.configuration.PlayerConfig;
import com.jwplayer.pub.ui.models.VttCue;
import com.jwplayer.pub.ui.viewmodels.ChaptersViewModel;
import com.jwplayer.ui.common.BuildHelper;
import com.jwplayer.ui.common.ExcludedUiGroups;
import com.jwplayer.ui.chapters.ChapterController;
import com.jwplayer.ui.overlay.AdOverlayViewModel;
import com.jwplayer.ui.overlay.AudioTracksMenu;
import com.jwplayer.ui.overlay.AutoHideViewModel;
import com.jwplayer.ui.overlay.BaseUiLayerMenu;
import com.jwplayer.ui.overlay.CaptionsMenu;
import com.jwplayer.ui.overlay.CastingMenuPresenter;
import com.jwplayer.ui.overlay.ChapterMenuViewModel;
import com.jwplayer.ui.overlay.ControlsAwareViewModel;
import com.jwplayer.ui.overlay.DefaultControlbarViewModel;
import com.jwplayer.ui.overlay.ErrorOverlayViewModel;
import com.jwplayer.ui.overlay.LogoViewModel;
import com.jwplayer.ui.overlay.NextUpPresenter;
import com.jwplayer.ui.overlay.NextUpViewModel2;
import com.jwplayer.ui.overlay.OverlayPresenter;
import com.jwplayer.ui.overlay.PlaybackControlsViewModel;
import com.jwplayer.ui.overlay.PlaybackRatesMenuPresenter;
import com.jwplayer.ui.overlay.QualityMenuViewModel;
import com.jwplayer.ui.overlay.SettingsMenuController;
import com.jwplayer.ui.overlay.SubtitleAdViewModel;
import com.jwplayer.ui.state.CastingState;
import com.jwplayer.ui.state.PlayerUiStateTracker;
import com.longtailvideo.jwplayer.events.LegacyEventDispatcher;

import config.PlayerConfigHolder;

import player.jsbridge.PlayerControlsNotifier;

import data.PlayerDataSource;

import player.events.EventDispatcher;

import hub.ServiceHub;

import app.playback2.SelectionListener;

import related.RelatedPlaylistController;

import support.PlayerSupport;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Owns the layer map and the collaborators needed to build it; the map is empty until
 * buildControls has run.
 */
public final class UiLayerManager {
    /**
     * Service hub whose per-kind event sources (player state, playback, media, ads, controls and
     * others) are handed to nearly every view model built in buildControls.
     */
    private ServiceHub configHolder;
    /**
     * When the caller is not on the main looper, buildControls and applyConfig are posted through
     * this handler; the casting and settings bridges also post their visibility changes through
     * it.
     */
    Handler handler;
    /**
     * Holds one layer per group, because a later put for the same group replaces the earlier one;
     * buildControls fills it, and the bridges, syncLayerVisibility and applyConfigToGroups read
     * it.
     */
    public HashMap<UiGroup, ControlsAwareViewModel> layersByGroup = new HashMap<>();
    private PlayerConfigHolder playerConfigHolder;
    private SelectionListener playlistModel;
    private ServiceHub secondaryConfigHolder;
    /**
     * Read by syncLayerVisibility for the ad-break flag and the current UiState, and passed to
     * several view models.
     */
    private PlayerUiStateTracker stateModel;
    /**
     * Passed to most layers; applyConfig clears two of its flags, and syncLayerVisibility asks it
     * to schedule a hide.
     */
    private ViewState viewState;

    /**
     * Visits UiGroup values in enum order and skips groups listed as excluded as well as groups
     * with no layer, so a call made before the map is filled attaches nothing.
     */
    private void applyConfigToGroups(PlayerConfig config) {
        for (UiGroup group : UiGroup.values()) {
            if (ExcludedUiGroups.groups.contains(group)) {
                continue;
            }
            ControlsAwareViewModel layer = (ControlsAwareViewModel) this.layersByGroup.get(group);
            if (layer != null) {
                layer.attach(config);
            }
        }
    }

    /**
     * Lets the center controls reach the casting menu without holding it; every method looks up
     * the CASTING_MENU layer at call time.
     */
    public interface CastingMenuBridge {
        void showCastingMenu();

        LiveData<Boolean> isCastIconVisible();

        LiveData<CastingState> getCastingState();

        LiveData<String> getCurrentlyCastingDeviceName();

        void disconnect();
    }

    /**
     * Implemented below by a lambda that calls togglePlaylistVisibility2 and returns the new
     * visibility.
     */
    public interface PlaylistVisibilityToggle {
        boolean togglePlaylistVisibility();
    }

    /**
     * Passed to the control bar so it can open the settings menu or jump to a given submenu; it
     * works on whatever layer is stored under SETTINGS_MENU when it is called.
     */
    public interface SettingsMenuBridge {
        void showCaptionsSubmenu();

        void setSettingsMenuVisible(boolean visible);

        void showPlaybackSubmenu();

        boolean isSettingsMenuVisible();
    }

    /**
     * Gives the control bar chapter data without holding the chapters layer, falling back to fixed
     * values when no CHAPTERS layer is stored.
     */
    public interface ChaptersBridge {
        LiveData<String> getCurrentChapterTitle();

        LiveData<Boolean> isChapterTitleVisible();

        void showChapterMenu();

        LiveData<List<VttCue>> getChapterList();
    }

    /**
     * The build order matters: the subtitle/ad layer is built first because the center controls
     * and the control bar take it; the four submenus come before the SettingsMenuController that
     * takes them; and the bridges and the settings controller come before the control bar.
     */
    private void buildControls() {
        // Used only by the control bar, which receives it as its last argument.
        BuildHelper builder = new BuildHelper();

        // Player controls container
        SubtitleAdViewModel subtitleAdController = new SubtitleAdViewModel(
                this.configHolder.playerStateEvents,
                this.captionStyles,
                this.configHolder.playbackEvents,
                this.configHolder.adEvents,
                this.configHolder.mediaEvents);
        // The same instance is also handed to the center controls and the control bar, so all
        // three share one object.
        this.layersByGroup.put(UiGroup.PLAYER_CONTROLS_CONTAINER, subtitleAdController);

        // Next-up overlay
        NextUpPresenter nextUpOverlay = new NextUpPresenter(
                this.configHolder.playerStateEvents,
                this.configHolder.playbackEvents,
                this.configHolder.timeEvents,
                this.configHolder.playlistEvents,
                this.configHolder.adEvents,
                this.playerConfigHolder,
                this.playlistModel,
                this.nextUpModel,
                this.eventBus,
                this.configHolder.mediaEvents);
        // This instance is also added to the listener list of the PLAYLIST layer further down.
        this.layersByGroup.put(UiGroup.NEXT_UP, nextUpOverlay);

        // Side seek overlay
        AutoHideViewModel sideSeekOverlay = new AutoHideViewModel(
                this.eventBus,
                this.viewState,
                this.configHolder.playerStateEvents);
        this.layersByGroup.put(UiGroup.SIDE_SEEK, sideSeekOverlay);

        // Logo overlay
        LogoViewModel controller = new LogoViewModel(
                this.stateModel,
                this.viewState,
                this.viewState,
                this.configHolder.playerStateEvents,
                this.configHolder.adEvents,
                this.playerConfigHolder.playerSettings);
        this.layersByGroup.put(UiGroup.LOGO_VIEW, controller);

        // Error overlay
        this.layersByGroup.put(UiGroup.ERROR, new ErrorOverlayViewModel(
                this.configHolder.errorEvents,
                this.configHolder.playerStateEvents,
                this.configHolder.mediaEvents,
                this.configHolder.playbackEvents));

        // Overlay
        this.layersByGroup.put(UiGroup.OVERLAY, new OverlayPresenter(
                this.playerConfigHolder,
                this.configHolder.mediaEvents,
                this.configHolder.playbackEvents,
                this.configHolder.errorEvents,
                this.configHolder.playerStateEvents,
                this.configHolder.adEvents,
                this.configHolder.controlsEvents,
                this.configHolder.overlayEvents));

        // Built before the CASTING_MENU layer is put at the end of buildControls; this works
        // because each method reads the map when called, not when the bridge is created.
        final CastingMenuBridge castingBridge = new CastingMenuBridge() {
            // Checks for null because the lookup may find no casting layer, for example before
            // buildControls has finished.
            private static void show(ControlsAwareViewModel castingMenu) {
                if (castingMenu != null) {
                    castingMenu.setUiLayerVisibility(true);
                }
            }

            @Override
            public final void showCastingMenu() {
                // The map is read on the calling thread, and only the visibility change is posted
                // through the handler.
                final ControlsAwareViewModel castingMenu = layersByGroup.get(UiGroup.CASTING_MENU);
                handler.post(() -> show(castingMenu));
            }

            @Override
            public final LiveData<Boolean> isCastIconVisible() {
                // When no casting layer exists, this returns a fresh LiveData fixed at false; a
                // caller holding it never sees later changes, so it must call again once the layer
                // exists.
                ControlsAwareViewModel castingMenu = layersByGroup.get(UiGroup.CASTING_MENU);
                LiveData<Boolean> result;
                if(castingMenu != null)
                {
                    // The cast relies on CASTING_MENU holding a CastingMenuPresenter, which is the
                    // only type buildControls stores there.
                    result = ((CastingMenuPresenter)castingMenu).isCastIconVisible();
                }
                else{
                    result = new MutableLiveData<Boolean>(false);
                }
                return result;
            }

            @Override
            public final LiveData<CastingState> getCastingState() {
                ControlsAwareViewModel castingMenu = layersByGroup.get(UiGroup.CASTING_MENU);
                LiveData<CastingState> result;
                if(castingMenu != null)
                {
                    result = ((CastingMenuPresenter)castingMenu).getCastingState();
                }
                else{
                    // Without a casting layer, the state reported is DISCONNECTED in a new
                    // LiveData that nothing updates.
                    result = new MutableLiveData<>(CastingState.DISCONNECTED);
                }
                return result;
            }

            @Override
            public final LiveData<String> getCurrentlyCastingDeviceName() {
                ControlsAwareViewModel castingMenu = layersByGroup.get(UiGroup.CASTING_MENU);
                LiveData<String> result;
                if(castingMenu != null)
                {
                    result = ((CastingMenuPresenter)castingMenu).getCurrentlyCastingDeviceName();
                }
                else{
                    // Without a casting layer, the device name is an empty string in a new
                    // LiveData that nothing updates.
                    result = new MutableLiveData<>("");
                }
                return result;
            }

            @Override
            public final void disconnect() {
                // Does nothing when no casting layer is stored.
                ControlsAwareViewModel castingMenu = layersByGroup.get(UiGroup.CASTING_MENU);
                if(castingMenu != null)
                {
                    ((CastingMenuPresenter)castingMenu).disconnect();
                }
            }
        };

        // Center Controls
        PlaybackControlsViewModel playbackControls = new PlaybackControlsViewModel(
                this.stateModel, this.playerConfigHolder, this.eventBus, this.playlistModel,
                this.configHolder.errorEvents,
                this.configHolder.playerStateEvents, this.configHolder.mediaEvents, this.configHolder.playbackEvents, this.configHolder.timeEvents, this.configHolder.adEvents,
                this.configHolder.controlsEvents, this.configHolder.overlayEvents, this.viewState, this.viewState, subtitleAdController,
                this.playerConfigHolder.playerSettings, castingBridge);
        // The center controls receive the shared subtitle/ad layer and the casting bridge built
        // above.
        this.layersByGroup.put(UiGroup.CENTER_CONTROLS, playbackControls);

        new ArrayList<>().add(nextUpOverlay);

        // Caption settings menu
        CaptionsMenu layout = new CaptionsMenu(this.configHolder.captionsEvents, this.configHolder.playbackEvents, this.configHolder.playerStateEvents, this.viewState, this.playbackProvider);
        // The captions submenu gets its own group and is also passed into the
        // SettingsMenuController below.
        this.layersByGroup.put(UiGroup.SETTINGS_CAPTIONS_SUBMENU, layout);
        // Quality menu
        QualityMenuViewModel qualityMenu = new QualityMenuViewModel(
                this.dataSource,
                this.configHolder.qualityEvents,
                this.configHolder.playbackEvents,
                this.configHolder.playerStateEvents,
                this.viewState, this.qualityProvider);
        // The quality submenu is stored under its own group and is also handed to the settings
        // controller.
        this.layersByGroup.put(UiGroup.SETTINGS_QUALITY_SUBMENU, qualityMenu);
        // Audio tracks menu
        AudioTracksMenu audioTracksMenu = new AudioTracksMenu(this.configHolder.audioTrackEvents, this.configHolder.playbackEvents, this.configHolder.playerStateEvents, this.viewState, this.audioTrackProvider);
        this.layersByGroup.put(UiGroup.SETTINGS_AUDIOTRACKS_SUBMENU, audioTracksMenu);
        // Playback settings menu
        PlaybackRatesMenuPresenter playbackRatesMenuPresenter = new PlaybackRatesMenuPresenter(
                this.playerConfigHolder, this.eventBus, this.configHolder.mediaEvents, this.configHolder.playbackEvents, this.configHolder.timeEvents, this.configHolder.playerStateEvents, this.viewState);
        // The playback-rates submenu is the fourth submenu given to the settings controller.
        this.layersByGroup.put(UiGroup.SETTINGS_PLAYBACK_SUBMENU, playbackRatesMenuPresenter);
        // The only listener this list holds for the settings controller is the center controls.
        ArrayList<NextUpViewListener> listeners = new ArrayList<>();
        listeners.add(playbackControls);
        // Settings menu
        SettingsMenuController settingsMenuController = new SettingsMenuController(this.configHolder.playerStateEvents, this.configHolder.playbackEvents, this.configHolder.controlsEvents, qualityMenu, layout,
                audioTracksMenu, playbackRatesMenuPresenter,
                this.handler, this.eventBus, this.playerConfigHolder.playerSettings, listeners,
                this.viewState);
        // The settings controller gets the quality, captions, audio-track and playback-rate
        // submenus, which setSelectedSubmenu picks between.
        this.layersByGroup.put(UiGroup.SETTINGS_MENU, settingsMenuController);

        // Each method reads the SETTINGS_MENU layer when called; everything except
        // isSettingsMenuVisible posts its work through the handler.
        final SettingsMenuBridge settingsBridge = new SettingsMenuBridge() {
            private static void show(ControlsAwareViewModel settingsMenu, boolean visible) {
                if (settingsMenu != null) {
                    settingsMenu.setUiLayerVisibility(visible);
                }
            }

            // The menu is made visible first, and then the playback submenu is selected.
            private static void showPlayback(ControlsAwareViewModel settingsMenu) {
                if (settingsMenu != null) {
                    settingsMenu.setUiLayerVisibility(true);
                    ((SettingsMenuController) settingsMenu).setSelectedSubmenu(UiGroup.SETTINGS_PLAYBACK_SUBMENU);
                }
            }

            // Same as showPlayback, but it selects the captions submenu.
            private static void showCaptions(ControlsAwareViewModel settingsMenu) {
                if (settingsMenu != null) {
                    settingsMenu.setUiLayerVisibility(true);
                    ((SettingsMenuController) settingsMenu).setSelectedSubmenu(UiGroup.SETTINGS_CAPTIONS_SUBMENU);
                }
            }

            @Override
            public final boolean isSettingsMenuVisible() {
                // Reads the current value at once, on the calling thread, with nothing posted; a
                // missing layer or a LiveData with no value both give false.
                final ControlsAwareViewModel settingsMenu = layersByGroup.get(UiGroup.SETTINGS_MENU);
                boolean result = false;
                if (settingsMenu != null)
                {
                    Boolean isVisible = (Boolean) settingsMenu.isUiLayerVisible().getValue();
                    if (isVisible != null){
                        result = isVisible;
                    }
                }
                return result;
            }

            @Override
            public final void setSettingsMenuVisible(boolean visible) {
                final ControlsAwareViewModel settingsMenu = layersByGroup.get(UiGroup.SETTINGS_MENU);
                // The visible flag is captured by the posted lambda, so the value at call time is
                // applied when the handler runs it.
                handler.post(() -> show(settingsMenu, visible));
            }

            @Override
            public final void showPlaybackSubmenu() {
                final ControlsAwareViewModel settingsMenu = layersByGroup.get(UiGroup.SETTINGS_MENU); // Showing settings Menu

                handler.post(() -> showPlayback(settingsMenu));
            }

            @Override
            public final void showCaptionsSubmenu() {
                final ControlsAwareViewModel settingsMenu = layersByGroup.get(UiGroup.SETTINGS_MENU); // Showing settings Menu

                handler.post(() -> showCaptions(settingsMenu));
            }

        };

        // Passed to the control bar, so toggling the playlist runs togglePlaylistVisibility2 on
        // the thread of whoever calls it.
        final PlaylistVisibilityToggle playlistToggle = () -> togglePlaylistVisibility2();

        // Chapters menu
        ChapterMenuViewModel chapterMenuViewModel = new ChapterMenuViewModel(
                this.configHolder.playerStateEvents,
                this.configHolder.controlsEvents,
                this.layoutModel,
                this.castController,
                this.eventBus);

        // Created before the CHAPTERS layer is stored; it works because every method reads the map
        // when called.
        final ChaptersBridge chaptersBridge = new ChaptersBridge() {
            @Override
            public final LiveData<String> getCurrentChapterTitle() {
                ControlsAwareViewModel chapterMenuViewModel = (layersByGroup.containsKey(UiGroup.CHAPTERS)) ? layersByGroup.get(UiGroup.CHAPTERS) : null;

                LiveData<String> result;
                if(chapterMenuViewModel != null)
                {
                    // The cast needs the CHAPTERS layer to also be a ChaptersViewModel.
                    result = ((ChaptersViewModel)chapterMenuViewModel).getCurrentChapterTitle();
                }
                else
                {
                    // With no chapters layer, the title is an empty string in a new LiveData that
                    // nothing updates.
                    result = new MutableLiveData<>("");
                }
                return result;
            }

            @Override
            public final LiveData<Boolean> isChapterTitleVisible() {
                ControlsAwareViewModel chapterMenuViewModel = (layersByGroup.containsKey(UiGroup.CHAPTERS)) ? layersByGroup.get(UiGroup.CHAPTERS) : null;

                LiveData<Boolean> result;
                if(chapterMenuViewModel != null)
                {
                    result = ((ChaptersViewModel)chapterMenuViewModel).isChapterTitleVisible();
                }
                else
                {
                    // With no chapters layer, the chapter title is reported as hidden.
                    result = new MutableLiveData<>(false);
                }
                return result;
            }

            @Override
            public final void showChapterMenu() {
                // Does nothing when no chapters layer is stored.
                ControlsAwareViewModel chapterMenuViewModel = (layersByGroup.containsKey(UiGroup.CHAPTERS)) ? layersByGroup.get(UiGroup.CHAPTERS) : null;
                if(chapterMenuViewModel != null)
                {
                    ((ChaptersViewModel)chapterMenuViewModel).showChapterMenu();
                }
            }

            @Override
            public final LiveData<List<VttCue>> getChapterList() {
                ControlsAwareViewModel chapterMenuViewModel = (layersByGroup.containsKey(UiGroup.CHAPTERS)) ? layersByGroup.get(UiGroup.CHAPTERS) : null;
                LiveData<List<VttCue>> result;
                if(chapterMenuViewModel != null)
                {
                    result = ((ChaptersViewModel)chapterMenuViewModel).getChapterList();
                }
                else {
                    // This fallback LiveData is created with no value, so getValue on it returns
                    // null rather than an empty list.
                    result = new MutableLiveData<>();
                }
                return result;
            }
        };

        this.layersByGroup.put(UiGroup.CHAPTERS, chapterMenuViewModel);

        // Control bar
        DefaultControlbarViewModel defaultControlbarViewModel = new DefaultControlbarViewModel(this.handler, this.stateModel,
                this.playerConfigHolder, this.eventBus, this.playlistModel, this.nextUpModel, this.configHolder.errorEvents,
                this.configHolder.mediaEvents, this.configHolder.playbackEvents, this.configHolder.controlbarEvents,
                this.configHolder.controlsEvents, this.configHolder.timeEvents, this.configHolder.captionsEvents, this.configHolder.controlbarStateEvents,
                this.configHolder.playerStateEvents, this.captionStyles, this.configHolder.adEvents, playlistToggle, settingsBridge, settingsMenuController,
                this.viewState, this.viewState, this.castController, subtitleAdController, this.mediaInfo, this.playerConfigHolder.playerSettings,
                chaptersBridge, this.playbackProvider, builder);
        // Added to the caller's list of initialization listeners; the list is the same one passed
        // to the constructor.
        this.initListeners.add(defaultControlbarViewModel);
        this.layersByGroup.put(UiGroup.CONTROLBAR, defaultControlbarViewModel);
        // The PLAYLIST layer notifies the control bar, the center controls and the next-up
        // overlay.
        ArrayList<NextUpViewListener> playlistListeners = new ArrayList<>();
        playlistListeners.add(defaultControlbarViewModel);
        playlistListeners.add(playbackControls);
        playlistListeners.add(nextUpOverlay);
        // togglePlaylistVisibility2 casts the PLAYLIST layer to NextUpViewModel2, which is the
        // type stored here.
        this.layersByGroup.put(UiGroup.PLAYLIST, new NextUpViewModel2(
                this.dataSource, this.configHolder.playerStateEvents, this.configHolder.playbackEvents, this.configHolder.playlistEvents, this.configHolder.mediaEvents,
                this.configHolder.controlsEvents, this.playerConfigHolder, this.playlistModel, this.playerConfigHolder.playerSettings, playlistListeners, this.nextUpModel, this.eventBus));

        // Casting menu view
        ArrayList<NextUpViewListener> castMenuListeners = new ArrayList<>();
        // The casting menu notifies the control bar and the center controls.
        castMenuListeners.add(defaultControlbarViewModel);
        castMenuListeners.add(playbackControls);

        CastingMenuPresenter presenter = new CastingMenuPresenter(
                this.configHolder.playerStateEvents, this.eventBus, this.playerConfigHolder.playerSettings,
                castMenuListeners, this.viewState, this.mediaRouter, this.sessionManager,
                this.configHolder.mediaEvents, this.eventDispatcher);
        // Once this put runs, castingBridge lookups find this presenter.
        this.layersByGroup.put(UiGroup.CASTING_MENU, presenter);

        // Ad menu
        this.layersByGroup.put(UiGroup.ADS_CONTROL,
                new AdOverlayViewModel(this.dataSource, this.configHolder.playerStateEvents,
                        this.configHolder.adEvents, this.configHolder.controlsEvents,
                        this.configHolder.playerStateEvents, this.adBreakProvider, this.adsProvider,
                        this.playerConfigHolder,
                        this.viewState,
                        new PlayerSupport()));
    }

    /**
     * Flips the playlist layer's visibility and returns the new value. For example, if it is
     * visible, the result is false and the layer is hidden with hideOverlay; if it is hidden, the
     * result is true and showOverlay is called. With no layer, or no current value, it changes
     * nothing and returns false.
     */
    private boolean togglePlaylistVisibility2() {
        boolean result = false;
        ControlsAwareViewModel controlsAwareViewModel = this.layersByGroup.get(UiGroup.PLAYLIST);
        if (controlsAwareViewModel != null)
        {
            NextUpViewModel2 nextUpViewModel = (NextUpViewModel2) controlsAwareViewModel;
            Boolean isVisible = (Boolean) nextUpViewModel.isUiLayerVisible().getValue();
            if(isVisible != null)
            {
                // The new visibility is set before the overlay call, and the overlay call follows
                // from that same result.
                result = !isVisible;
                nextUpViewModel.setUiLayerVisibility(result);
                if (result) {
                    nextUpViewModel.showOverlay("interaction", "interaction");
                } else {
                    nextUpViewModel.hideOverlay("interaction");
                }
            }
        }
        return result;
    }

    /**
     * Shows layers for the current UI state unless an ad break is active, in which case it returns
     * before touching any layer or the hide timer.
     */
    public final void syncLayerVisibility() {
        if (this.stateModel.isAdBreakActive) {
            return;
        }
        // A null or any other state makes shouldShowUi false, for example while the player is
        // neither playing, paused nor loading.
        UiState currentState = this.stateModel.uiState.getValue();
        boolean shouldShowUi = currentState == com.jwplayer.pub.api.UiState.PLAYING ||
                currentState == com.jwplayer.pub.api.UiState.PAUSED ||
                currentState == com.jwplayer.pub.api.UiState.LOADING;
        // Iteration follows HashMap order, so no order between layers can be relied on here.
        for (UiGroup group : this.layersByGroup.keySet()) {
            ControlsAwareViewModel layer = this.layersByGroup.get(group);
            // Layers that are not BaseUiLayerMenu are always skipped, and the control bar is also
            // skipped when shouldShowUi is false; every other layer is made visible.
            if ((layer instanceof DefaultControlbarViewModel && !shouldShowUi) || !(layer instanceof BaseUiLayerMenu)) {
                continue;
            }
            ((BaseUiLayerMenu) layer).setUiLayerVisibility(true);
        }
        // Only PLAYING starts the hide timer. PAUSED and LOADING show the layers but leave them
        // up.
        if (currentState == com.jwplayer.pub.api.UiState.PLAYING) {
            this.viewState.scheduleHide();
        }
    }

    /**
     * Target of the posted lambda in applyConfig; it calls applyConfigToGroups.
     */
    private void applyConfigDirect(PlayerConfig config) {
        applyConfigToGroups(config);
    }

    /**
     * Clears both view state flags on the calling thread before attaching, so the reset happens at
     * once even when the attach is deferred to the handler.
     */
    public final void applyConfig(PlayerConfig config) {
        this.viewState.keepControlsVisible = false;
        this.viewState.hideRequested = false;
        // Attaches directly on the main looper; on any other thread the work is posted through the
        // handler.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            applyConfigToGroups(config);
        } else {
            this.handler.post(() -> applyConfigDirect(config));
        }
    }

    /**
     * The caller's own list; buildControls appends the control bar to it.
     */
    private List<JWPlayer.PlayerInitializationListener> initListeners;
    /**
     * Passed to many layers: next-up, side seek, center controls, settings, chapters, control bar,
     * playlist, casting and playback rates.
     */
    private final PlaybackRateSetter eventBus;
    /**
     * Given to the quality submenu, the playlist layer and the ads layer.
     */
    private final PlayerDataSource dataSource;
    private final AudioTrackProvider audioTrackProvider;
    /**
     * Public and shared: the subtitle/ad layer and the control bar both receive it.
     */
    public final PlayerControlsNotifier captionStyles;
    private final LegacyEventDispatcher eventDispatcher;
    private AdBreakProvider adBreakProvider;
    private AdsProvider adsProvider;
    /**
     * Passed to the chapters layer and the control bar.
     */
    private CastController castController;
    private MediaRouter mediaRouter;
    private SessionManager sessionManager;
    private ChapterController layoutModel;
    private EventDispatcher mediaInfo;
    /**
     * Given to the captions submenu and the control bar.
     */
    private final PlaybackProvider playbackProvider;
    private final QualityProvider qualityProvider;
    /**
     * Shared by the next-up overlay, the control bar and the playlist layer.
     */
    private final RelatedPlaylistController nextUpModel;

    /**
     * Stores every collaborator before building, because buildControls reads these fields. When
     * building is posted, the layer map stays empty until the handler runs, so bridges and
     * syncLayerVisibility see no layers in the meantime.
     */
    public UiLayerManager(PlayerDataSource dataSource, PlayerUiStateTracker stateModel,
                          ServiceHub configHolder, ServiceHub secondaryConfigHolder,
                          PlayerConfigHolder uiModel, PlaybackRateSetter eventBus,
                          Handler handler, ViewState viewState, ArrayList<JWPlayer.PlayerInitializationListener> initListeners,
                          CastController castController, MediaRouter mediaRouter,
                          SessionManager sessionManager, EventDispatcher mediaInfo,
                          ChapterController layoutModel, SelectionListener playlistModel,
                          QualityProvider qualityProvider, AudioTrackProvider audioTrackProvider,
                          PlayerControlsNotifier captionStyles, PlaybackProvider playbackProvider,
                          RelatedPlaylistController nextUpModel, AdBreakProvider adBreakProvider,
                          AdsProvider adsProvider, LegacyEventDispatcher eventDispatcher) {
        this.dataSource = dataSource;
        this.stateModel = stateModel;
        this.configHolder = configHolder;
        this.secondaryConfigHolder = secondaryConfigHolder;
        this.playerConfigHolder = uiModel;
        this.eventBus = eventBus;
        this.playlistModel = playlistModel;
        this.handler = handler;
        this.viewState = viewState;
        this.initListeners = initListeners;
        this.sessionManager = sessionManager;
        this.mediaInfo = mediaInfo;
        this.layoutModel = layoutModel;
        this.qualityProvider = qualityProvider;
        this.audioTrackProvider = audioTrackProvider;
        this.captionStyles = captionStyles;
        this.playbackProvider = playbackProvider;
        this.nextUpModel = nextUpModel;
        this.castController = castController;
        this.mediaRouter = mediaRouter;
        this.adBreakProvider = adBreakProvider;
        this.adsProvider = adsProvider;
        this.eventDispatcher = eventDispatcher;
        // Builds at once on the main looper; from any other thread, buildControls is posted
        // through the handler passed in.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            buildControls();
        } else {
            this.handler.post(this::buildControls);
        }
    }


}
