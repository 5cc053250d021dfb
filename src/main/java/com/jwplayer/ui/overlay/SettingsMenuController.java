/*
 * Coordinates a settings menu built from four submenus (quality, audio tracks, captions and
 * playback rate) and pauses or resumes playback as the menu opens and closes. attach registers for
 * playlist-item and fullscreen events, seeds the g0_2 holders and posts observeSubmenus to the
 * handler. observeSubmenus hooks an observer onto each submenu's icon visibility and selected
 * item, and detach hands those same observer objects back. Icon changes rebuild the visible-tab
 * map, and any selection records the pick where needed, asks for a menu reset and closes the menu.
 * Visibility changes made in this class go through setUiLayerVisibility, which owns the pause, the
 * resume and the listener notifications.
 */
package com.jwplayer.ui.overlay;

import android.os.Handler;

import androidx.lifecycle.h0_2;

import androidx.annotation.NonNull;

import com.jwplayer.playback.PlaybackRateSetter;
import com.jwplayer.pub.api.PlayerState;
import com.jwplayer.pub.api.UiGroup;
import com.jwplayer.pub.api.configuration.PlayerConfig;
import com.jwplayer.pub.api.events.FullscreenEvent;
import com.jwplayer.pub.api.events.PlaylistItemEvent;
import com.jwplayer.pub.api.events.listeners.VideoPlayerEvents;
import com.jwplayer.pub.api.media.adaptive.QualityLevel;
import com.jwplayer.pub.ui.viewmodels.SettingsMenuViewModel;
import com.jwplayer.ui.ListenerNotifier;
import com.jwplayer.ui.MenuTab;
import com.jwplayer.ui.NextUpViewListener;
import com.jwplayer.ui.UiLayerBridge;
import com.longtailvideo.jwplayer.events.types.FullscreenEvents;
import com.longtailvideo.jwplayer.events.types.PlaylistEvents;

import player.events.EventBus;
import player.events.FullscreenEventSource;
import player.events.PlaylistEventSource;

import state.PlayerStateProvider;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public final class SettingsMenuController extends ControlsAwareViewModel implements VideoPlayerEvents.OnFullscreenListener, VideoPlayerEvents.OnPlaylistItemListener, SettingsMenuViewModel {
    /**
     * The eight observers are kept as fields so that detach can pass back the exact instances that
     * observeSubmenus registered.
     */
    private h0_2 qualitySelectionObserver;
    private h0_2 audioSelectionObserver;
    private h0_2 playbackRateSelectionObserver;
    private h0_2 captionsSelectionObserver;
    /**
     * Player state captured on each opening of the menu, and once in attach; closing resumes
     * playback only if this value was PLAYING.
     */
    private PlayerState stateWhenOpened;
    private h0_2 qualityIconObserver;
    private h0_2 audioIconObserver;
    private h0_2 playbackRateIconObserver;
    private h0_2 captionsIconObserver;
    /**
     * The last value sent to the menu listeners, so that they are told only when the
     * open-outside-fullscreen flag actually flips.
     */
    boolean menuOpenNotified = false;
    private PlaylistEventSource playlistEvents;
    private FullscreenEventSource fullscreenEvents;
    private final PlaybackRateSetter playbackRateSetter;
    private PlayerStateProvider playerStateProvider;
    /**
     * Listeners told through ListenerNotifier whether the menu is open outside fullscreen.
     */
    private List<NextUpViewListener> menuListeners;
    private UiLayerBridge uiLayerBridge;
    private Handler handler;
    private QualityMenuViewModel qualityMenu;
    private CaptionsMenu captionsMenu;
    private AudioTracksMenu audioMenu;
    private PlaybackRatesMenuPresenter playbackRateMenu;
    private androidx.lifecycle.g0_2<HashMap<UiGroup, Boolean>> visibleTabs;
    private androidx.lifecycle.g0_2<Boolean> hasAtLeastOneVisibleTab;
    private androidx.lifecycle.g0_2<Boolean> fullscreen;
    private androidx.lifecycle.g0_2<Boolean> shouldResetMenu;
    private androidx.lifecycle.g0_2<QualityLevel> currentQualityLevel;
    private androidx.lifecycle.g0_2<String> currentPlaybackRate;
    private androidx.lifecycle.g0_2<UiGroup> selectedSubmenu;

    public SettingsMenuController(@NonNull EventBus eventBus, @NonNull PlaylistEventSource playlistEventSource, @NonNull FullscreenEventSource fullscreenEventSource, @NonNull QualityMenuViewModel qualityMenuViewModel, @NonNull CaptionsMenu captionsMenu, @NonNull AudioTracksMenu audioTracksMenu, @NonNull PlaybackRatesMenuPresenter playbackRatesMenuPresenter, @NonNull Handler handler, @NonNull PlaybackRateSetter playbackRateSetter, @NonNull PlayerStateProvider playerStateProvider, @NonNull List<NextUpViewListener> menuListeners, @NonNull UiLayerBridge uiLayerBridge) {
        super(eventBus);
        this.playlistEvents = playlistEventSource;
        this.fullscreenEvents = fullscreenEventSource;
        this.playbackRateSetter = playbackRateSetter;
        this.playerStateProvider = playerStateProvider;
        this.menuListeners = menuListeners;
        this.uiLayerBridge = uiLayerBridge;
        this.handler = handler;
        this.qualityMenu = qualityMenuViewModel;
        this.captionsMenu = captionsMenu;
        this.audioMenu = audioTracksMenu;
        this.playbackRateMenu = playbackRatesMenuPresenter;
        this.visibleTabs = new androidx.lifecycle.g0_2<>();
        this.hasAtLeastOneVisibleTab = new androidx.lifecycle.g0_2<>();
        this.fullscreen = new androidx.lifecycle.g0_2<>();
        this.shouldResetMenu = new androidx.lifecycle.g0_2<>();
        this.currentQualityLevel = new androidx.lifecycle.g0_2<>();
        this.currentPlaybackRate = new androidx.lifecycle.g0_2<>();
        this.selectedSubmenu = new androidx.lifecycle.g0_2<>();
    }

    @Override
    public final void attach(PlayerConfig playerConfig) {
        super.attach(playerConfig);
        this.playlistEvents.addListener(PlaylistEvents.PLAYLIST_ITEM, this);
        this.fullscreenEvents.addListener(FullscreenEvents.FULLSCREEN, this);
        this.hasAtLeastOneVisibleTab.q(Boolean.FALSE);
        this.fullscreen.q(Boolean.FALSE);
        this.shouldResetMenu.q(Boolean.FALSE);
        this.currentQualityLevel.q(null);
        this.currentPlaybackRate.q("");
        // Seeds the opening state, so a close that arrives before any open compares against the
        // state at attach time.
        this.stateWhenOpened = this.playerStateProvider.getState();
        // Observer wiring is posted to the handler rather than done inline, so it runs later on
        // the handler's thread, after attach has returned.
        this.handler.post(this::observeSubmenus);
    }

    @Override
    public final void detach() {
        super.detach();
        this.playlistEvents.removeListener(PlaylistEvents.PLAYLIST_ITEM, this);
        this.fullscreenEvents.removeListener(FullscreenEvents.FULLSCREEN, this);
        // Each submenu holder gets back, through o, the observer that observeSubmenus passed to it
        // with k; the pairing has to match source by source.
        this.qualityMenu.isMenuIconVisible().o(this.qualityIconObserver);
        this.audioMenu.isMenuIconVisible().o(this.audioIconObserver);
        this.playbackRateMenu.isMenuIconVisible().o(this.playbackRateIconObserver);
        this.captionsMenu.isMenuIconVisible().o(this.captionsIconObserver);
        this.qualityMenu.getCurrentlySelectedItem().o(this.qualitySelectionObserver);
        this.audioMenu.getCurrentlySelectedItem().o(this.audioSelectionObserver);
        this.playbackRateMenu.getCurrentlySelectedItem().o(this.playbackRateSelectionObserver);
        this.captionsMenu.getCurrentlySelectedItem().o(this.captionsSelectionObserver);
    }

    @Override
    public final void release() {
        super.release();
        this.playlistEvents = null;
        this.fullscreenEvents = null;
        this.playerStateProvider = null;
    }

    private void observeSubmenus() {
        // Wrapping each handler in a lambda stored in a field gives one stable object per submenu
        // holder, which detach relies on when it passes the observers to o.
        this.qualityIconObserver = value -> onQualityIconVisibilityChanged(value);
        this.audioIconObserver = value -> onAudioIconVisibilityChanged(value);
        this.playbackRateIconObserver = value -> onPlaybackRateIconVisibilityChanged(value);
        this.captionsIconObserver = value -> onCaptionsIconVisibilityChanged(value);
        this.qualitySelectionObserver = value -> onQualityLevelSelected(value);
        this.audioSelectionObserver = value -> onAudioTrackSelected(value);
        this.playbackRateSelectionObserver = value -> onPlaybackRateSelected(value);
        this.captionsSelectionObserver = value -> onCaptionSelected(value);
        this.qualityMenu.isMenuIconVisible().k(this.qualityIconObserver);
        this.audioMenu.isMenuIconVisible().k(this.audioIconObserver);
        this.playbackRateMenu.isMenuIconVisible().k(this.playbackRateIconObserver);
        this.captionsMenu.isMenuIconVisible().k(this.captionsIconObserver);
        this.qualityMenu.getCurrentlySelectedItem().k(this.qualitySelectionObserver);
        this.audioMenu.getCurrentlySelectedItem().k(this.audioSelectionObserver);
        this.playbackRateMenu.getCurrentlySelectedItem().k(this.playbackRateSelectionObserver);
        this.captionsMenu.getCurrentlySelectedItem().k(this.captionsSelectionObserver);
    }

    /**
     * All four icon handlers ignore the value they receive and rebuild the tabs from every submenu
     * instead.
     */
    private void onQualityIconVisibilityChanged(Object value) {
        updateVisibleTabs();
    }

    private void onAudioIconVisibilityChanged(Object value) {
        updateVisibleTabs();
    }

    private void onPlaybackRateIconVisibilityChanged(Object value) {
        updateVisibleTabs();
    }

    private void onCaptionsIconVisibilityChanged(Object value) {
        updateVisibleTabs();
    }

    /**
     * A quality pick is recorded, then shouldResetMenu is raised and the menu is closed; the audio
     * and captions handlers do the same but record nothing.
     */
    private void onQualityLevelSelected(Object value) {
        this.currentQualityLevel.q((QualityLevel) value);
        this.shouldResetMenu.q(Boolean.TRUE);
        setUiLayerVisibility(Boolean.FALSE);
    }

    private void onAudioTrackSelected(Object value) {
        this.shouldResetMenu.q(Boolean.TRUE);
        setUiLayerVisibility(Boolean.FALSE);
    }

    private void onPlaybackRateSelected(Object value) {
        // The rate arrives as a String and is held as such, without being parsed.
        this.currentPlaybackRate.q((String) value);
        this.shouldResetMenu.q(Boolean.TRUE);
        setUiLayerVisibility(Boolean.FALSE);
    }

    private void onCaptionSelected(Object value) {
        this.shouldResetMenu.q(Boolean.TRUE);
        setUiLayerVisibility(Boolean.FALSE);
    }

    // Collects which submenu tabs are visible; closes the menu when none is left.
    private void updateVisibleTabs() {
        HashMap<UiGroup, Boolean> tabs = new HashMap<>();
        // Tabs are visited in the order quality, audio, captions, playback rate, and that order
        // decides which group counts as the first visible one.
        MenuTab[] menuTabs = new MenuTab[4];
        boolean anyVisible = false;
        menuTabs[0] = this.qualityMenu;
        menuTabs[1] = this.audioMenu;
        menuTabs[2] = this.captionsMenu;
        menuTabs[3] = this.playbackRateMenu;
        UiGroup firstVisibleGroup = null;
        for (Iterator<MenuTab> iterator = Arrays.asList(menuTabs).iterator(); iterator.hasNext();) {
            MenuTab menuTab = iterator.next();
            Boolean iconVisible = (Boolean) menuTab.isMenuIconVisible().f();
            // A submenu whose icon value is null gets no map entry at all, while one whose value
            // is false is entered as false. For example, quality true, audio false, captions null
            // and rate true yield a map of three entries and anyVisible true.
            if (iconVisible != null) {
                tabs.put(menuTab.getUiGroup(), iconVisible);
                if (iconVisible && firstVisibleGroup == null) {
                    firstVisibleGroup = menuTab.getUiGroup();
                }
            }
        }
        // firstVisibleGroup only serves to tell whether any tab is visible; the group itself is
        // not stored anywhere.
        if (firstVisibleGroup != null) {
            anyVisible = true;
        }
        this.hasAtLeastOneVisibleTab.q(anyVisible);
        this.visibleTabs.q(tabs);
        if (!anyVisible) {
            // When every icon value is false or null, the whole menu closes, since it has no tab
            // to show.
            setUiLayerVisibility(Boolean.FALSE);
        }
    }

    private void hideSubmenus() {
        // Passes false to each submenu's layer but leaves this controller's own layer untouched;
        // closeMenu and menuBack decide about that layer.
        Boolean hidden = Boolean.FALSE;
        this.captionsMenu.setUiLayerVisibility(hidden);
        this.qualityMenu.setUiLayerVisibility(hidden);
        this.audioMenu.setUiLayerVisibility(hidden);
        this.playbackRateMenu.setUiLayerVisibility(hidden);
    }

    @Override
    public final void closeMenu() {
        hideSubmenus();
        setUiLayerVisibility(Boolean.FALSE);
    }

    @Override
    public final androidx.lifecycle.c0_2<String> getCurrentPlaybackRate() {
        return this.currentPlaybackRate;
    }

    @Override
    public final androidx.lifecycle.c0_2<QualityLevel> getCurrentQualityLevel() {
        return this.currentQualityLevel;
    }

    @Override
    public final androidx.lifecycle.c0_2<Boolean> getHasAtLeastOneVisibleTab() {
        return this.hasAtLeastOneVisibleTab;
    }

    @Override
    public final androidx.lifecycle.c0_2<UiGroup> getSelectedSubmenu() {
        return this.selectedSubmenu;
    }

    @Override
    public final androidx.lifecycle.c0_2<HashMap<UiGroup, Boolean>> getVisibleTabs() {
        return this.visibleTabs;
    }

    @Override
    public final androidx.lifecycle.c0_2<Boolean> isFullscreen() {
        return this.fullscreen;
    }

    @Override
    public final boolean isMenuOpen() {
        return isUiLayerVisible().f().booleanValue();
    }

    // Leaves an open submenu; with no submenu open the whole menu closes.
    @Override
    public final void menuBack() {
        androidx.lifecycle.c0_2<Boolean> captionsLayer = this.captionsMenu.isUiLayerVisible();
        // A null submenu value counts as hidden, the same rule that setUiLayerVisibility applies
        // to its own inputs.
        boolean captionsVisible = captionsLayer.f() != null ? captionsLayer.f().booleanValue() : false;
        androidx.lifecycle.c0_2<Boolean> qualityLayer = this.qualityMenu.isUiLayerVisible();
        boolean qualityVisible = qualityLayer.f() != null ? qualityLayer.f().booleanValue() : false;
        androidx.lifecycle.c0_2<Boolean> audioLayer = this.audioMenu.isUiLayerVisible();
        boolean audioVisible = audioLayer.f() != null ? audioLayer.f().booleanValue() : false;
        androidx.lifecycle.c0_2<Boolean> playbackRateLayer = this.playbackRateMenu.isUiLayerVisible();
        boolean playbackRateVisible = playbackRateLayer.f() != null ? playbackRateLayer.f().booleanValue() : false;
        if (!captionsVisible && !qualityVisible && !audioVisible && !playbackRateVisible) {
            hideSubmenus();
            setUiLayerVisibility(Boolean.FALSE);
            return;
        }
        // With at least one submenu open, only the submenus are hidden and the top-level menu
        // stays open, so a second back press closes it.
        hideSubmenus();
    }

    @Override
    public final void onFullscreen(FullscreenEvent fullscreenEvent) {
        // Leaving fullscreen closes the menu if it is open, and this happens before the new
        // fullscreen value is handed to the holder; entering fullscreen leaves the menu as it is.
        if (!fullscreenEvent.getFullscreen()) {
            setUiLayerVisibility(Boolean.FALSE);
        }
        this.fullscreen.q(Boolean.valueOf(fullscreenEvent.getFullscreen()));
    }

    @Override
    public final void onPlaylistItem(PlaylistItemEvent playlistItemEvent) {
        // A new playlist item closes the menu if it is open, which also resumes playback when the
        // player was PLAYING at the moment the menu opened outside fullscreen.
        setUiLayerVisibility(Boolean.FALSE);
    }

    @Override
    public final void openMenu() {
        // Only an actual change reaches the pause and notify logic, so opening a menu that is
        // already open does nothing.
        setUiLayerVisibility(Boolean.TRUE);
    }

    @Override
    public final void setSelectedSubmenu(UiGroup uiGroup) {
        // Only stores the group for the view to read; it does not open or close any submenu
        // itself.
        this.selectedSubmenu.q(uiGroup);
    }

    @Override
    public final void setShouldResetMenu(boolean reset) {
        this.shouldResetMenu.q(Boolean.valueOf(reset));
    }

    // Pauses playback while the menu is open outside fullscreen and resumes it when the menu closes.
    @Override
    public final void setUiLayerVisibility(Boolean bool) {
        Boolean current = isUiLayerVisible().f();
        boolean inFullscreen = false;
        // A null current or requested value is treated as false, so passing null closes the menu.
        boolean wasVisible = current != null ? current.booleanValue() : false;
        boolean visible;
        if (bool != null) {
            visible = bool;
        } else {
            visible = false;
        }
        // No work happens unless the visibility actually changes, so repeated closes cannot resume
        // playback twice.
        if (wasVisible != visible) {
            super.setUiLayerVisibility(visible);
            Boolean fullscreenValue = isFullscreen().f();
            boolean fullscreenBefore = fullscreenValue != null ? fullscreenValue.booleanValue() : false;
            boolean openOutsideFullscreen;
            // Example: opening while not in fullscreen gives true and, with menuOpenNotified
            // false, notifies the listeners with true; the following close gives false and
            // notifies them with false. Opening inside fullscreen gives false, and if nothing was
            // notified before, no call is made.
            if (visible && !fullscreenBefore) {
                openOutsideFullscreen = true;
            } else {
                openOutsideFullscreen = false;
            }
            if (openOutsideFullscreen != this.menuOpenNotified) {
                ListenerNotifier.notifyMenuOpen(this.menuListeners, openOutsideFullscreen);
            }
            Boolean fullscreenNow = isFullscreen().f();
            if (fullscreenNow != null) {
                inFullscreen = fullscreenNow;
            }
            if (visible) {
                // The state is captured before the pause below, so a menu opened during playback
                // records PLAYING and the later close resumes playback.
                this.stateWhenOpened = this.playerStateProvider.getState();
            }
            // Pause and resume are both skipped in fullscreen; this check uses the fullscreen
            // value read after the base visibility change.
            if (visible && this.playerStateProvider.getState() == PlayerState.PLAYING && !inFullscreen) {
                this.playbackRateSetter.pausePlayback();
            }
            if (!visible && this.stateWhenOpened == PlayerState.PLAYING && !inFullscreen) {
                this.playbackRateSetter.resumePlayback();
            }
            this.uiLayerBridge.onMenuVisibilityChanged(visible);
            // Stored last, so the next change compares against what the listeners were just told.
            this.menuOpenNotified = openOutsideFullscreen;
        }
    }

    @Override
    public final androidx.lifecycle.c0_2<Boolean> shouldResetMenu() {
        return this.shouldResetMenu;
    }
}
