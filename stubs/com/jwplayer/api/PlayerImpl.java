// Stand-in for the JW Player SDK, written for this build (the SDK is not served).
package com.jwplayer.api;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.media3.common.C;
import androidx.media3.common.Format;
import androidx.media3.common.MediaItem;
import androidx.media3.common.MediaMetadata;
import androidx.media3.common.MimeTypes;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.Player;
import androidx.media3.common.TrackSelectionOverride;
import androidx.media3.common.Tracks;
import androidx.media3.common.util.UnstableApi;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.ui.PlayerView;

import com.jwplayer.pub.api.JWPlayer;
import com.jwplayer.pub.api.PlayerState;
import com.jwplayer.pub.api.configuration.PlayerConfig;
import com.jwplayer.pub.api.events.*;
import com.jwplayer.pub.api.events.listeners.VideoPlayerEvents;
import com.jwplayer.pub.api.fullscreen.FullscreenHandler;
import com.jwplayer.pub.api.license.LicenseUtil;
import com.jwplayer.pub.api.media.captions.Caption;
import com.jwplayer.pub.api.media.captions.CaptionType;
import com.jwplayer.pub.api.media.playlists.MediaSource;
import com.jwplayer.pub.api.media.playlists.PlaylistItem;
import com.jwplayer.pub.view.JWPlayerView;

import java.io.IOException;
import java.net.URI;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Scanner;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * The stand-in player: hands playback on to a media3 ExoPlayer and turns its callbacks into the
 * player events that listeners registered with addListener receive. No ad is served.
 */
@UnstableApi
public final class PlayerImpl implements JWPlayer, Player.Listener, DefaultLifecycleObserver {

    private static final long TIME_INTERVAL_MS = 100;

    private final Context context;
    private final JWPlayerView view;
    private final PlayerView videoView;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Map<EventType, CopyOnWriteArraySet<EventListener>> listeners = new EnumMap<>(EventType.class);
    private final Runnable timeTicker = new Runnable() {
        @Override
        public void run() {
            if (exoPlayer != null && state == PlayerState.PLAYING) {
                fire(EventType.TIME, new TimeEvent(PlayerImpl.this, getPosition(), getDuration()));
                handler.postDelayed(this, TIME_INTERVAL_MS);
            }
        }
    };

    private ExoPlayer exoPlayer;
    private PlayerConfig config;
    private List<PlaylistItem> playlist = Collections.emptyList();
    private PlayerState state = PlayerState.IDLE;
    private FullscreenHandler fullscreenHandler;
    private boolean fullscreen;
    private boolean controls = true;
    private boolean readyFired;
    private boolean firstFrameFired;
    private long setupTime;
    private List<Caption> captionsList = new ArrayList<>();
    private final List<Tracks.Group> textGroups = new ArrayList<>();
    private int currentCaptions;

    public PlayerImpl(Context context, JWPlayerView view, PlayerView videoView, Lifecycle lifecycle) {
        this.context = context;
        this.view = view;
        this.videoView = videoView;
        lifecycle.addObserver(this);
    }

    // ---- setup and playback ----

    @Override
    public void setup(PlayerConfig config) {
        this.config = config;
        setupTime = SystemClock.elapsedRealtime();
        readyFired = false;
        firstFrameFired = false;
        // The licence check stays in force: without a stored key the player does not set up.
        if (!new LicenseUtil().hasLicenseKey(context)) {
            fire(EventType.SETUP_ERROR, new SetupErrorEvent(this, "Invalid license key", 100012));
            return;
        }
        List<PlaylistItem> items = config.getPlaylist();
        playlist = items != null ? new ArrayList<>(items) : new ArrayList<>();
        List<MediaItem> mediaItems = new ArrayList<>();
        for (PlaylistItem item : playlist) {
            MediaItem mediaItem = toMediaItem(item);
            // Each segment becomes its own media item carrying the playlist item's metadata and
            // captions, so playback never switches bitrate; JW Player plays an HLS item as one
            // adaptive stream.
            if (mediaItem != null && mediaItem.localConfiguration.uri.getPath().endsWith(".m3u8")) {
                for (String segment : hlsSegments(mediaItem.localConfiguration.uri.toString())) {
                    mediaItems.add(mediaItem.buildUpon().setUri(segment).build());
                }
            } else if (mediaItem != null) {
                mediaItems.add(mediaItem);
            }
        }
        if (mediaItems.isEmpty()) {
            fire(EventType.SETUP_ERROR, new SetupErrorEvent(this, "Playlist has no playable item", 102630));
            return;
        }
        ExoPlayer player = ensurePlayer();
        player.setMediaItems(mediaItems);
        player.prepare();
        fire(EventType.SETUP, null);
        fire(EventType.PLAYLIST, new PlaylistEvent(this, getPlaylist()));
        if (config.getUiConfig() != null) {
            setControls(controls);
        }
        if (Boolean.TRUE.equals(config.getAutostart())) {
            play();
        }
    }

    @Override
    public PlayerConfig getConfig() {
        return config;
    }

    @Override
    public void play() {
        if (exoPlayer == null) {
            return;
        }
        if (exoPlayer.getPlaybackState() == Player.STATE_ENDED) {
            exoPlayer.seekTo(0, 0);
        } else if (exoPlayer.getPlaybackState() == Player.STATE_IDLE) {
            exoPlayer.prepare();
        }
        exoPlayer.play();
    }

    @Override
    public void pause() {
        if (exoPlayer != null) {
            exoPlayer.pause();
        }
    }

    @Override
    public void stop() {
        if (exoPlayer != null) {
            exoPlayer.stop();
        }
    }

    @Override
    public void seek(double position) {
        if (exoPlayer == null) {
            return;
        }
        fire(EventType.SEEK, new SeekEvent(this, getPosition(), position));
        exoPlayer.seekTo((long) (position * 1000));
    }

    @Override
    public PlayerState getState() {
        return state;
    }

    /** Position in seconds. */
    @Override
    public double getPosition() {
        return exoPlayer != null ? exoPlayer.getCurrentPosition() / 1000.0 : 0;
    }

    /** Duration in seconds; negative for a live stream, 0 while unknown. */
    @Override
    public double getDuration() {
        if (exoPlayer == null) {
            return 0;
        }
        if (exoPlayer.isCurrentMediaItemLive()) {
            return -1;
        }
        long duration = exoPlayer.getDuration();
        return duration == C.TIME_UNSET ? 0 : duration / 1000.0;
    }

    @Override
    public double getAdPosition() {
        // Always 0 because no ad plays in this stub, whereas JW Player reports the position within
        // the ad that is playing.
        return 0;
    }

    // ---- listeners ----

    @Override
    public boolean addListener(EventType type, EventListener listener) {
        if (type == null || listener == null || !type.getListenerClass().isInstance(listener)) {
            return false;
        }
        CopyOnWriteArraySet<EventListener> set = listeners.get(type);
        if (set == null) {
            set = new CopyOnWriteArraySet<>();
            listeners.put(type, set);
        }
        return set.add(listener);
    }

    @Override
    public boolean removeListener(EventType type, EventListener listener) {
        CopyOnWriteArraySet<EventListener> set = listeners.get(type);
        return set != null && set.remove(listener);
    }

    private void fire(EventType type, Event event) {
        CopyOnWriteArraySet<EventListener> set = listeners.get(type);
        if (set == null || event == null) {
            return;
        }
        for (EventListener listener : set) {
            deliver(type, listener, event);
        }
    }

    private static void deliver(EventType type, EventListener l, Event e) {
        switch (type) {
            case SETUP_ERROR: ((VideoPlayerEvents.OnSetupErrorListener) l).onSetupError((SetupErrorEvent) e); break;
            case READY: ((VideoPlayerEvents.OnReadyListener) l).onReady((ReadyEvent) e); break;
            case FIRST_FRAME: ((VideoPlayerEvents.OnFirstFrameListener) l).onFirstFrame((FirstFrameEvent) e); break;
            case PLAY: ((VideoPlayerEvents.OnPlayListener) l).onPlay((PlayEvent) e); break;
            case PAUSE: ((VideoPlayerEvents.OnPauseListener) l).onPause((PauseEvent) e); break;
            case BUFFER: ((VideoPlayerEvents.OnBufferListener) l).onBuffer((BufferEvent) e); break;
            case IDLE: ((VideoPlayerEvents.OnIdleListener) l).onIdle((IdleEvent) e); break;
            case COMPLETE: ((VideoPlayerEvents.OnCompleteListener) l).onComplete((CompleteEvent) e); break;
            case ERROR: ((VideoPlayerEvents.OnErrorListener) l).onError((ErrorEvent) e); break;
            case TIME: ((VideoPlayerEvents.OnTimeListener) l).onTime((TimeEvent) e); break;
            case SEEK: ((VideoPlayerEvents.OnSeekListener) l).onSeek((SeekEvent) e); break;
            case SEEKED: ((VideoPlayerEvents.OnSeekedListener) l).onSeeked((SeekedEvent) e); break;
            case FULLSCREEN: ((VideoPlayerEvents.OnFullscreenListener) l).onFullscreen((FullscreenEvent) e); break;
            case CONTROLS: ((VideoPlayerEvents.OnControlsListener) l).onControls((ControlsEvent) e); break;
            case MUTE: ((VideoPlayerEvents.OnMuteListener) l).onMute((MuteEvent) e); break;
            case VOLUME: ((VideoPlayerEvents.OnVolumeListener) l).onVolume((VolumeEvent) e); break;
            case PLAYLIST: ((VideoPlayerEvents.OnPlaylistListener) l).onPlaylist((PlaylistEvent) e); break;
            case PLAYLIST_ITEM: ((VideoPlayerEvents.OnPlaylistItemListener) l).onPlaylistItem((PlaylistItemEvent) e); break;
            case PLAYLIST_COMPLETE: ((VideoPlayerEvents.OnPlaylistCompleteListener) l).onPlaylistComplete((PlaylistCompleteEvent) e); break;
            case CAPTIONS_LIST: ((VideoPlayerEvents.OnCaptionsListListener) l).onCaptionsList((CaptionsListEvent) e); break;
            case CAPTIONS_CHANGED: ((VideoPlayerEvents.OnCaptionsChangedListener) l).onCaptionsChanged((CaptionsChangedEvent) e); break;
            default:
                // SETUP has no public listener; ad events never fire because no ad is served.
                break;
        }
    }

    // ---- controls, fullscreen, captions, volume ----

    @Override
    public void setControls(boolean controls) {
        this.controls = controls;
        videoView.setUseController(controls);
        fire(EventType.CONTROLS, new ControlsEvent(this, controls));
    }

    @Override
    public boolean getControls() {
        return controls;
    }

    /**
     * Hands the request to the fullscreen handler (if one is set) and tells FULLSCREEN listeners.
     * Nothing happens when the player is already in the requested mode.
     */
    @Override
    public void setFullscreen(boolean fullscreen, boolean allowRotation) {
        if (this.fullscreen == fullscreen) {
            return;
        }
        this.fullscreen = fullscreen;
        if (fullscreenHandler != null) {
            fullscreenHandler.onAllowRotationChanged(allowRotation);
            if (fullscreen) {
                fullscreenHandler.onFullscreenRequested();
            } else {
                fullscreenHandler.onFullscreenExitRequested();
            }
        }
        fire(EventType.FULLSCREEN, new FullscreenEvent(this, fullscreen));
    }

    @Override
    public boolean getFullscreen() {
        return fullscreen;
    }

    @Override
    public void setFullscreenHandler(FullscreenHandler handler) {
        this.fullscreenHandler = handler;
        if (handler != null) {
            handler.updateLayoutParams(view.getLayoutParams());
        }
    }

    /** Index 0 turns captions off; index n selects the n-th text track of the stream. */
    @Override
    public void setCurrentCaptions(int index) {
        if (exoPlayer == null || index < 0 || index > textGroups.size()) {
            return;
        }
        currentCaptions = index;
        if (index == 0) {
            exoPlayer.setTrackSelectionParameters(exoPlayer.getTrackSelectionParameters().buildUpon()
                    .setTrackTypeDisabled(C.TRACK_TYPE_TEXT, true).build());
        } else {
            Tracks.Group group = textGroups.get(index - 1);
            exoPlayer.setTrackSelectionParameters(exoPlayer.getTrackSelectionParameters().buildUpon()
                    .setTrackTypeDisabled(C.TRACK_TYPE_TEXT, false)
                    .setOverrideForType(new TrackSelectionOverride(group.getMediaTrackGroup(), 0))
                    .build());
        }
        fire(EventType.CAPTIONS_CHANGED, new CaptionsChangedEvent(this, index, getCaptionsList()));
    }

    @Override
    public int getCurrentCaptions() {
        return currentCaptions;
    }

    @Override
    public List<Caption> getCaptionsList() {
        return Collections.unmodifiableList(captionsList);
    }

    @Override
    public void setMute(boolean mute) {
        if (exoPlayer != null) {
            exoPlayer.setVolume(mute ? 0f : 1f);
        }
        fire(EventType.MUTE, new MuteEvent(this, mute));
    }

    @Override
    public boolean getMute() {
        return exoPlayer != null && exoPlayer.getVolume() == 0f;
    }

    /** Volume 0..100. */
    @Override
    public void setVolume(int volume) {
        int clamped = Math.max(0, Math.min(100, volume));
        if (exoPlayer != null) {
            exoPlayer.setVolume(clamped / 100f);
        }
        fire(EventType.VOLUME, new VolumeEvent(this, clamped));
    }

    @Override
    public int getVolume() {
        return exoPlayer != null ? Math.round(exoPlayer.getVolume() * 100) : 100;
    }

    @Override
    public PlaylistItem getPlaylistItem() {
        int index = getPlaylistIndex();
        return index >= 0 && index < playlist.size() ? playlist.get(index) : null;
    }

    @Override
    public int getPlaylistIndex() {
        return exoPlayer != null ? exoPlayer.getCurrentMediaItemIndex() : 0;
    }

    @Override
    public List<PlaylistItem> getPlaylist() {
        return Collections.unmodifiableList(playlist);
    }

    // ---- ExoPlayer ----

    private ExoPlayer ensurePlayer() {
        if (exoPlayer == null) {
            exoPlayer = new ExoPlayer.Builder(context).build();
            exoPlayer.addListener(this);
            videoView.setPlayer(exoPlayer);
        }
        return exoPlayer;
    }

    /**
     * The segments of an HLS media playlist, which the SDK plays: media3's HLS module is not served
     * here, so the stand-in reads the playlist (once, at set-up) and plays its segments in turn.
     */
    private static List<String> hlsSegments(String playlist) {
        List<String> segments = new ArrayList<>();
        try (Scanner lines = new Scanner(new URL(playlist).openStream(), "UTF-8")) {
            while (lines.hasNextLine()) {
                String line = lines.nextLine().trim();
                if (!line.isEmpty() && !line.startsWith("#")) {
                    segments.add(URI.create(playlist).resolve(line).toString());
                }
            }
        } catch (IOException e) {
            // An unreadable playlist has no segment to play.
        }
        return segments;
    }

    /** The item's file, or its default (else first) source; side-loaded caption tracks go along. */
    private static MediaItem toMediaItem(PlaylistItem item) {
        String file = item.getFile();
        if ((file == null || file.isEmpty()) && item.getSources() != null && !item.getSources().isEmpty()) {
            MediaSource chosen = item.getSources().get(0);
            for (MediaSource source : item.getSources()) {
                if (source.isDefault()) {
                    chosen = source;
                    break;
                }
            }
            file = chosen.getFile();
        }
        if (file == null || file.isEmpty()) {
            return null;
        }
        List<MediaItem.SubtitleConfiguration> subtitles = new ArrayList<>();
        if (item.getTracks() != null) {
            for (Caption caption : item.getTracks()) {
                if (caption.getKind() == CaptionType.CAPTIONS && caption.getFile() != null) {
                    subtitles.add(new MediaItem.SubtitleConfiguration.Builder(Uri.parse(caption.getFile()))
                            .setMimeType(subtitleMimeType(caption.getFile()))
                            .setLabel(caption.getLabel())
                            .setSelectionFlags(caption.isDefault() ? C.SELECTION_FLAG_DEFAULT : 0)
                            .build());
                }
            }
        }
        MediaMetadata.Builder metadata = new MediaMetadata.Builder()
                .setTitle(item.getTitle())
                .setDescription(item.getDescription());
        if (item.getImage() != null) {
            metadata.setArtworkUri(Uri.parse(item.getImage()));
        }
        MediaItem.Builder builder = new MediaItem.Builder()
                .setUri(file)
                .setMediaMetadata(metadata.build())
                .setSubtitleConfigurations(subtitles);
        if (item.getMediaId() != null) {
            builder.setMediaId(item.getMediaId());
        }
        return builder.build();
    }

    private static String subtitleMimeType(String file) {
        String lower = file.toLowerCase(Locale.US);
        if (lower.endsWith(".srt")) {
            return MimeTypes.APPLICATION_SUBRIP;
        }
        if (lower.endsWith(".ttml") || lower.endsWith(".dfxp") || lower.endsWith(".xml")) {
            return MimeTypes.APPLICATION_TTML;
        }
        return MimeTypes.TEXT_VTT;
    }

    /** Maps ExoPlayer's state to the player state and fires the event of the new state. */
    private void updateState() {
        if (exoPlayer == null) {
            return;
        }
        PlayerState next;
        int playbackState = exoPlayer.getPlaybackState();
        if (exoPlayer.getPlayerError() != null) {
            next = PlayerState.ERROR;
        } else if (playbackState == Player.STATE_IDLE) {
            next = PlayerState.IDLE;
        } else if (playbackState == Player.STATE_ENDED) {
            next = PlayerState.COMPLETE;
        } else if (!exoPlayer.getPlayWhenReady()) {
            next = PlayerState.PAUSED;
        } else if (playbackState == Player.STATE_BUFFERING) {
            next = PlayerState.BUFFERING;
        } else {
            next = PlayerState.PLAYING;
        }
        if (next == state) {
            return;
        }
        PlayerState old = state;
        state = next;
        switch (next) {
            case PLAYING:
                fire(EventType.PLAY, new PlayEvent(this, old));
                handler.removeCallbacks(timeTicker);
                handler.post(timeTicker);
                break;
            case PAUSED:
                fire(EventType.PAUSE, new PauseEvent(this, old));
                break;
            case BUFFERING:
                fire(EventType.BUFFER, new BufferEvent(this, old));
                break;
            case IDLE:
                fire(EventType.IDLE, new IdleEvent(this, old));
                break;
            case COMPLETE:
                // ExoPlayer reaches STATE_ENDED only after the last media item, so COMPLETE fires
                // once, together with PLAYLIST_COMPLETE; JW Player fires COMPLETE after each
                // playlist item and PLAYLIST_COMPLETE after the last.
                fire(EventType.COMPLETE, new CompleteEvent(this));
                fire(EventType.PLAYLIST_COMPLETE, new PlaylistCompleteEvent(this));
                break;
            default:
                break;
        }
    }

    @Override
    public void onPlaybackStateChanged(int playbackState) {
        if (playbackState == Player.STATE_READY && !readyFired) {
            readyFired = true;
            fire(EventType.READY, new ReadyEvent(this, SystemClock.elapsedRealtime() - setupTime));
        }
        updateState();
    }

    @Override
    public void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {
        updateState();
    }

    @Override
    public void onPlayerError(PlaybackException error) {
        updateState();
        fire(EventType.ERROR, new ErrorEvent(this, error.getMessage(), error, error.errorCode));
    }

    @Override
    public void onRenderedFirstFrame() {
        if (!firstFrameFired) {
            firstFrameFired = true;
            fire(EventType.FIRST_FRAME, new FirstFrameEvent(this, SystemClock.elapsedRealtime() - setupTime));
        }
    }

    @Override
    public void onPositionDiscontinuity(Player.PositionInfo oldPosition, Player.PositionInfo newPosition, int reason) {
        if (reason == Player.DISCONTINUITY_REASON_SEEK) {
            fire(EventType.SEEKED, new SeekedEvent(this));
        }
    }

    @Override
    public void onMediaItemTransition(MediaItem mediaItem, int reason) {
        int index = getPlaylistIndex();
        PlaylistItem item = getPlaylistItem();
        if (item != null) {
            fire(EventType.PLAYLIST_ITEM, new PlaylistItemEvent(this, index, item));
        }
    }

    /** Rebuilds the captions list ("Off" first, then every text track) and tells listeners. */
    @Override
    public void onTracksChanged(Tracks tracks) {
        List<Tracks.Group> groups = new ArrayList<>();
        List<Caption> list = new ArrayList<>();
        list.add(new Caption.Builder().file("off").label("Off").kind(CaptionType.CAPTIONS).build());
        int selected = 0;
        for (Tracks.Group group : tracks.getGroups()) {
            if (group.getType() != C.TRACK_TYPE_TEXT || group.length == 0) {
                continue;
            }
            Format format = group.getTrackFormat(0);
            groups.add(group);
            String label = format.label != null ? format.label
                    : format.language != null ? new Locale(format.language).getDisplayLanguage() : "Track " + groups.size();
            list.add(new Caption.Builder().file(format.id).label(label).kind(CaptionType.CAPTIONS)
                    .isDefault((format.selectionFlags & C.SELECTION_FLAG_DEFAULT) != 0).build());
            if (group.isSelected()) {
                selected = groups.size();
            }
        }
        if (list.size() == captionsList.size() && groups.size() == textGroups.size() && selected == currentCaptions) {
            return;
        }
        textGroups.clear();
        textGroups.addAll(groups);
        captionsList = list;
        currentCaptions = selected;
        fire(EventType.CAPTIONS_LIST, new CaptionsListEvent(this, getCaptionsList(), selected));
    }

    // ---- lifecycle ----

    @Override
    public void onDestroy(LifecycleOwner owner) {
        handler.removeCallbacks(timeTicker);
        if (exoPlayer != null) {
            exoPlayer.removeListener(this);
            videoView.setPlayer(null);
            exoPlayer.release();
            exoPlayer = null;
        }
        owner.getLifecycle().removeObserver(this);
    }
}
