/*
 * Drives the information overlay that carries the current item's title, description and image.
 * attach passes empty texts and the config's display flags, then registers for playlist, play,
 * buffer, setup, ad, fullscreen and cast events. Each playlist item passes on its metadata, with
 * missing values replaced by empty strings. Overlay visibility is recomputed on before-play,
 * buffer, play and cast events, where it follows whether the content is audio-only or a cast is
 * active. It is also shown on ready when autostart is off, and hidden on setup errors and when the
 * playlist completes.
 */
package com.jwplayer.ui.overlay;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.jwplayer.pub.api.PlayerState;
import com.jwplayer.pub.api.configuration.PlayerConfig;
import com.jwplayer.pub.api.events.BeforePlayEvent;
import com.jwplayer.pub.api.events.BufferEvent;
import com.jwplayer.pub.api.events.CastEvent;
import com.jwplayer.pub.api.events.FullscreenEvent;
import com.jwplayer.pub.api.events.PlayEvent;
import com.jwplayer.pub.api.events.PlaylistCompleteEvent;
import com.jwplayer.pub.api.events.PlaylistItemEvent;
import com.jwplayer.pub.api.events.ReadyEvent;
import com.jwplayer.pub.api.events.SetupErrorEvent;
import com.jwplayer.pub.api.events.listeners.AdvertisingEvents;
import com.jwplayer.pub.api.events.listeners.CastingEvents;
import com.jwplayer.pub.api.events.listeners.VideoPlayerEvents;
import com.jwplayer.pub.ui.viewmodels.OverlayViewModel;

import com.longtailvideo.jwplayer.events.types.AdEvents;
import com.longtailvideo.jwplayer.events.types.CastEvents;
import com.longtailvideo.jwplayer.events.types.FullscreenEvents;
import com.longtailvideo.jwplayer.events.types.PlayerEvents;
import com.longtailvideo.jwplayer.events.types.PlaylistEvents;
import com.longtailvideo.jwplayer.events.types.SetupEvents;
import com.longtailvideo.jwplayer.exoplayer.ExoPlayerAdapter;
import model.PlayerModel;
import player.events.AdEventSource;
import player.events.CastEventSource;
import events.EventDispatcher;
import player.events.EventSource;
import player.events.FullscreenEventSource;
import player.events.PlayerErrorEventSource;
import player.events.PlaylistEventSource;

import androidx.annotation.NonNull;

/**
 * Information Overlay View Model
 *
 */

public final class OverlayPresenter
        extends ControlsAwareViewModel
        implements AdvertisingEvents.OnBeforePlayListener, CastingEvents.OnCastListener,
        VideoPlayerEvents.OnBufferListener, VideoPlayerEvents.OnFullscreenListener, VideoPlayerEvents.OnPlayListener,
        VideoPlayerEvents.OnPlaylistCompleteListener, VideoPlayerEvents.OnPlaylistItemListener,
        VideoPlayerEvents.OnReadyListener, VideoPlayerEvents.OnSetupErrorListener, OverlayViewModel {

    /**
     * Supplies play and buffer events.
     */
    private PlayerErrorEventSource playerEvents;
    private PlaylistEventSource playlistEvents;
    private AdEventSource adEvents;
    /**
     * Supplies ready and setup-error events.
     */
    private EventSource lifecycleEvents;
    private FullscreenEventSource fullscreenEvents;
    private CastEventSource castEvents;
    /**
     * Read for the current player, which is checked for audio-only tracks, and for the playback
     * state in onCast.
     */
    private PlayerModel playerModel;
    /**
     * Last cast state reported; while true, the play, buffer and before-play handlers show the
     * overlay.
     */
    private boolean castActive = false;

    /**
     * Only stores the sources; registration waits for attach.
     */
    public OverlayPresenter(@NonNull PlayerModel playerModel,
                            @NonNull PlayerErrorEventSource playerEvents,
                            @NonNull PlaylistEventSource playlistEvents,
                            @NonNull EventSource lifecycleEvents,
                            @NonNull EventDispatcher eventDispatcher,
                            @NonNull AdEventSource adEventSource,
                            @NonNull FullscreenEventSource fullscreenEventSource,
                            @NonNull CastEventSource castEventSource) {
        super(eventDispatcher);
        this.playerEvents = playerEvents;
        this.playlistEvents = playlistEvents;
        this.adEvents = adEventSource;
        this.lifecycleEvents = lifecycleEvents;
        this.fullscreenEvents = fullscreenEventSource;
        this.castEvents = castEventSource;
        this.playerModel = playerModel;
    }

    /**
     * Created with the object; attach passes their starting values.
     */
    private MutableLiveData<String> titleData = new MutableLiveData<>();
    private MutableLiveData<Boolean> titleVisibleData = new MutableLiveData<>();
    private MutableLiveData<String> descriptionData = new MutableLiveData<>();
    private MutableLiveData<Boolean> descriptionVisibleData = new MutableLiveData<>();
    private MutableLiveData<String> imageUrlData = new MutableLiveData<>();

    /**
     * Copied from the config in attach and read in onReady.
     */
    private boolean autostart;

    /**
     * Passes empty strings for the three texts and the config's display flags for title and
     * description, keeps autostart for onReady, then registers the nine listeners.
     */
    @Override
    public void attach(PlayerConfig config) {
        super.attach(config);
        this.autostart = config.getAutostart();
        titleData.q("");
        descriptionData.q("");
        imageUrlData.q("");
        titleVisibleData.q(config.getDisplayTitle());
        descriptionVisibleData.q(config.getDisplayDescription());
        playlistEvents.addListener(PlaylistEvents.PLAYLIST_ITEM, this);
        playlistEvents.addListener(PlaylistEvents.PLAYLIST_COMPLETE, this);
        playerEvents.addListener(PlayerEvents.PLAY, this);
        playerEvents.addListener(PlayerEvents.BUFFER, this);
        lifecycleEvents.addListener(SetupEvents.READY, this);
        lifecycleEvents.addListener(SetupEvents.SETUP_ERROR, this);
        adEvents.addListener(AdEvents.BEFORE_PLAY, this);
        fullscreenEvents.addListener(FullscreenEvents.FULLSCREEN, this);
        castEvents.addListener(CastEvents.CAST, this);
    }

    /**
     * Removes each of the nine registrations made in attach.
     */
    @Override
    public void detach() {
        super.detach();
        playerEvents.removeListener(PlayerEvents.PLAY, this);
        playlistEvents.removeListener(PlaylistEvents.PLAYLIST_ITEM, this);
        playlistEvents.removeListener(PlaylistEvents.PLAYLIST_COMPLETE, this);
        lifecycleEvents.removeListener(SetupEvents.READY, this);
        lifecycleEvents.removeListener(SetupEvents.SETUP_ERROR, this);
        adEvents.removeListener(AdEvents.BEFORE_PLAY, this);
        playerEvents.removeListener(PlayerEvents.BUFFER, this);
        fullscreenEvents.removeListener(FullscreenEvents.FULLSCREEN, this);
        castEvents.removeListener(CastEvents.CAST, this);
    }

    /**
     * Drops references only; listeners are removed by detach.
     */
    @Override
    public void release() {
        super.release();
        playerEvents = null;
        playlistEvents = null;
        adEvents = null;
        lifecycleEvents = null;
        fullscreenEvents = null;
        castEvents = null;
        playerModel = null;
    }

    @NonNull
    @Override
    public LiveData<String> getDescription() {
        return descriptionData;
    }

    @NonNull
    @Override
    public LiveData<String> getImageUrl() {
        return imageUrlData;
    }

    @NonNull
    @Override
    public LiveData<String> getTitle() {
        return titleData;
    }

    @NonNull
    @Override
    public LiveData<Boolean> isDescriptionVisible() {
        return descriptionVisibleData;
    }

    @NonNull
    @Override
    public LiveData<Boolean> isTitleVisible() {
        return titleVisibleData;
    }

    /**
     * The overlay stays up before playback only when the current player has audio tracks only or a
     * cast is active. The object held by playerRef must be an ExoPlayerAdapter, or the cast
     * throws.
     */
    @Override
    public void onBeforePlay(BeforePlayEvent beforePlayEvent) {
        setUiLayerVisibility(((ExoPlayerAdapter) playerModel.playerRef.get()).hasAudioTracksOnly() || castActive);
    }

    /**
     * Same rule as onBeforePlay, applied again when buffering starts.
     */
    @Override
    public void onBuffer(BufferEvent bufferEvent) {
        setUiLayerVisibility(((ExoPlayerAdapter) playerModel.playerRef.get()).hasAudioTracksOnly() || castActive);
    }

    /**
     * Leaving a cast while paused always shows the overlay and skips the audio-only check. Every
     * other cast event records the new state first, so the check below already sees it.
     */
    @Override
    public void onCast(CastEvent castEvent) {
        // Example: castActive is true, the event is inactive and the state is PAUSED, so the
        // overlay is shown. The same event while playing falls through and shows it only for
        // audio-only content.
        if (castActive && !castEvent.isActive() && playerModel.stateRef.state == PlayerState.PAUSED) {
            setUiLayerVisibility(true);
            castActive = castEvent.isActive();
            return;
        }

        castActive = castEvent.isActive();
        setUiLayerVisibility(((ExoPlayerAdapter) playerModel.playerRef.get()).hasAudioTracksOnly() || castActive);
    }

    /**
     * Entering fullscreen passes false for both the title and description flags, and leaving
     * passes true, regardless of the config values used in attach.
     */
    @Override
    public void onFullscreen(FullscreenEvent fullscreenEvent) {
        titleVisibleData.q(!fullscreenEvent.getFullscreen());
        descriptionVisibleData.q(!fullscreenEvent.getFullscreen());
    }

    @Override
    public void onPlay(PlayEvent playEvent) {
        // Same audio-only or casting rule, applied when playback starts.
        setUiLayerVisibility(((ExoPlayerAdapter) playerModel.playerRef.get()).hasAudioTracksOnly() || castActive);
    }

    @Override
    public void onPlaylistComplete(PlaylistCompleteEvent playlistCompleteEvent) {
        // Hides the overlay once the playlist finishes.
        setUiLayerVisibility(false);
    }

    @Override
    public void onPlaylistItem(PlaylistItemEvent playlistItemEvent) {
        // Null metadata becomes an empty string, so the image check below never sees null.
        String title = (playlistItemEvent.getPlaylistItem().getTitle()) != null ? playlistItemEvent.getPlaylistItem().getTitle(): "";
        String description = (playlistItemEvent.getPlaylistItem().getDescription()) != null ? playlistItemEvent.getPlaylistItem().getDescription() : "";
        String imageUrl = (playlistItemEvent.getPlaylistItem().getImage()) != null ? playlistItemEvent.getPlaylistItem().getImage() : "";

        titleData.q(title);
        descriptionData.q(description);
        // A protocol-relative address starting with // gets an https: scheme; other values,
        // including empty ones, pass unchanged.
        if (imageUrl.startsWith("//")) {
            imageUrl = "https:" + imageUrl;
        }
        imageUrlData.q(imageUrl);
    }

    /**
     * autostart is read in attach, so attach must run before the ready event.
     */
    @Override
    public final void onReady(ReadyEvent readyEvent) {
        // Show information overlay if autostart is false
        setUiLayerVisibility(!autostart);
    }

    @Override
    public void onSetupError(SetupErrorEvent setupErrorEvent) {
        // Hide information overlay
        setUiLayerVisibility(false);
    }
}
