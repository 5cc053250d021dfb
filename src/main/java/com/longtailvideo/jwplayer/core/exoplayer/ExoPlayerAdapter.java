/*
 * Bridges a Media3 player wrapper to the provider commands (load, play, pause, seek, volume and
 * track selection) and reports player events back through the messenger and event buses. setSource
 * and init parse the playlist item, and load or play call startLoading, which hands the source to
 * the shared loader. When a wrapper arrives through onAttachPlayer, the adapter registers itself
 * on the wrapper's event relay and builds new track and caption selectors. The player callbacks
 * (onTimelineChanged, onPlayerStateChanged, onTracksChanged and onPlayerError) update the shared
 * live fields isLive, isDvr, liveOffset, seekRange and windowDuration, which getDurationMs,
 * getPositionMs and seek read back. releasePlayer resets that live state and detaches the adapter
 * before any reload, and the pause and resume lifecycle hooks hold back play calls while the app
 * is in the background.
 */
package com.longtailvideo.jwplayer.core.exoplayer;

import android.media.MediaCodec;
import android.os.Handler;
import android.util.Log;

import androidx.media3.common.C;
import androidx.media3.common.Format;
import androidx.media3.common.Metadata;
import androidx.media3.common.PlaybackParameters;
import androidx.media3.common.Player;
import androidx.media3.common.Timeline;
import androidx.media3.common.Tracks;
import androidx.media3.common.text.CueGroup;
import androidx.media3.common.util.Util;
import androidx.media3.datasource.HttpDataSource;
import androidx.media3.exoplayer.ExoPlaybackException;
import androidx.media3.exoplayer.PlayerMessage;
import androidx.media3.exoplayer.dash.manifest.DashManifest;
import androidx.media3.exoplayer.hls.HlsManifest;
import androidx.media3.exoplayer.hls.HlsTrackMetadataEntry;
import androidx.media3.exoplayer.mediacodec.MediaCodecRenderer;
import androidx.media3.exoplayer.source.BehindLiveWindowException;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.captions.CaptionTrackSelector;

import com.jwplayer.api.PlayerImpl;
import com.jwplayer.api.json.parsers.JsonSerializer;
import com.jwplayer.events.types.EventListenerType;
import com.jwplayer.events.types.SeekRangeEvent;
import com.jwplayer.lifecycle.DestroyListener;
import com.jwplayer.lifecycle.LifecycleEvent;
import com.jwplayer.lifecycle.LifecycleEventDispatcher;
import com.jwplayer.lifecycle.PauseListener;
import com.jwplayer.lifecycle.ResumeListener;
import com.jwplayer.provider.tracking.PlaybackController;
import com.jwplayer.providertracking.PlaybackLifecycle;
import com.jwplayer.providertracking.UrlResolver;
import com.jwplayer.pub.api.JWPlayer;
import com.jwplayer.pub.api.PlayerState;
import com.jwplayer.pub.api.errors.ExceptionKey;
import com.jwplayer.pub.api.events.CaptionTextEvent;
import com.jwplayer.pub.api.events.VisualQualityEvent;
import com.jwplayer.pub.api.media.adaptive.QualityLevel;
import com.jwplayer.pub.api.media.captions.Caption;
import com.jwplayer.pub.api.media.captions.CaptionText;
import com.jwplayer.pub.api.media.captions.CaptionTextConverter;
import com.jwplayer.pub.api.media.captions.CaptionType;
import com.jwplayer.pub.api.media.meta.MetadataCue;
import com.jwplayer.pub.api.media.playlists.PlaylistItem;
import com.jwplayer.pub.api.ui.models.SeekRange;

import com.longtailvideo.jwplayer.core.PlayerStateType;
import com.longtailvideo.jwplayer.core.captions.CaptionsController;
import com.longtailvideo.jwplayer.events.types.CaptionEvents;
import com.longtailvideo.jwplayer.js.bridge.JsCallback;
import com.longtailvideo.jwplayer.player.errors.ExceptionType;

import errors.ErrorCodeMap;
import errors.ErrorInfo;

import player.events.EventBus;
import player.events.EventDispatcher;

import listeners.CueListener;
import listeners.PlaybackParametersListener;
import listeners.PlayerEventListener;
import listeners.PlayerStateListener;
import listeners.TimelineListener;

import metadata.MessageQueue;
import metadata.MetadataCueProcessor;
import metadata.StatsCollector;

import app.media.CaptionMapper;

import playback.ExoPlayerManager;
import playback.ExoPlayerWrapper;
import app.playback2.PlayerManager;
import playback.PlayerWrapper;
import app.playback2.TrackSelectionHandler;

import player.JsBridge;
import player.PlayerModel;
import player.ProgressTimer;

import session.ErrorHolder;

import settings.CaptionsSettings;

import source.EventSender;
import source.SessionHolder;
import source.SourceHolder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.function.Function;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements the lifecycle listeners so that pause, resume and destroy of the host reach it. It
 * also implements the cue, state, event, playback-parameter and timeline listeners so the attached
 * wrapper's relay can call back into it.
 */
public final class ExoPlayerAdapter extends AbstractMediaProvider implements
        PlaybackLifecycle, PauseListener, ResumeListener, DestroyListener,
        JWPlayer.PlayerInitializationListener, CueListener,
        PlayerStateListener, PlayerEventListener, PlaybackParametersListener, TimelineListener {

    public final PlayerModel config;
    public final CaptionsSettings context;

    /**
     * Shared loader. startLoading adds this adapter as its event listener and releasePlayer
     * removes it; play also calls stopPlayback and release on it.
     */
    public final PlayerManager loader;
    /**
     * Current wrapper: null until onAttachPlayer sets it and null again after releasePlayer. The
     * getters, pause, mute, volume and setPlaybackRate return early or return defaults while it is
     * null.
     */
    public PlayerWrapper exoPlayer;
    /**
     * Set in onPlayerInitialized. play and setSource dereference it, so it must be set before
     * either is called.
     */
    public PlayerImpl jwPlayer;
    public final Handler handler;
    public final SourceHolder sourceHolder;
    public final PlayerCallbacks callbacks;
    public final MessageQueue messageQueue;
    public final EventSender eventSender;
    public final SessionHolder sessionHolder;
    public final StatsCollector statsCollector;
    /**
     * Set in onTimelineChanged from the manifest type and cleared by releasePlayer.
     */
    public boolean isLive;
    /**
     * True only for live windows longer than 120000 ms. It switches getDurationMs, getPositionMs
     * and toAbsolutePosition to their negative, end-relative forms.
     */
    public boolean isDvr;
    /**
     * Read from the presence of an "adType" key in init's JSON. While true, the seek range is
     * neither sent to the messenger in play nor dispatched on seekEventBus.
     */
    public boolean isAdMedia;
    /**
     * In seconds, rebuilt on each non-empty timeline with a known duration.
     */
    public SeekRange seekRange;
    public final JsonSerializer manifestParser;
    public final ProgressTimer progressTimer;
    public final CaptionTextConverter captionTextConverter;

    public String audioGroupId = null;
    /**
     * play adds a retry of itself when playback is blocked in the background. onResume posts only
     * the last entry and discards the rest.
     */
    public final ArrayList<Runnable> pendingTasks = new ArrayList<>();
    /**
     * Set from autoStart in setSource and cleared by play, both under this object's monitor, which
     * isPlayPending also takes.
     */
    public boolean playPending;
    public boolean inBackground;
    public boolean started;
    /**
     * Set by seek and cleared when the player reaches READY or ENDED, at which point the settled
     * position is reported once.
     */
    public boolean seekPending;
    /**
     * Start offset in milliseconds; -1 means none was given.
     */
    public long startPosition = -1L;
    public int playlistIndex = 0;
    public float playbackRate = 1.0f;
    public final EventBus captionEventBus;
    public final EventBus globalEventBus;
    /**
     * Milliseconds. -25000 is the initial value, and releasePlayer restores it. onTimelineChanged
     * tests for exactly this value before seeding the offset from the default live position. After
     * a seek it holds the absolute target, which getPositionMs reports for live and DVR streams.
     */
    public long liveOffset = -25000L;
    /**
     * The constructor turns a null argument into true, so live-edge seeking is on unless it is
     * explicitly disabled.
     */
    public boolean liveSeekEnabled;
    /**
     * Cleared by onPause so BUFFERING is not reported while in the background. It becomes true
     * again in READY once playWhenReady is set.
     */
    public boolean bufferingEnabled = true;

    public PlaylistItem playlistItem;
    public ArrayList<Caption> captionTracks;
    public final CaptionsController captionsController;
    public CaptionTrackSelector captionManager;
    public MetadataListener playerListener;
    /**
     * Counts retries of decoder failures in onPlayerError, capped at 3. It is reset to 0 whenever
     * the player is READY with playWhenReady.
     */
    public int errorRetryCount = 0;
    public TrackSelectionHandler trackSelector;
    public boolean muted = false;
    /**
     * Level restored on unmute. volume writes it even while muted, so the most recent level wins.
     */
    public float volumeBeforeMute = 1.0f;
    public final EventDispatcher seekEventBus;
    public final MetadataCueProcessor metadataCueProcessor;
    public final PlaybackController playbackController;
    /**
     * Milliseconds taken from the window's default position, not its duration. It is used for the
     * 120000 ms DVR test and becomes liveOffset on a live-edge seek.
     */
    public long windowDuration;

    /**
     * Stores the collaborators and subscribes to ON_PAUSE, ON_RESUME and ON_DESTROY on the
     * lifecycle dispatcher. It also points the progress timer's player field back at this adapter.
     */
    public ExoPlayerAdapter(@NonNull com.airbnb.lottie.animation.content.b_2 context,
                            LifecycleEventDispatcher eventDispatcher,
                            Handler handler,
                            ExoPlayerManager loader,
                            PlayerModel config,
                            SourceHolder sourceHolder,
                            PlayerCallbacks callbacks,
                            MessageQueue messageQueue,
                            EventSender eventSender,
                            SessionHolder sessionHolder,
                            JsonSerializer manifestParser,
                            StatsCollector statsCollector,
                            @Nullable Boolean liveSeekEnabled,
                            CaptionsController captionsController,
                            CaptionTextConverter captionTextConverter,
                            EventBus captionEventBus,
                            EventBus globalEventBus,
                            @NonNull ProgressTimer progressTimer,
                            @NonNull JsBridge messenger,
                            @NonNull UrlResolver urlSanitizer,
                            @NonNull PlaybackController playbackController,
                            @NonNull EventDispatcher seekEventBus,
                            MetadataCueProcessor metadataCueProcessor) {
        super(messenger, urlSanitizer);
        this.config = config;
        this.context = context;
        this.handler = handler;
        this.loader = loader;
        this.sourceHolder = sourceHolder;
        this.callbacks = callbacks;
        this.messageQueue = messageQueue;
        this.eventSender = eventSender;
        this.sessionHolder = sessionHolder;
        this.manifestParser = manifestParser;
        this.statsCollector = statsCollector;
        this.captionTextConverter = captionTextConverter;
        this.captionEventBus = captionEventBus;
        this.globalEventBus = globalEventBus;
        this.seekEventBus = seekEventBus;
        this.metadataCueProcessor = metadataCueProcessor;

        // A null flag means live seeking is enabled.
        if (liveSeekEnabled == null) {
            this.liveSeekEnabled = true;
        } else {
            this.liveSeekEnabled = liveSeekEnabled;
        }
        this.progressTimer = progressTimer;
        this.captionsController = captionsController;

        eventDispatcher.addObserver(LifecycleEvent.ON_PAUSE, this);
        eventDispatcher.addObserver(LifecycleEvent.ON_RESUME, this);
        eventDispatcher.addObserver(LifecycleEvent.ON_DESTROY, this);

        progressTimer.player = this;
        this.playbackController = playbackController;
    }

    /**
     * Releases the wrapper, then removes the pending tick runnable from the timer's handler so no
     * further progress ticks run.
     */
    @Override
    public void destroy() {
        releasePlayer(true);
        progressTimer.handler.removeCallbacks(progressTimer.tickRunnable);
    }

    @Override
    public PlayerManager getEventListener() {
        return loader;
    }

    /**
     * Encodes the stream kind in the sign. It returns 0 with no player, -1000 for live without
     * DVR, the negated player duration for DVR and the plain duration otherwise. Example: a DVR
     * window of 600000 ms returns -600000.
     */
    @Override
    public synchronized long getDurationMs() {
        if (exoPlayer == null) {
            return 0;
        }
        if (isLive && !isDvr) {
            return -1000;
        } else if (isDvr) {
            return exoPlayer.getDuration() * -1;
        } else {
            return exoPlayer.getDuration();
        }
    }

    /**
     * For live and DVR streams the position comes from liveOffset, not from the player. For DVR
     * with a positive offset it becomes the negative duration plus the offset: a 600000 ms window
     * and a 450000 offset give -600000 + 450000 = -150000, the distance behind the window end. A
     * non-positive liveOffset is returned unchanged.
     */
    @Override
    public synchronized long getPositionMs() {
        if (exoPlayer == null) {
            return 0;
        }

        double position = isDvr || isLive ? liveOffset : exoPlayer.getPosition();
        position = isDvr && liveOffset > 0 ? getDurationMs() + liveOffset : position;
        return (long) position;
    }

    @Override
    public int getBufferPercentage() {
        if (exoPlayer != null) {
            return exoPlayer.getBufferPercentage();
        }
        return 0;
    }

    /**
     * Raw player position without the live and DVR adjustments that getPositionMs applies.
     */
    @Override
    public synchronized long getPlayerPositionMs() {
        if (exoPlayer != null) {
            return exoPlayer.getPosition();
        }
        return 0;
    }

    /**
     * On malformed JSON the exception is printed, playlistItem stays null and isAdMedia keeps its
     * previous value, because it is assigned only after a successful parse.
     */
    @Override
    public void init(String playlist, String providerId, int playlistIndex) {
        playlistItem = null;

        try {
            JSONObject playlistJson = new JSONObject(playlist);
            playlistItem = manifestParser.parseJson(playlistJson);
            isAdMedia = playlistJson.has("adType");
        } catch (JSONException jsonException) {
            jsonException.printStackTrace();
        }

        this.providerId = providerId;
        this.playlistIndex = playlistIndex;
    }

    /**
     * True only when there is audio and no video or text tracks. hasAudioTracksOnly ignores text
     * tracks.
     */
    @Override
    public boolean isAudioFile() {
        if (exoPlayer == null) return false;

        // Track types: 0 = video, 1 = audio, 2 = text
        List<Format> audioTracks = exoPlayer.getTrackFormats(1);
        List<Format> videoTracks = exoPlayer.getTrackFormats(0);
        List<Format> captions = exoPlayer.getTrackFormats(2);

        return !audioTracks.isEmpty() && videoTracks.isEmpty() && captions.isEmpty();
    }

    /**
     * Uses sourceUrl and sourceFormat as set by setSource in the base class, and the startPosition
     * in milliseconds. The state is set to LOADING before the loader is handed the source, the
     * caption list and the current play-pending flag.
     */
    public void startLoading(boolean autoStart) {
        String url = sourceUrl;
        int type = sourceFormat;
        long startPosition = this.startPosition;
        messenger.setPlayerState(providerId, PlayerStateType.LOADING);
        loader.addEventListener(this);
        loader.addPlayerListener(url, autoStart, startPosition, true, type, playlistItem, playbackRate,
                captionTracks, isPlayPending());
    }

    /**
     * Restores every live field to its initial value so the next timeline is judged afresh. This
     * includes the -25000 liveOffset that onTimelineChanged checks before seeding a DVR offset.
     * Clearing audioGroupId makes the next onTracksChanged treat any group as new.
     */
    public void releasePlayer(boolean stopPlayback) {
        isDvr = false;
        isLive = false;
        windowDuration = 0;
        liveOffset = -25000;
        loader.setAutoPlay(stopPlayback);
        loader.removeEventListener(this);
        // Detaches this adapter and playerListener from the old wrapper's relay before dropping
        // it, so a stale wrapper cannot call back into the adapter.
        if (exoPlayer != null) {
            exoPlayer.getEventRelay().removeStateListener(this);
            exoPlayer.getEventRelay().removeListener(this);
            exoPlayer.getEventRelay().removeEventListener(this);
            exoPlayer.getEventRelay().removeListener(playerListener);
            exoPlayer.getEventRelay().removeCueListener(this);
            exoPlayer.getEventRelay().setMetadataListener(null);
            exoPlayer = null;
        }
        audioGroupId = null;
    }

    public boolean hasAudioTracksOnly() {
        if (exoPlayer == null) return false;
        List<Format> audioTracks = exoPlayer.getTrackFormats(1);
        List<Format> videoTracks = exoPlayer.getTrackFormats(0);

        return !audioTracks.isEmpty() && videoTracks.isEmpty();
    }

    /**
     * If no autoplay is pending, the load start is reported and the adapter registers with the
     * playback controller now. Otherwise play does both later. The start and seek flags are then
     * cleared, the old wrapper is released and loading begins without autostart.
     */
    @Override
    public void load() {
        messenger.setPlayerState(providerId, PlayerStateType.LOADING);
        if (!isPlayPending()) {
            callbacks.onLoadStarted();
            playbackController.register(this);
        }
        started = false;
        seekPending = false;
        releasePlayer(true);
        startLoading(false);
    }

    public synchronized boolean isPlayPending() {
        return playPending;
    }

    /**
     * The current volume is saved only on the transition into mute, so calling mute(true) twice
     * does not overwrite the saved level with 0. Example: at volume 0.6, mute(true), mute(true),
     * then mute(false) restores 0.6.
     */
    @Override
    public void mute(boolean toggleMute) {
        if (exoPlayer == null) {
            return;
        }
        if (toggleMute) {
            if (!muted) {
                volumeBeforeMute = exoPlayer.getVolume();
            }
            exoPlayer.setVolume(0);
        } else {
            exoPlayer.setVolume(volumeBeforeMute);
        }
        muted = toggleMute;
    }

    @Override
    public void onPlayerInitialized(JWPlayer player) {
        this.jwPlayer = (PlayerImpl) player;
    }

    /**
     * PAUSED is reported only when a wrapper exists; without one the call does nothing.
     */
    @Override
    public void pause() {
        if (exoPlayer != null) {
            exoPlayer.setPlayWhenReady(false);
            messenger.setPlayerState(providerId, PlayerStateType.PAUSED);
        }
    }

    /**
     * Registers with the playback controller, stops other playback through the loader and, if
     * autoplay was pending, reports the load start and clears the flag. It then either resumes the
     * attached wrapper or loads a new one.
     */
    @Override
    public void play() {
        playbackController.register(this);
        loader.stopPlayback();
        if (isPlayPending()) {
            callbacks.onLoadStarted();
            synchronized (this) {
                playPending = false;
            }
        }

        // The range is resent here because onTimelineChanged withholds it while play is pending.
        if (seekRange != null && !isAdMedia) {
            messenger.setSeekRange(providerId, seekRange.getStart(), seekRange.getEnd());
            seekEventBus.dispatch(EventListenerType.SEEK_RANGE, new SeekRangeEvent(jwPlayer, seekRange));
        }

        // Playback may start when in the foreground, or in the background only if background audio
        // or picture-in-picture is active.
        boolean allowed = !inBackground || jwPlayer.allowsBackgroundAudio() || jwPlayer.isInPictureInPictureMode();
        // With a wrapper attached only playWhenReady changes. Without one, the player is released
        // and reloaded from scratch, using the allowed flag as autostart.
        if (exoPlayer != null) {
            loader.release();
            exoPlayer.setPlayWhenReady(allowed);
        } else {
            loader.release();
            releasePlayer(false);
            startLoading(allowed);
        }

        // Playback is resumed once the app returns to the foreground
        if (!allowed) {
            // Each blocked call queues another copy; onResume runs only the most recent one.
            pendingTasks.add(() -> play());
        }
    }

    /**
     * Converts seconds to milliseconds and resolves negative values against the duration. For DVR
     * the duration is negative, so abs(duration) + position counts back from the window end: -30 s
     * on a 600000 ms window gives 570000. Otherwise positive values are clamped: 700 s on 600000
     * gives 600000.
     */
    public long toAbsolutePosition(float positionInSeconds) {
        long position = (long) (positionInSeconds * 1000F);
        long duration = getDurationMs();
        if (isDvr) {
            return position < 0 ? Math.abs(duration) + position : position;
        } else {
            return position < 0 ? duration + position : Math.min(position, duration);
        }
    }

    /**
     * liveEdge puts liveOffset through the same conversion, first dividing it into whole seconds,
     * so both values are in milliseconds. A DVR seek that lands exactly on it with live seeking
     * enabled resumes playback without seeking and sets liveOffset to windowDuration. Any other
     * target seeks to its absolute value and stores it in liveOffset, which getPositionMs reports.
     */
    @Override
    public void seek(float position) {
        seekPending = true;
        long seekPosition = toAbsolutePosition(position);
        long liveEdge = toAbsolutePosition(liveOffset / 1000L);
        if (exoPlayer == null || seekPosition >= Long.MAX_VALUE) return;
        if (isDvr && seekPosition == liveEdge && liveSeekEnabled) {
            liveOffset = windowDuration;
            messenger.notifySeek(providerId);

            exoPlayer.play();
        } else {
            messenger.notifySeek(providerId);
            long absolute = Math.abs(seekPosition);
            exoPlayer.seekTo(absolute);
            liveOffset = absolute;
        }
    }

    /**
     * Requires trackSelector, which is created in onAttachPlayer; type 1 selects among audio
     * tracks.
     */
    @Override
    public void setCurrentAudioTrack(int i) {
        trackSelector.selectTrack(1, i);
    }

    @Override
    public void setCurrentQuality(int tracks) {
        trackSelector.selectTrack(0, tracks);
    }

    /**
     * The playbackRate field is updated only in setSource and onPlaybackParametersChanged, not
     * here.
     */
    @Override
    public void setPlaybackRate(float speed) {
        if (exoPlayer != null) {
            exoPlayer.setPlaybackSpeed(speed);
        }
    }

    /**
     * metadataCueProcessor is enabled only when autostart is requested for the playlist index that
     * init recorded. Otherwise cues wait until the player becomes ready with playWhenReady.
     */
    @Override
    public void setSource(String url, String sourceType, String playlistItemJSON, float startTime, boolean autoStart, float currentPlaybackRate) {
        super.setSource(url, sourceType, playlistItemJSON, startTime, autoStart, currentPlaybackRate);
        audioGroupId = null;
        int playlistIndex = jwPlayer.getConfig() != null
                ? jwPlayer.getConfig().getPlaylistIndex()
                : 0;

        boolean isCurrentPlaylistItem = this.playlistIndex == playlistIndex;
        boolean playImmediately = autoStart && isCurrentPlaylistItem;
        metadataCueProcessor.enabled = playImmediately;

        sourceUrl = urlSanitizer.resolveUrl(url);
        playbackRate = currentPlaybackRate;
        // Seconds to milliseconds: 12.5 gives 12500, and -1 stays -1 to mean no start offset.
        startPosition = (startTime != -1) ? (int) (startTime * 1000) : -1;
        playlistItem = null;

        try {
            playlistItem = manifestParser.parseJson(playlistItemJSON);
        } catch (JSONException jsonException) {
            jsonException.printStackTrace();
        }

        // Only tracks of kind CAPTIONS are kept, each with its file URL resolved. If parsing
        // failed, captionTracks keeps the list from the previous source.
        if (playlistItem != null) {
            ArrayList<Caption> tracks = new ArrayList<>();
            for (Caption caption : playlistItem.getTracks()) {
                if (caption.getKind() == CaptionType.CAPTIONS) {
                    Caption convertedCaption = new Caption.Builder(caption)
                            .file(urlSanitizer.resolveUrl(caption.getFile()))
                            .build();
                    tracks.add(convertedCaption);
                }
            }

            captionTracks = tracks;
        }

        // Set last so that load and play see the new autostart choice.
        synchronized (this) {
            playPending = autoStart;
        }
    }

    /**
     * Unlike the audio and quality setters, this one does nothing until onAttachPlayer has created
     * trackSelector.
     */
    @Override
    public void setSubtitlesTrack(int index) {
        if (trackSelector != null) {
            trackSelector.selectTrack(2, index);
        }
    }

    @Override
    public void stop() {
        releasePlayer(true);
        // 0 rather than -1, so the next load passes an explicit start of 0 ms to the loader.
        startPosition = 0;
    }

    /**
     * The level is always stored and reported to the messenger, but it reaches the player only
     * when not muted; a later unmute applies it.
     */
    @Override
    public void volume(float volumeLevel) {
        if (exoPlayer == null) {
            return;
        }
        volumeBeforeMute = volumeLevel;
        if (!muted) {
            exoPlayer.setVolume(volumeLevel);
        }

        messenger.setVolume(providerId, volumeLevel);
    }

    /**
     * Selects the first caption whose label occurs inside the locale's display name, for example
     * the label "English" within "English (United States)". Index 0 can be the "off" entry that
     * setLoadedCaptions adds, labelled with the default label. With no match only a warning is
     * logged.
     */
    @Override
    public void setLocale(Locale captionLocale) {
        TrackSelectionHandler selector = trackSelector;
        if (selector != null) {
            CaptionTrackSelector captionSelector = selector.captionTrackSelector;
            String displayName = captionLocale.getDisplayName();
            for (int i = 0; i < captionSelector.captions.size(); i++) {
                if (displayName.contains(captionSelector.captions.get(i).getLabel())) {
                    captionSelector.selectCaption(i);
                    return;
                }
            }
            Log.w("JWPlayer", "Caption specified: " + captionLocale + " (" + displayName
                    + ") is not listed in the current captions track");
        }
    }

    @Override
    public void onIdle() {

    }

    /**
     * Converts the cues once and posts two separate event objects that share the same text list,
     * one to the caption bus and one to the global bus.
     */
    @Override
    public void onCueText(CueGroup cueGroup) {
        List<CaptionText> captionTexts = captionTextConverter.convertCues(cueGroup.cues);
        CaptionTextEvent event = new CaptionTextEvent(jwPlayer, captionTexts);
        captionEventBus.post(CaptionEvents.CAPTION_TEXT, event);
        globalEventBus.post(CaptionEvents.CAPTION_TEXT, new CaptionTextEvent(jwPlayer, captionTexts));
    }

    /**
     * A null value resets the player speed to 1.0 without reporting it. Otherwise the speed is
     * recorded in playbackRate and sent to the messenger.
     */
    @Override
    public synchronized void onPlaybackParametersChanged(@Nullable PlaybackParameters playbackParameters) {
        if (playbackParameters == null) {
            setPlaybackRate(1.0f);
        } else {
            playbackRate = playbackParameters.speed;
            messenger.setPlaybackRate(providerId, playbackRate);
        }
    }

    /**
     * Marks the app as backgrounded so play queues itself, and stops BUFFERING reports.
     */
    @Override
    public void onPause() {
        bufferingEnabled = false;
        inBackground = true;
    }

    @Override
    public void onResume() {
        inBackground = false;

        // Only the last queued task is posted to the handler, so it runs later on the handler's
        // thread rather than inside this callback; the queue is then emptied.
        if (!pendingTasks.isEmpty()) {
            Runnable action = pendingTasks.get(pendingTasks.size() - 1);
            handler.post(action);
            pendingTasks.clear();
        }
    }

    /**
     * Calls startPlayback on the loader when the host is destroyed.
     */
    @Override
    public void onDestroy() {
        loader.startPlayback();
    }

    /**
     * Releases the wrapper and reloads without autostart from the given position. The cast applies
     * before scaling, so 12.7 s becomes 12000 ms.
     */
    private void retryPlayback(double positionSeconds) {
        releasePlayer(true);
        startPosition = (long) positionSeconds * 1000;
        startLoading(false);
    }

    /**
     * Handles errors in three stages. Recoverable decoder failures are retried, falling behind the
     * live window triggers a reload, and anything else is mapped to a numeric code and key and
     * reported.
     */
    @Override
    public void onPlayerError(Exception e) {
        e.printStackTrace();
        // Retries renderer errors whose first decoder-initialisation failure needs a secure
        // decoder, and unexpected errors with a MediaCodec.CodecException anywhere in the cause
        // chain. Each retry reloads from config.position, up to 3 times.
        if (errorRetryCount < 3 && (
                        // Retry playback if a secure decoder failed to initialize
                        e instanceof ExoPlaybackException
                                && ((ExoPlaybackException) e).type == ExoPlaybackException.TYPE_RENDERER
                                && requiresSecureDecoder(((ExoPlaybackException) e).getRendererException()) ||
                                // Retry playback if a codec failed unexpectedly
                                e instanceof ExoPlaybackException
                                        && ((ExoPlaybackException) e).type == ExoPlaybackException.TYPE_UNEXPECTED
                                        && hasInCauseChain(e, c -> c instanceof MediaCodec.CodecException)
                )
        ) {
            errorRetryCount++;
            retryPlayback(config.position);
            return;
        }

        // Restart the player when playback fell behind the live window
        if (e instanceof ExoPlaybackException
                && ((ExoPlaybackException) e).type == ExoPlaybackException.TYPE_SOURCE
                && hasInCauseChain(e, c -> c instanceof BehindLiveWindowException)) {
            // Restarts from scratch with autostart; this path does not count against
            // errorRetryCount.
            exoPlayer.stop();
            releasePlayer(true);
            startLoading(true);
            return;
        }

        // Default code and key when the unwrapped cause matches no listed type.
        ErrorInfo errorInfo = new ErrorInfo(270100, ExceptionKey.technicalError);
        Throwable error = e;

        // Unwraps nested ExoPlaybackException layers until it reaches a non-ExoPlaybackException
        // or one without a cause, so the mapping sees the underlying exception.
        while (error.getCause() != null && error instanceof ExoPlaybackException) {
            error = error.getCause();
        }

        ExceptionType exceptionType = (ExceptionType) ErrorCodeMap.EXCEPTION_TYPES.get(error.getClass());
        if (exceptionType != null) {
            switch (exceptionType) {
                case HttpDataSourceException: {
                    errorInfo = new ErrorInfo(271000,
                            ExceptionKey.technicalError);
                    break;
                }
                case HttpInvalidResponseCodeException: {
                    HttpDataSource.InvalidResponseCodeException httpException =
                            (HttpDataSource.InvalidResponseCodeException) error;
                    // The HTTP status is added to the base code, so a 404 response gives 271404.
                    errorInfo = new ErrorInfo(271000 +
                            httpException.responseCode, ExceptionKey.technicalError);
                    break;
                }
                case ClearTextNotPermitted: {
                    errorInfo = new ErrorInfo(271010,
                            ExceptionKey.technicalError);
                    break;
                }
                case InvalidContentTypeException: {
                    errorInfo = new ErrorInfo(271020,
                            ExceptionKey.technicalError);
                    break;
                }
                case AssetDataSourceException: {
                    errorInfo = new ErrorInfo(271710,
                            ExceptionKey.technicalError);
                    break;
                }
                case ContentDataSourceException: {
                    errorInfo = new ErrorInfo(271720,
                            ExceptionKey.technicalError);
                    break;
                }
                case FileDataSourceException: {
                    errorInfo = new ErrorInfo(271730,
                            ExceptionKey.technicalError);
                    break;
                }
                case RawResourceDataSourceException: {
                    errorInfo = new ErrorInfo(271740,
                            ExceptionKey.technicalError);
                    break;
                }
                case DecoderInitializationException: {
                    MediaCodecRenderer.DecoderInitializationException decoderException =
                            (MediaCodecRenderer.DecoderInitializationException) error;
                    // A null codecInfo selects the cantPlayVideo key; a present one selects
                    // technicalError with a different code.
                    if (decoderException.codecInfo == null) {
                        errorInfo = new ErrorInfo(272002,
                                ExceptionKey.cantPlayVideo);
                    } else {
                        errorInfo = new ErrorInfo(272001,
                                ExceptionKey.technicalError);
                    }
                    break;
                }
                case DecoderQueryException: {
                    errorInfo = new ErrorInfo(272003,
                            ExceptionKey.technicalError);
                    break;
                }
                case AudioDecoderException: {
                    errorInfo = new ErrorInfo(274100,
                            ExceptionKey.technicalError);
                    break;
                }
                case DrmCryptoException: {
                    errorInfo = new ErrorInfo(276005, ExceptionKey.protectedContent);
                    break;
                }
                case DrmMissingSchemeDataException: {
                    errorInfo = new ErrorInfo(276001,
                            ExceptionKey.protectedContent);
                    break;
                }
                case DrmSessionException: {
                    errorInfo = new ErrorInfo(276002, ExceptionKey.protectedContent);
                    break;
                }
                case DrmKeysExpiredException: {
                    errorInfo = new ErrorInfo(276003,
                            ExceptionKey.protectedContent);
                    break;
                }
                case UnsupportedDrmException: {
                    errorInfo = new ErrorInfo(276004,
                            ExceptionKey.protectedContent);
                    break;
                }
                case AudioProcessorUnhandledFormatException: {
                    errorInfo = new ErrorInfo(274101,
                            ExceptionKey.technicalError);
                    break;
                }
                case AudioSinkConfigurationException: {
                    errorInfo = new ErrorInfo(274102,
                            ExceptionKey.technicalError);
                    break;
                }
                case AudioSinkInitializationException: {
                    errorInfo = new ErrorInfo(274103,
                            ExceptionKey.technicalError);
                    break;
                }
                case AudioSinkWriteException: {
                    errorInfo = new ErrorInfo(274104, ExceptionKey.technicalError);
                    break;
                }
                case InvalidAudioTrackTimestampException: {
                    errorInfo = new ErrorInfo(274105,
                            ExceptionKey.technicalError);
                    break;
                }
                case IllegalSeekPositionException: {
                    errorInfo = new ErrorInfo(270101,
                            ExceptionKey.technicalError);
                    break;
                }
                case IllegalArgumentException: {
                    errorInfo = new ErrorInfo(270000,
                            ExceptionKey.technicalError);
                    break;
                }
                case IOException: {
                    errorInfo = new ErrorInfo(270001, ExceptionKey.technicalError);
                    break;
                }
                case ExoPlaybackException: {
                    errorInfo = new ErrorInfo(270100,
                            ExceptionKey.technicalError);
                    break;
                }
                case SsMissingFieldException: {
                    errorInfo = new ErrorInfo(274300,
                            ExceptionKey.technicalError);
                    break;
                }
                case SubtitleDecoderException: {
                    errorInfo = new ErrorInfo(373100,
                            ExceptionKey.technicalError);
                    break;
                }
                case HlsSampleQueueMappingException: {
                    errorInfo = new ErrorInfo(274200,
                            ExceptionKey.technicalError);
                    break;
                }
                case HlsPlaylistResetException: {
                    errorInfo = new ErrorInfo(274201,
                            ExceptionKey.technicalError);
                    break;
                }
                case HlsPlaylistStuckException: {
                    errorInfo = new ErrorInfo(274202,
                            ExceptionKey.liveStreamDown);
                    break;
                }
                case DashManifestStaleException: {
                    errorInfo = new ErrorInfo(274600,
                            ExceptionKey.liveStreamDown);
                    break;
                }
                case BehindLiveWindowException: {
                    errorInfo = new ErrorInfo(274000,
                            ExceptionKey.badConnection);
                    break;
                }
                case UnrecognizedInputFormatException: {
                    errorInfo = new ErrorInfo(274002,
                            ExceptionKey.cantPlayVideo);
                    break;
                }
                case ParserException: {
                    errorInfo = new ErrorInfo(270102,
                            ExceptionKey.technicalError);
                    break;
                }
                default:
                    break;
            }
        }

        // Stores the original exception in the session's error map under nextId and then
        // increments nextId. The id is sent with the code so the error can be looked up later, and
        // then the callback is notified.
        String id = providerId;
        ErrorHolder errorHolder = sessionHolder.errorHolder;
        errorHolder.errors.put(errorHolder.nextId, e);
        int errorId = errorHolder.nextId++;
        messenger.sendError(id, errorInfo.code, errorInfo.key, errorId);
        callbacks.onError(e);
    }

    /**
     * Tests the throwable itself first, then each cause in turn, and returns false once the chain
     * ends.
     */
    private static boolean hasInCauseChain(Throwable throwable, Function<Throwable, Boolean> predicate) {
        while (throwable != null) {
            if (predicate.apply(throwable)) {
                return true;
            }
            throwable = throwable.getCause();
        }
        return false;
    }

    // Looks at the first decoder initialization failure in the cause chain
    private static boolean requiresSecureDecoder(Throwable throwable) {
        while (throwable != null) {
            if (throwable instanceof MediaCodecRenderer.DecoderInitializationException) {
                return ((MediaCodecRenderer.DecoderInitializationException) throwable).secureDecoderRequired;
            }
            throwable = throwable.getCause();
        }
        return false;
    }

    /**
     * Runs only for ExoPlayerWrapper instances. It does two things: refreshes the offered audio
     * tracks when the HLS audio group of the playing video format changes, and syncs the recorded
     * video selection with the format actually playing.
     */
    @Override
    public void onTracksChanged(Tracks tracks) {
        // Check if the audio group has changed
        if (exoPlayer instanceof ExoPlayerWrapper) {
            ExoPlayerWrapper adapter = (ExoPlayerWrapper) exoPlayer;
            List<Format> videoFormats = adapter.getTrackFormats(0);
            int selectedIndex = adapter.selectedVideoIndex;

            Format currentFormat = adapter.player.getVideoFormat();

            // An empty string means no group was found. Since audioGroupId starts as null, the
            // first call after a release always counts as a change.
            String currentGroupId = "";
            if (currentFormat != null && currentFormat.metadata != null) {
                Metadata metadata = currentFormat.metadata;
                if (metadata.length() > 0) {
                    search:
                    for (int idx = 0; idx < metadata.length(); idx++) {
                        Metadata.Entry entry = metadata.get(idx);
                        if (entry instanceof HlsTrackMetadataEntry) {
                            for (HlsTrackMetadataEntry.VariantInfo variantInfo :
                                    ((HlsTrackMetadataEntry) entry).variantInfos) {
                                if (variantInfo.audioGroupId != null) {
                                    currentGroupId = variantInfo.audioGroupId;
                                    break search;
                                }
                            }
                        }
                    }
                }
            }
            if (currentGroupId.equals(audioGroupId)) {
                // Audio group hasn't changed, do not signal audio change
            } else {
                audioGroupId = currentGroupId;
                TrackSelectionHandler selector = trackSelector;
                List<Format> audioFormats = selector.player.getTrackFormats(1);
                selector.audioTrackIndex = 0;
                // With no group, every audio format is offered. With a group, or with no audio
                // formats at all, the filtered list below is used instead.
                if (currentGroupId.isEmpty() && audioFormats.size() > 0) {
                    selector.setAudioTracks(audioFormats);
                } else {
                    // Keep the audio tracks of the current group and those without metadata
                    ArrayList<Format> groupFormats = new ArrayList<>();
                    // A format is kept if one of its HLS entries has the current groupId, or if it
                    // has no metadata at all. Formats whose metadata lacks a matching entry are
                    // dropped.
                    for (Format format : audioFormats) {
                        Metadata metadata = format.metadata;
                        if (metadata != null && metadata.length() > 0) {
                            for (int idx = 0; idx < metadata.length(); idx++) {
                                Metadata.Entry entry = metadata.get(idx);
                                if (entry instanceof HlsTrackMetadataEntry) {
                                    String groupId = ((HlsTrackMetadataEntry) entry).groupId;
                                    if (groupId != null && groupId.equals(currentGroupId)) {
                                        groupFormats.add(format);
                                    }
                                }
                            }
                        }
                        if (metadata == null) {
                            groupFormats.add(format);
                        }
                    }
                    selector.setAudioTracks(groupFormats);
                }
            }

            // Finds the first video format with the same width, height and bitrate as the playing
            // one, preferring average bitrate over peak, that differs from the recorded index. It
            // then updates the index and reports an AUTO quality change. When the recorded index
            // already matches, nothing is reported.
            for (int trackIndex = 0; trackIndex < videoFormats.size(); trackIndex++) {
                Format format = videoFormats.get(trackIndex);
                boolean isDifferentTrack = selectedIndex != trackIndex;

                if (currentFormat != null && format.height == currentFormat.height
                        && format.width == currentFormat.width) {
                    int trackBitrate = format.averageBitrate > 0 ? format.averageBitrate : format.peakBitrate;
                    int currentBitrate = currentFormat.averageBitrate > 0
                            ? currentFormat.averageBitrate
                            : currentFormat.peakBitrate;

                    if (trackBitrate == currentBitrate && isDifferentTrack) {
                        adapter.selectedVideoIndex = trackIndex;
                        QualityLevel qualityLevel = trackSelector.findMatchingQualityLevel(currentFormat);
                        if (qualityLevel != null) {
                            TrackSelectionHandler selector = trackSelector;
                            selector.messenger.setCurrentQuality(selector.providerId, true,
                                    qualityLevel, VisualQualityEvent.Reason.AUTO.name());
                        }
                        break;
                    }
                }
            }
        }
    }

    /**
     * Only the first window of the timeline is read.
     */
    @Override
    public void onTimelineChanged(Timeline timeline, Object manifest, int reason) {
        if (timeline.isEmpty()) {
            return;
        }

        final Timeline.Window window = new Timeline.Window();
        timeline.getWindow(0, window);
        // Util.usToMs keeps C.TIME_UNSET unchanged, so a window with an unknown duration is
        // ignored.
        if (Util.usToMs(window.durationUs) <= C.TIME_UNSET) {
            return;
        }

        windowDuration = Util.usToMs(window.defaultPositionUs);

        // In seconds, truncated: start 0, end at the default position for live or the duration
        // otherwise, and the default position as the live point. Example: a live default position
        // of 180000000 µs gives 180000 ms and an end of 180.
        seekRange = new SeekRange(
                0,
                (window.isLive() ? Util.usToMs(window.defaultPositionUs) : Util.usToMs(window.durationUs)) / 1000,
                Util.usToMs(window.defaultPositionUs) / 1000
        );
        if (!isPlayPending()) {
            messenger.setSeekRange(providerId, seekRange.getStart(), seekRange.getEnd());
        }

        // Live means an HLS media playlist without an end tag or a dynamic DASH manifest; any
        // other manifest is treated as on-demand.
        isLive = manifest instanceof HlsManifest
                && !((HlsManifest) manifest).mediaPlaylist.hasEndTag
                || manifest instanceof DashManifest
                && ((DashManifest) manifest).dynamic;

        // Example: a 180000 ms window is DVR, while a 60000 ms window is plain live.
        isDvr = isLive && windowDuration > 120000;
        // Seeds the offset only while it still holds the -25000 initial value, so a later timeline
        // update does not override a position set by seek.
        if (isDvr && liveOffset == -25000L) {
            liveOffset = seekRange.getDefaultLivePosition() * 1000;
        }

        // Do not send the seek range while an ad is playing
        if (!isAdMedia && !isPlayPending()) {
            seekEventBus.dispatch(EventListenerType.SEEK_RANGE, new SeekRangeEvent(jwPlayer, seekRange));
        }
    }

    /**
     * Branches on the reported playbackState, but starts and stops the timer based on the
     * wrapper's own state.
     */
    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        boolean paused = !playWhenReady;

        int state = exoPlayer == null ? Player.STATE_IDLE : exoPlayer.getPlaybackState();
        // Stops progress ticks whenever playback is not requested; the timer restarts only when
        // the wrapper is READY and playing.
        if (paused) {
            progressTimer.handler.removeCallbacks(progressTimer.tickRunnable);
        }
        if (state == Player.STATE_READY && exoPlayer.isPlaying()) {
            progressTimer.start();
        }

        if (playbackState == Player.STATE_READY) {
            // Reports the settled position of a seek once the player is ready.
            if (seekPending) {
                seekPending = false;

                double position = getPositionMs() / 1000.0;
                messenger.setPosition(providerId, position);
            }

            // Synchronize the paused state when playback is not requested
            PlayerState state1 = config.state;
            if ((state1 == PlayerState.PAUSED || state1 == PlayerState.BUFFERING)
                    && !playWhenReady) {
                messenger.setPlayerState(providerId, PlayerStateType.PAUSED);
            }
            if (!started) {
                started = true;
                messenger.notifyStarted(providerId);
            }
            // Resets the retry counter, enables cue processing and flushes cues queued while it
            // was disabled. It then populates track selection once per selector, guarded by
            // tracksLoaded.
            if (playWhenReady) {
                errorRetryCount = 0;
                metadataCueProcessor.enabled = true;
                for (MetadataCue metadataCue : metadataCueProcessor.pendingCues) { // process pending cues
                    metadataCueProcessor.process(metadataCue);
                }
                metadataCueProcessor.pendingCues.clear();

                callbacks.onPlaybackReady();

                TrackSelectionHandler selector = trackSelector;
                PlayerWrapper player = exoPlayer;
                selector.player = player; // the track selection handler needs the current player
                if (!selector.tracksLoaded) {
                    List<Format> videoFormats = player.getTrackFormats(0);
                    List<Format> audioFormats = player.getTrackFormats(1);
                    List<Format> textFormats = player.getTrackFormats(2);

                    // With neither video nor audio, nothing is loaded and tracksLoaded stays
                    // false, so the next ready state tries again.
                    if (videoFormats.size() > 0 || audioFormats.size() > 0) {
                        setLoadedTracks(selector, videoFormats);
                        // For audio-only media the audio list is set here; with video present,
                        // audio lists come from onTracksChanged.
                        if (videoFormats.size() == 0) {
                            selector.audioTrackIndex = 0;
                            selector.setAudioTracks(audioFormats);
                        }
                        setLoadedCaptions(selector.captionTrackSelector, textFormats);
                        selector.tracksLoaded = true;
                    }
                }

                messenger.setPlayerState(providerId, PlayerStateType.PLAYING);
            }
            // Buffering reports come back only after a ready state with playWhenReady. After
            // onPause the flag stays false until then.
            bufferingEnabled = playWhenReady || bufferingEnabled;
        } else if (playbackState == Player.STATE_BUFFERING && bufferingEnabled) {
            // BUFFERING is not reported while autoplay is still pending.
            if (!isPlayPending()) {
                messenger.setPlayerState(providerId, PlayerStateType.BUFFERING);
            }
        } else if (playbackState == Player.STATE_ENDED) {
            if (seekPending) {
                seekPending = false;

                double position = getPositionMs() / 1000.0;
                messenger.setPosition(providerId, position);
            }
            // Reports completion, resets cue processing and stops progress ticks.
            messenger.setPlayerState(providerId, PlayerStateType.COMPLETE);
            metadataCueProcessor.reset();
            progressTimer.handler.removeCallbacks(progressTimer.tickRunnable);
        }
    }

    // Publishes the quality levels of the video tracks and the initially selected one
    private static void setLoadedTracks(TrackSelectionHandler selector, List<Format> videoFormats) {
        JsBridge selectorMessenger = selector.messenger;
        String selectorProviderId = selector.providerId;
        if (!videoFormats.isEmpty()) {
            ArrayList<QualityLevel> levels = new ArrayList<>();
            // An Auto entry is offered only when there is more than one video format.
            if (videoFormats.size() > 1) {
                levels.add(new QualityLevel.Builder().label(selector.autoLabel).build());
            }
            for (int i = 0; i < videoFormats.size(); i++) {
                Format format = videoFormats.get(i);
                // Trick-play formats are skipped, but playlistPosition still records each kept
                // format's original index.
                if ((format.roleFlags & C.ROLE_FLAG_TRICK_PLAY) == 0) {
                    int bitrate = format.averageBitrate > 0 ? format.averageBitrate : format.peakBitrate;
                    levels.add(new QualityLevel.Builder().width(format.width).height(format.height).bitrate(bitrate)
                            .playlistPosition(i).build());
                }
            }
            // Sorted by QualityLevel's natural order and then reversed. Each level's trackIndex is
            // its position in this final list, which can differ from playlistPosition.
            Collections.sort(levels);
            Collections.reverse(levels);
            LinkedList<QualityLevel> qualityLevels = selector.qualityLevels;
            qualityLevels.clear();
            for (int i = 0; i < levels.size(); i++) {
                qualityLevels.add(new QualityLevel.Builder(levels.get(i)).trackIndex(i).build());
            }
            // The player's selected video track index. A value inside the format list reports the
            // matching level; a negative or out-of-range value falls through to a 0x0 level
            // labelled "0".
            int selectedTrack = selector.player.getSelectedTrackIndex(0);
            int[] selectedTrackIndices = selector.selectedTrackIndices;
            selectedTrackIndices[0] = selectedTrack;
            selectorMessenger.setQualityLevels(selectorProviderId, selector.qualityLevelHelper.toJsonArray(qualityLevels));
            int initialIndex = selectedTrackIndices[0];
            if (initialIndex >= 0) {
                if (initialIndex < videoFormats.size()) {
                    selectorMessenger.setCurrentQuality(selectorProviderId, true,
                            selector.findMatchingQualityLevel(videoFormats.get(selectedTrackIndices[0])),
                            "initial choice");
                    return;
                }
                Log.e("TrackSelector", "Expected ExoPlayer initial track was not available. Defaulting");
            }
        }
        selectorMessenger.setCurrentQuality(selectorProviderId, true,
                new QualityLevel.Builder().width(0).height(0).bitrate(0).label("0").build(),
                "initial choice");
    }

    // Builds the caption list from the text tracks and selects the initial caption
    private static void setLoadedCaptions(CaptionTrackSelector selector, List<Format> textFormats) {
        // Text tracks are cleared before the caption list is rebuilt.
        selector.player.clearTextTracks();
        CaptionsSettings settings = selector.settings;
        String defaultLabel = settings.getDefaultLabel();
        String fallbackLabel = settings.getFallbackLabel();
        String preferredLabel = selector.defaultLabel;
        // When the selector's label differs from the settings default, the caption with that label
        // is chosen. Otherwise the choice follows the captions' default flags.
        boolean hasPreferredLabel = preferredLabel != null && !preferredLabel.equals(defaultLabel);
        int defaultCount = 0;
        ArrayList<Caption> captions = selector.captions;
        for (int trackIndex = 0; trackIndex < textFormats.size(); trackIndex++) {
            Format format = textFormats.get(trackIndex);
            Caption caption = null;
            if (format != null && format.sampleMimeType != null) {
                String id = format.id;
                // Sideloaded tracks carry their caption JSON after the prefix
                if (id != null && id.startsWith("SIDELOADED")) {
                    // Drops the 10-character "SIDELOADED" prefix, leaving the caption JSON. A
                    // parsed caption without a label gets the fallback label.
                    String json = id.substring(10);
                    try {
                        Caption parsed = CaptionMapper.captionParser.parseJson(json);
                        if (parsed.getLabel() == null) {
                            parsed = new Caption.Builder(parsed).label(fallbackLabel).build();
                        }
                        caption = parsed;
                    } catch (JSONException jsonException) {
                        jsonException.printStackTrace();
                    }
                } else {
                    String language = com.bumptech.glide.load.data.mediastore.b_2.a(format.language, fallbackLabel);
                    String displayLanguage = Locale.getDefault().getDisplayLanguage(Locale.ENGLISH);
                    String label = format.label;
                    if (label == null) {
                        label = language;
                    }
                    // For an id such as "3:English CC" with label "English", the text after the
                    // first colon contains the label and replaces it.
                    if (id != null && id.contains(":")) {
                        String idLabel = id.split(":")[1];
                        if (idLabel.contains(label)) {
                            label = idLabel;
                        }
                    }
                    int selectionFlags = format.selectionFlags;
                    // With the autoselect flag, a track is default only if its language equals the
                    // device locale's display language in English. Without that flag, the default
                    // flag alone decides.
                    boolean isDefault = (selectionFlags & C.SELECTION_FLAG_AUTOSELECT) != 0
                            ? displayLanguage.equals(language)
                            : (selectionFlags & C.SELECTION_FLAG_DEFAULT) != 0;
                    caption = new Caption.Builder().isDefault(isDefault).kind(CaptionType.CAPTIONS).file(id)
                            .label(label).build();
                }
            }
            // Skips captions already in the list (by equals) and those flagged as included in the
            // manifest.
            if (caption != null && !captions.contains(caption) && !caption.isIncludedInManifest()) {
                boolean isDefault = caption.isDefault();
                boolean matchesLabel = selector.defaultLabel.equals(caption.getLabel());
                if (format != null) {
                    String mimeType = format.sampleMimeType;
                    if (mimeType != null && !mimeType.equals("application/cea-608")) {
                        mimeType.equals("application/cea-708");
                    }
                }
                if (isDefault) {
                    defaultCount++;
                }
                // The first accepted caption is preceded by an "off" entry with the default label,
                // so real captions start at index 1. trackIndices maps each caption index to its
                // text format index.
                if (captions.isEmpty()) {
                    captions.add(new Caption.Builder().file("off").kind(CaptionType.CAPTIONS).label(defaultLabel)
                            .isDefault(false).build());
                }
                captions.add(caption);
                int captionIndex = captions.size() - 1;
                selector.trackIndices.put(captionIndex, trackIndex);
                // Later matches overwrite earlier ones, so the last matching caption becomes
                // current.
                if (hasPreferredLabel && matchesLabel || !hasPreferredLabel && isDefault) {
                    selector.currentCaptionIndex = captionIndex;
                    selector.currentTrackIndex = trackIndex;
                }
            }
        }
        CaptionsController controller = selector.captionsController;
        // The controller is told to select only when at least one caption was flagged default.
        if (defaultCount > 0) {
            controller.selectCaption(selector.currentCaptionIndex);
        }
        if (defaultCount > 1) {
            selector.warningReporter.reportWarning(386603,
                    "More than 1 default caption track was specified. Only 1 or 0 default caption tracks may be specified to avoid this ambiguity.");
        }
        // Sent only when the list holds at least one real caption besides "off". The JSON of
        // tracks plus the current index is triggered as a captionsList event on the player script
        // instance.
        if (captions.size() > 1) {
            int currentIndex = selector.currentCaptionIndex;
            JSONObject object = new JSONObject();
            try {
                object.put("tracks", controller.captionsHelper.listToJson(captions));
                object.put("track", currentIndex);
            } catch (JSONException jsonException) {
                jsonException.printStackTrace();
            }
            String script = String.format("playerInstance.%s",
                    String.format("trigger('%s', %s);", "captionsList", object.toString()));
            controller.jsEvaluator.evaluate(script, true, true, new JsCallback[0]);
        }
        int currentTrack = selector.currentTrackIndex;
        PlayerWrapper player = selector.player;
        // The text track is enabled only when a caption index was chosen, that is, when
        // currentTrackIndex is not -1.
        player.setSelectedTrack(2, currentTrack);
        if (selector.currentTrackIndex != -1) {
            player.enableTextTrack();
        }
    }

    /**
     * Cancels messages queued for the previous wrapper and points the queue at the new one. It
     * then creates the metadata listener and registers itself and the listener on the relay.
     * Finally it builds new caption and track selectors, carrying over the label of the old
     * current caption.
     */
    @Override
    public void onAttachPlayer(PlayerWrapper playerWrapper) {
        this.exoPlayer = playerWrapper;
        if (exoPlayer instanceof ExoPlayerWrapper) {
            ArrayList<PlayerMessage> messages = messageQueue.messages;
            for (PlayerMessage message : messages) {
                message.cancel();
            }
            messages.clear();
            messageQueue.player = (ExoPlayerWrapper) exoPlayer;
        }
        playerListener = new MetadataListener(
                exoPlayer,
                messenger,
                eventSender,
                statsCollector,
                providerId,
                jwPlayer,
                metadataCueProcessor);
        exoPlayer.getEventRelay().addListener(this);
        exoPlayer.getEventRelay().addMetadataListener(this);
        exoPlayer.getEventRelay().addMetadataListener(messageQueue);
        exoPlayer.getEventRelay().addCueListener(this);
        exoPlayer.getEventRelay().setMetadataListener(playerListener);
        exoPlayer.getEventRelay().addListener(playerListener);
        exoPlayer.getEventRelay().addPlayerEventListener(this);

        String defaultLabel = context.getDefaultLabel();

        // if there was an old caption selector, keep the label of its current caption track
        if (captionManager != null) {
            ArrayList<Caption> captions = captionManager.captions;
            int index = captionManager.currentCaptionIndex;
            if (index >= 0 && index < captions.size() && captions.get(index).getLabel() != null) {
                defaultLabel = captions.get(index).getLabel();
            }
        }

        // Before it is replaced, the old caption manager is moved back to index 0, the "off" entry
        // that setLoadedCaptions adds.
        if (captionManager != null && captionManager.currentCaptionIndex > 0) {
            captionManager.captionsController.selectCaption(0);
        }

        captionManager = new CaptionTrackSelector(
                context, exoPlayer, sessionHolder, captionsController, defaultLabel);
        trackSelector = new TrackSelectionHandler(exoPlayer,
                messenger,
                providerId,
                captionManager,
                context,
                handler);
        // The new track selector is shared with sourceHolder when one was supplied.
        if (sourceHolder != null) {
            sourceHolder.trackSelector = trackSelector;
        }
        // Runs after exoPlayer is set, so mute does not return early on a null wrapper and the
        // configured mute state is applied to the new player.
        mute(config.mute);
        messenger.initPlayer(providerId);
    }

    /**
     * onLoadStarted is called from load or play, onPlaybackReady when the player is ready with
     * playback requested, and onError after an error has been recorded and reported.
     */
    public interface PlayerCallbacks {
        void onPlaybackReady();

        void onError(Exception exception);

        void onLoadStarted();
    }
}
