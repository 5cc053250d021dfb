/*
 * Turns ad-break, play and playlist-item events into three g0_2 holders: whether an ad is playing,
 * whether controls are enabled and whether the subtitle view shows. It also forwards display
 * clicks to the player's JavaScript side. It registers its listeners in the constructor, not in an
 * attach override, and removes them in release. An ad break hides subtitles, flags the ad and
 * disables controls, and the break's end restores subtitles to the last value passed to
 * setSubtitleViewVisibility. BeforePlay and Play disable and then re-enable controls around the
 * start of playback.
 */
package com.jwplayer.ui.overlay;

import com.jwplayer.pub.api.events.AdBreakEndEvent;
import com.jwplayer.pub.api.events.AdBreakStartEvent;
import com.jwplayer.pub.api.events.BeforePlayEvent;
import com.jwplayer.pub.api.events.PlayEvent;
import com.jwplayer.pub.api.events.PlaylistItemEvent;
import com.jwplayer.pub.api.events.listeners.AdvertisingEvents;
import com.jwplayer.pub.api.events.listeners.VideoPlayerEvents;
import com.jwplayer.pub.ui.viewmodels.ControlsContainerViewModel;
import com.longtailvideo.jwplayer.events.types.AdEvents;
import com.longtailvideo.jwplayer.events.types.PlayerEvents;
import com.longtailvideo.jwplayer.events.types.PlaylistEvents;

import player.events.AdEventSource;
import player.events.EventBus;
import player.events.PlayerErrorEventSource;
import player.events.PlaylistEventSource;
import player.jsbridge.PlayerControlsNotifier;

public final class SubtitleAdViewModel extends ControlsAwareViewModel implements AdvertisingEvents.OnAdBreakEndListener, AdvertisingEvents.OnAdBreakStartListener, AdvertisingEvents.OnBeforePlayListener, VideoPlayerEvents.OnPlayListener, VideoPlayerEvents.OnPlaylistItemListener, ControlsContainerViewModel {
    private AdEventSource adEvents;
    private androidx.lifecycle.g0_2<Boolean> adPlaying;
    public androidx.lifecycle.g0_2<Boolean> controlsEnabled;
    /**
     * Defaults to true so subtitles come back after an ad break even if setSubtitleViewVisibility
     * was never called.
     */
    private boolean subtitlesVisible;
    private androidx.lifecycle.g0_2<Boolean> subtitleViewVisible;
    private final PlaylistEventSource playlistEvents;
    private final PlayerErrorEventSource playerEvents;
    private final PlayerControlsNotifier webBridge;

    public SubtitleAdViewModel(EventBus eventBus, PlayerControlsNotifier webBridge, PlaylistEventSource playlistEvents, AdEventSource adEvents, PlayerErrorEventSource playerEvents) {
        super(eventBus);
        this.subtitlesVisible = true;
        this.webBridge = webBridge;
        this.playlistEvents = playlistEvents;
        this.adEvents = adEvents;
        this.playerEvents = playerEvents;
        this.subtitleViewVisible = new androidx.lifecycle.g0_2<>();
        this.subtitleViewVisible.q(Boolean.TRUE);
        // This is the inherited setUiLayerVisibility, so the layer starts hidden before any
        // listener is registered.
        setUiLayerVisibility(Boolean.FALSE);
        this.controlsEnabled = new androidx.lifecycle.g0_2<>(Boolean.FALSE);
        this.adPlaying = new androidx.lifecycle.g0_2<>();
        this.adPlaying.q(Boolean.FALSE);
        // Registration happens during construction, so events can arrive as soon as the
        // constructor finishes, with no attach call needed.
        this.playlistEvents.addListener(PlaylistEvents.PLAYLIST_ITEM, this);
        this.adEvents.addListener(AdEvents.AD_BREAK_START, this);
        this.adEvents.addListener(AdEvents.AD_BREAK_END, this);
        this.adEvents.addListener(AdEvents.BEFORE_PLAY, this);
        this.playerEvents.addListener(PlayerEvents.PLAY, this);
    }

    @Override
    public final void dispatchDisplayClick() {
        PlayerControlsNotifier webBridge = this.webBridge;
        Object[] args = new Object[1];
        // Builds the call text in two steps. The first format gives trigger('displayClick', {});
        // and the second, with args spread as varargs, yields
        // playerInstance.trigger('displayClick', {});.
        String str = String.format("trigger('%s', %s);", "displayClick", "{}");
        args[0] = str;
        webBridge.bridge.evaluateJavascript(String.format("playerInstance.%s", args), true, true);
    }

    @Override
    public final boolean getIsInitialized() {
        // Returns the inherited listening field; nothing in this class changes it.
        return this.listening;
    }

    @Override
    public final androidx.lifecycle.c0_2<Boolean> isAdPlaying() {
        return this.adPlaying;
    }

    @Override
    public final androidx.lifecycle.c0_2<Boolean> isSubtitleViewVisible() {
        return this.subtitleViewVisible;
    }

    @Override
    public final void onAdBreakEnd(AdBreakEndEvent adBreakEndEvent) {
        // Ad break end hands back the opposite of the ad and controls values from onAdBreakStart,
        // and restores the subtitle view to the last requested value.
        this.subtitleViewVisible.q(Boolean.valueOf(this.subtitlesVisible));
        this.adPlaying.q(Boolean.FALSE);
        this.controlsEnabled.q(Boolean.TRUE);
    }

    @Override
    public final void onAdBreakStart(AdBreakStartEvent adBreakStartEvent) {
        this.subtitleViewVisible.q(Boolean.FALSE);
        this.adPlaying.q(Boolean.TRUE);
        this.controlsEnabled.q(Boolean.FALSE);
    }

    @Override
    public final void onBeforePlay(BeforePlayEvent beforePlayEvent) {
        // Controls stay disabled from the before-play event until onPlay, onAdBreakEnd or
        // onPlaylistItem enables them.
        this.controlsEnabled.q(Boolean.FALSE);
    }

    @Override
    public final void onPlay(PlayEvent playEvent) {
        this.controlsEnabled.q(Boolean.TRUE);
    }

    @Override
    public final void onPlaylistItem(PlaylistItemEvent playlistItemEvent) {
        // A new playlist item clears the ad flag and enables controls but leaves subtitle
        // visibility as it was.
        this.adPlaying.q(Boolean.FALSE);
        this.controlsEnabled.q(Boolean.TRUE);
    }

    @Override
    public final void release() {
        super.release();
        // Removes exactly the five registrations the constructor made; only adEvents is nulled
        // afterwards, because the other two sources are final.
        this.playlistEvents.removeListener(PlaylistEvents.PLAYLIST_ITEM, this);
        this.adEvents.removeListener(AdEvents.AD_BREAK_START, this);
        this.adEvents.removeListener(AdEvents.AD_BREAK_END, this);
        this.adEvents.removeListener(AdEvents.BEFORE_PLAY, this);
        this.playerEvents.removeListener(PlayerEvents.PLAY, this);
        this.adEvents = null;
    }

    @Override
    public final void setSubtitleViewVisibility(boolean visible) {
        // subtitlesVisible records the last requested value. The ad break end handler reads it
        // to restore the subtitle view.
        this.subtitlesVisible = visible;
        this.subtitleViewVisible.q(Boolean.valueOf(visible));
    }
}
