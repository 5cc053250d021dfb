/*
 * Builds, restarts and tears down one ExoPlayer session at a time for a media URL, plus a subtitle
 * overlay whose padding and text scale follow the control bar, fullscreen state, view size and
 * system captioning settings. createPlaybackController is the one place a session is built: it
 * takes either a completed-download path or a streaming path with SmoothStreaming, DASH, HLS or
 * progressive sources, merged with sideloaded caption tracks. setAutoPlay releases the session and
 * clears per-media state. The session field also acts as the guard: a new player is built only
 * after the old one is released, which is how onAudioCapabilitiesChanged rebuilds playback at the
 * same position. Lifecycle observers, an audio capabilities receiver and the control bar and
 * fullscreen buses all feed into these two methods, and the PlaybackCallbacks sink is told of each
 * session creation and release.
 */
package app.playback2;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.accessibility.CaptioningManager;
import android.widget.FrameLayout;

import androidx.media3.common.MediaItem;
import androidx.media3.common.MediaMetadata;
import androidx.media3.common.Player;
import androidx.media3.common.n1_2;
import androidx.media3.common.util.UnstableApi;
import androidx.media3.common.util.Util;
import androidx.media3.datasource.DataSource;
import androidx.media3.datasource.DefaultDataSourceFactory;
import androidx.media3.datasource.DefaultHttpDataSource;
import androidx.media3.exoplayer.DefaultRenderersFactory;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.LoadControl;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.audio.AudioCapabilities;
import androidx.media3.exoplayer.audio.AudioCapabilitiesReceiver;
import androidx.media3.exoplayer.dash.DashMediaSource;
import androidx.media3.exoplayer.dash.DefaultDashChunkSource;
import androidx.media3.exoplayer.drm.DefaultDrmSessionManager;
import androidx.media3.exoplayer.drm.DefaultDrmSessionManagerProvider;
import androidx.media3.exoplayer.drm.DrmSessionManager;
import androidx.media3.exoplayer.drm.DrmSessionManagerProvider;
import androidx.media3.exoplayer.hls.HlsMediaSource;
import androidx.media3.exoplayer.offline.Download;
import androidx.media3.exoplayer.offline.DownloadRequest;
import androidx.media3.exoplayer.smoothstreaming.DefaultSsChunkSource;
import androidx.media3.exoplayer.smoothstreaming.SsMediaSource;
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory;
import androidx.media3.exoplayer.source.MergingMediaSource;
import androidx.media3.exoplayer.source.ProgressiveMediaSource;
import androidx.media3.exoplayer.source.SingleSampleMediaSource;
import androidx.media3.exoplayer.text.TextRenderer;
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector;
import androidx.media3.exoplayer.upstream.DefaultBandwidthMeter;
import androidx.media3.ui.CaptionStyleCompat;
import androidx.media3.ui.SubtitleView;

import com.jwplayer.lifecycle.LifecycleEventDispatcher;
import com.jwplayer.pub.api.ExoPlayerSettings;
import com.jwplayer.pub.api.PlayerState;
import com.jwplayer.pub.api.events.AdPlayEvent;
import com.jwplayer.pub.api.events.ControlBarVisibilityEvent;
import com.jwplayer.pub.api.events.FullscreenEvent;
import com.jwplayer.pub.api.events.listeners.AdvertisingEvents;
import com.jwplayer.pub.api.events.listeners.VideoPlayerEvents;
import com.jwplayer.pub.api.media.captions.Caption;
import com.jwplayer.pub.api.media.captions.CaptionType;
import com.jwplayer.pub.api.media.drm.MediaDrmCallback;
import com.jwplayer.pub.api.media.playlists.MediaSource;
import com.jwplayer.pub.api.media.playlists.PlaylistItem;
import com.jwplayer.pub.api.offline.OfflineDelegate;
import com.jwplayer.pub.view.JWPlayerView;
import com.netcosports.andjdm.R;

import player.events.AdEventSource;
import player.events.ControlEventSource;
import player.events.FullscreenEventSource;

import model.PlayerConfig2;

import cache.CacheProvider;
import cache.CacheProviderSource;

import handlers.PlaybackCallbackHandler;

import offline.OfflineStorage;

import playlist.PlaylistLooper;

import listener.PlayerEventListener;
import listener.PlayerStateListener;

import app.media.CaptionMapper;
import app.media.MediaItemFactory;

import androidx.annotation.Nullable;

import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.CookiePolicy;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArraySet;

@UnstableApi
public final class PlaybackController implements
        View.OnLayoutChangeListener,
        AudioCapabilitiesReceiver.Listener,
        com.jwplayer.lifecycle.d_2,
        com.jwplayer.lifecycle.e_2,
        com.jwplayer.lifecycle.f_2,
        AdvertisingEvents.OnAdPlayListener,
        VideoPlayerEvents.OnControlBarVisibilityListener,
        VideoPlayerEvents.OnFullscreenListener,
        PlayerStateListener,
        PlayerManager {
  /**
   * One cookie store shared by every instance in the process. The static block limits it to
   * cookies from the server that set them, and the constructor installs it as the process-wide
   * CookieHandler so HttpURLConnection-based loads carry those cookies.
   */
  public static final CookieManager cookieManager = new CookieManager();

  static {
    cookieManager.setCookiePolicy(CookiePolicy.ACCEPT_ORIGINAL_SERVER);
  }

  public final Context context;
  public final JWPlayerView playerView;
  public final Handler handler;
  public final PlayerConfig2 config;
  public final ExoPlayerSettings settings;
  public final ControlEventSource eventHub;
  public final FullscreenEventSource fullscreenBus;
  public final PlaybackCallbacks callbacks;
  public final CacheProvider cacheProvider;
  public final AudioCapabilitiesReceiver audioReceiver;
  /**
   * Pixel sizes read once from resources in the constructor. onControlBarVisibilityChanged adds
   * controlBarHeight to the bottom margin while the bar is visible.
   */
  public final int controlBarHeight;
  public final int subtitleBottomMargin;
  public OfflineDelegate offlineDelegate;
  /**
   * Notified with each new session at the end of createPlaybackController when notify is true. The
   * copy-on-write set lets listeners be added or removed while that loop runs, and it ignores
   * duplicates.
   */
  public final CopyOnWriteArraySet<PlayerEventListener> listeners = new CopyOnWriteArraySet<>();
  public ExoPlayerEventRelay playerEvents = null;
  /**
   * The live player session, or null when none is built. createPlaybackController returns it
   * unchanged while it is non-null, so setAutoPlay must null it before another can be built.
   */
  public ExoPlayerAdapter session;
  /**
   * Per-media state captured by createPlaybackController and reused by onAudioCapabilitiesChanged
   * to rebuild. httpHeaders and mediaId are replaced only when a playlist item is given, so
   * otherwise they carry over from the previous call.
   */
  public Map<String, String> httpHeaders;
  public String mediaUrl;
  public String mediaId;
  public PlaylistItem playlistItem;
  public List<Caption> captions;
  public SubtitleView subtitleView;
  public View subtitleChild;
  public AnalyticsListener analyticsListener;
  /**
   * Tracks whether audioReceiver is registered, so that setAudioListening does not register or
   * unregister it twice.
   */
  public boolean audioReceiverRegistered;
  /**
   * Set by the destroy path. From then on createPlaybackController returns before building
   * anything, which also keeps it from reading the offlineDelegate that path clears.
   */
  public boolean destroyed;
  /**
   * True between b() and a(). A session built in that window starts with playWhenReady forced to
   * false.
   */
  public boolean pausedByUser;
  /**
   * Static, so shared by all instances. While it is true, startPlayback skips onPlay; setAutoPlay
   * resets it to false.
   */
  public static boolean stopped = false;

  /**
   * Receives session notifications from this controller. createPlaybackController calls
   * setPlayWhenReady, onSessionCreated, onPrepared and onStop in that order. setAutoPlay calls
   * onSessionCreated with null when a session existed, then calls onReleased.
   */
  public interface PlaybackCallbacks {
    void onStart();

    void onStop();

    void onPlay();

    void onPrepared();

    void onError(n1_2 e);

    void onSessionCreated(ExoPlayerAdapter exoPlayerSession);

    void onPlayerRelease();

    void setPlayerState(int state);

    void setPlayWhenReady(boolean playWhenReady);

    void onReleased(boolean autoPlay);
  }

  @Override
  public void startPlayback() {
    // onPlay is forwarded only while the shared stopped flag is clear.
    if (!stopped) {
      callbacks.onPlay();
    }
  }

  @Override
  public void stopPlayback() {
    callbacks.onPlayerRelease();
  }

  /**
   * Releases the current session, if any, and resets mediaUrl and stopped so the next
   * createPlaybackController call builds afresh. With no session, only the listener removal,
   * onReleased and the cue clearing run.
   */
  @Override
  public void setAutoPlay(boolean autoPlay) {
    stopped = false;
    mediaUrl = null;

    // The session is nulled before onSessionCreated, so the callback receives null.
    if (session != null) {
      session.release();
      session = null;
      callbacks.onSessionCreated(session);
    }

    // Undoes the subscriptions made at the end of createPlaybackController, so a released
    // controller no longer reacts to control bar or fullscreen changes.
    eventHub.removeListener(com.longtailvideo.jwplayer.f.a.b.f_2.CONTROLBAR_VISIBILITY, this);
    fullscreenBus.removeListener(com.longtailvideo.jwplayer.f.a.b.o_2.FULLSCREEN, this);

    callbacks.onReleased(autoPlay);

    // Clears cues left on screen by the released player. The view is null if no session was ever
    // built.
    if (subtitleView != null) {
      subtitleView.setCues(null);
    }
  }

  /**
   * Stores its collaborators, starts listening for audio capability changes, installs the shared
   * cookie manager, and subscribes to ad-play events and to pause, resume and destroy lifecycle
   * events. No player exists until createPlaybackController runs.
   */
  public PlaybackController(Context context,
                            LifecycleEventDispatcher eventDispatcher,
                            JWPlayerView playerView,
                            Handler uiHandler,
                            PlayerConfig2 config,
                            ExoPlayerSettings settings,
                            AdEventSource adEventSource,
                            ControlEventSource eventSource,
                            FullscreenEventSource fullscreenEventSource,
                            PlaybackCallbackHandler callback,
                            CacheProviderSource cacheProviderSource,
                            OfflineDelegate offlineManager) {
    this.context = context;
    this.playerView = playerView;
    this.handler = uiHandler;
    this.config = config;
    this.settings = settings;
    this.eventHub = eventSource;
    this.fullscreenBus = fullscreenEventSource;
    this.callbacks = callback;
    this.cacheProvider = cacheProviderSource;

    this.audioReceiver = new AudioCapabilitiesReceiver(context, this);
    this.offlineDelegate = offlineManager;
    setAudioListening(true);

    // Replaces any other process-wide cookie handler with the shared one. The identity check skips
    // the call when it is already installed.
    if (CookieHandler.getDefault() != cookieManager) {
      CookieHandler.setDefault(cookieManager);
    }

    adEventSource.addListener(com.longtailvideo.jwplayer.f.a.b.a_2.AD_PLAY, this);
    eventDispatcher.addObserver(com.jwplayer.lifecycle.a_2.ON_PAUSE, this);
    eventDispatcher.addObserver(com.jwplayer.lifecycle.a_2.ON_RESUME, this);
    eventDispatcher.addObserver(com.jwplayer.lifecycle.a_2.ON_DESTROY, this);

    controlBarHeight = context.getResources().getDimensionPixelOffset(R.dimen.jw_controlbar_height);
    subtitleBottomMargin = context.getResources().getDimensionPixelOffset(R.dimen.jw_subtitles_bottom_margin_default);
  }

  @Override
  public void b_() {
    // Marking destroyed first makes later createPlaybackController calls return without building.
    // The offline delegate is then dropped, the audio receiver unregistered and the session
    // released through setAutoPlay(true).
    destroyed = true;
    this.offlineDelegate = null;
    setAudioListening(false);
    setAutoPlay(true);
  }

  /**
   * Builds and prepares a player for media unless one already exists or the controller is
   * destroyed; in those cases the current session, possibly null, is returned untouched. On the
   * streaming path, mediaType -1 means infer from the URI, 0 to 3 select SmoothStreaming, DASH,
   * HLS and progressive, and any other value throws IllegalStateException. Only a seekPosition
   * above zero is applied, and notify decides whether registered listeners hear of the new
   * session.
   */
  @Override
  public PlaybackController2 createPlaybackController(String media, boolean playWhenReady,
                                                      long seekPosition, boolean notify, int mediaType,
                                                      PlaylistItem playlistItem, float setSpeed,
                                                      @Nullable List<Caption> captions, boolean isPreload) {

    if (destroyed || session != null) {
      return session;
    }

    // When playlistItem is null, mediaId and httpHeaders keep their values from the previous call,
    // and the download lookup below uses that older id.
    this.mediaUrl = media;
    if (playlistItem != null) {
      mediaId = playlistItem.getMediaId();
      httpHeaders = playlistItem.getHttpHeaders();
    }
    this.captions = captions;
    this.playlistItem = playlistItem;
    // isPreload, not playWhenReady, goes to the callbacks here; the player's own playWhenReady is
    // set further down.
    callbacks.setPlayWhenReady(isPreload);

    // The SubtitleView is built on the main thread. Off it, creation is posted to handler, and the
    // style update posted near the end of this method queues behind it on the same handler, so
    // that update finds the view in place.
    if (subtitleView == null) {
      final boolean mainThread = Looper.getMainLooper() == Looper.myLooper();
      if (mainThread) {
        createSubtitleView();
      } else {
        handler.post(this::createSubtitleView);
      }
    }

    // Looks up a DRM callback for this media in the configured playlist. An item whose own file
    // matches media, ignoring case, is checked first; otherwise any source of the item with a
    // matching file counts. The labelled break leaves both loops at the first hit, and with no
    // match drmCallback stays null.
    DrmCallbackWrapper drmCallback = null;
    List<PlaylistItem> playlist = config.playerConfig.getPlaylist();
    if (playlist != null) {
      loop:
      for (PlaylistItem item : playlist) {
        // Check item level DRM callback
        if (item.getFile() != null && item.getFile().equalsIgnoreCase(media) && item.getMediaDrmCallback() != null) {
          MediaDrmCallback mediaDrmCallback = item.getMediaDrmCallback();
          androidx.media3.common.n_2 requestListener = new androidx.media3.common.n_2();
          drmCallback = new DrmCallbackWrapper(mediaDrmCallback, requestListener);
          break;
        }
        // Check source level DRM callback
        for (MediaSource source : item.getSources()) {
          if (source.getFile() != null &&
              source.getFile().equalsIgnoreCase(media) &&
              item.getMediaDrmCallback() != null) {
            MediaDrmCallback mediaDrmCallback = item.getMediaDrmCallback();
            androidx.media3.exoplayer.b_2 requestListener = new androidx.media3.exoplayer.b_2();
            drmCallback = new DrmCallbackWrapper(mediaDrmCallback, requestListener);
            break loop;
          }
        }
      }
    }

    // The default provider fetches licences through the offline storage HTTP factory. A matched
    // playlist callback replaces it with CustomDrmProvider for both paths below.
    DefaultDrmSessionManagerProvider provider = new DefaultDrmSessionManagerProvider();
    provider.setDrmHttpDataSourceFactory(OfflineStorage.getHttpDataSourceFactory());
    DrmSessionManagerProvider drmProvider = drmCallback != null ? new CustomDrmProvider(drmCallback) : provider;

    DefaultTrackSelector trackSelector;

    DefaultBandwidthMeter bandwidthMeter = new DefaultBandwidthMeter.Builder(context).build();
    boolean allowCrossProtocolRedirects = config.playerConfig.getAllowCrossProtocolRedirects();

    // Each session gets a new track selector and bandwidth meter, while the load control comes
    // from the shared settings.
    LoadControl loadControl = settings.getLoadControl();
    trackSelector = new DefaultTrackSelector(context);
    // Cues from this renderer go to CaptionCueOutput on handler's looper. The same renderer is
    // injected into whichever renderers factory builds the player below.
    CaptionCueOutput textOutput = new CaptionCueOutput(this);
    TextRenderer textRenderer = new TextRenderer(textOutput, handler.getLooper());

    // Makes the renderer decode subtitle samples itself rather than expect cues already parsed
    // during extraction.
    textRenderer.experimentalSetLegacyDecodingEnabled(true);

    // One listener serves both paths. The download path hands it only to ExoPlayerEventRelay,
    // while the streaming path also registers it on the media source.
    PlaybackListener playbackEventListener = new PlaybackListener(cacheProvider);

    // Only a completed download is used; any other state falls through to streaming from media.
    Download download = offlineDelegate.getDownload(mediaId);
    if (download != null && download.state == Download.STATE_COMPLETED) {
      DownloadRequest request = download.request;

      MediaItem mediaItem;
      // Without a playlist item, the stored request alone describes the item. Otherwise the item
      // is rebuilt from the playlist entry, with the request's id, URI, MIME type, cache key and
      // stream keys overriding it so that playback reads the downloaded data.
      if (playlistItem == null) {
        mediaItem = request.toMediaItem();
      } else {
        MediaItem.Builder builder = MediaItemFactory.toMediaItem(playlistItem).buildUpon();
        builder.setMediaMetadata(new MediaMetadata.Builder().setTitle(playlistItem.getTitle()).build());
        builder.setMediaId(request.id);
        builder.setUri(request.uri);
        builder.setTag(playlistItem);
        builder.setMimeType(request.mimeType);
        builder.setCustomCacheKey(request.customCacheKey);
        builder.setStreamKeys(request.streamKeys);
        // Only tracks of kind CAPTIONS are attached as sideloaded subtitles. With null or empty
        // tracks the list stays empty, and it replaces any subtitle configurations the factory
        // set.
        List<MediaItem.SubtitleConfiguration> subtitles = new ArrayList<>();
        if (playlistItem.getTracks() != null && !playlistItem.getTracks().isEmpty()) {
          for (Caption caption : playlistItem.getTracks()) {
            if (caption.getKind() == CaptionType.CAPTIONS) {
              subtitles.add(CaptionMapper.toSideloadedSubtitle(caption));
            }
          }
        }
        builder.setSubtitleConfigurations(subtitles);
        // A stored key set id lets the DRM session restore the offline licence instead of
        // requesting a new one.
        if (request.keySetId != null) {
          // Offline licence stored with the download
          builder.setDrmConfiguration(new MediaItem.DrmConfiguration.Builder(androidx.media3.common.k_2.d)
                  .setKeySetId(request.keySetId)
                  .build());
        }
        mediaItem = builder.build();
      }

      // Downloaded media reads through the offline delegate's cache data source for this media id,
      // with extension renderers off. The application looper is pinned to the main thread, while
      // playback runs on the playlist looper.
      ExoPlayer mediaPlayer = new ExoPlayer.Builder(context)
              .setPlaybackLooper(PlaylistLooper.obtainLooper())
              .setLooper(Looper.getMainLooper())
              .setTrackSelector(trackSelector)
              .setLoadControl(loadControl)
              .setMediaSourceFactory(
                      new DefaultMediaSourceFactory(context)
                              .setDataSourceFactory(offlineDelegate.getCacheDataSourceFactory(mediaItem.mediaId))
                              .setDrmSessionManagerProvider(drmProvider))
              .setRenderersFactory(new RendererFactoryNoExtensions(context, textRenderer)
                              .setExtensionRendererMode(DefaultRenderersFactory.EXTENSION_RENDERER_MODE_OFF))
              .build();

      mediaPlayer.setMediaItem(mediaItem);
      mediaPlayer.prepare();
      playerEvents = new ExoPlayerEventRelay(mediaPlayer, playbackEventListener);
      session = new ExoPlayerAdapter(mediaPlayer, playerEvents, trackSelector);
    } else {
      // Streaming path: the source type comes from mediaType, or from the URI when mediaType is
      // -1.
      Uri mediaUri = Uri.parse(media);
      HlsMediaSource.Factory hlsMediaSourceFactory;
      DashMediaSource.Factory dashMediaSourceFactory;
      ProgressiveMediaSource.Factory progressiveMediaSourceFactory;
      SsMediaSource.Factory ssMediaSourceFactory;
      boolean preferInitialSeekPreparation = settings.isChunkLessPreparationEnabled();
      Map<String, String> headers = httpHeaders;
      int type = mediaType;
      // Util.inferContentType returns 0 for DASH, 1 for SmoothStreaming and 2 for HLS, and the
      // switch swaps these onto this method's numbering; anything else is treated as progressive.
      // For example, a URL ending in .mpd infers 0 and becomes type 1, the DASH case below.
      if (type == -1) {
        // Map the inferred content type onto this player's media types
        switch (Util.inferContentType(mediaUri)) {
          case 0:
            type = 1;
            break;
          case 1:
            type = 0;
            break;
          case 2:
            type = 2;
            break;
          default:
            type = 3;
            break;
        }
      }

      DataSource.Factory dataSourceFactory;
      androidx.media3.exoplayer.source.MediaSource mediaSource;
      if (playlistItem == null || playlistItem.getMediaDrmCallback() != null || playlistItem.getDrmConfig() == null) {
        // Media item built from the URI, using the DRM session provider chosen above
        dataSourceFactory = mediaUri.toString().startsWith("asset:///") ? new MediaItemFactory.ContextDataSourceFactory(context) :
                MediaItemFactory.createDataSourceFactory(context, headers, bandwidthMeter, allowCrossProtocolRedirects);
        switch (type) {
          case 0:
            // SmoothStreaming and DASH fetch chunks through the metered factory but manifests
            // through a second factory built without a bandwidth meter, so manifest loads do not
            // feed the bandwidth estimate.
            DefaultSsChunkSource.Factory chunkSourceFactory = new DefaultSsChunkSource.Factory(dataSourceFactory);
            ssMediaSourceFactory = new SsMediaSource.Factory(chunkSourceFactory, MediaItemFactory.createDataSourceFactory(context,
                    headers, null, allowCrossProtocolRedirects))
                    .setDrmSessionManagerProvider(drmProvider);
            mediaSource = ssMediaSourceFactory.createMediaSource(MediaItem.fromUri(mediaUri));
            break;
          case 1:
            DefaultDashChunkSource.Factory chunkFactory = new DefaultDashChunkSource.Factory(dataSourceFactory);
            dashMediaSourceFactory = new DashMediaSource.Factory(chunkFactory, MediaItemFactory.createDataSourceFactory(context,
                    headers, null, allowCrossProtocolRedirects))
                    .setDrmSessionManagerProvider(drmProvider);
            mediaSource = dashMediaSourceFactory.createMediaSource(MediaItem.fromUri(mediaUri));
            break;
          case 2:
            // Chunkless preparation follows the settings flag, which lets HLS prepare from
            // playlist information without loading segments first.
            hlsMediaSourceFactory = new HlsMediaSource.Factory(dataSourceFactory)
                    .setDrmSessionManagerProvider(drmProvider)
                    .setAllowChunklessPreparation(preferInitialSeekPreparation);
            mediaSource = hlsMediaSourceFactory.createMediaSource(MediaItem.fromUri(mediaUri));
            break;
          case 3:
            androidx.media3.extractor.m_2 extractorsFactory = new androidx.media3.extractor.m_2();
            synchronized (extractorsFactory) {
              extractorsFactory.b = true;
            }
            progressiveMediaSourceFactory = new ProgressiveMediaSource.Factory(dataSourceFactory)
                    .setDrmSessionManagerProvider(drmProvider);
            mediaSource = progressiveMediaSourceFactory.createMediaSource(MediaItem.fromUri(mediaUri));
            break;
          default:
            // Reached only for an explicit mediaType outside 0 to 3, since inference always yields
            // 0 to 3.
            throw new IllegalStateException("Unsupported type: " + type);
        }
      } else {
        // Media item built from the playlist item, which carries the DRM configuration
        dataSourceFactory = mediaUri.toString().startsWith("asset:///") ? new MediaItemFactory.ContextDataSourceFactory(context) :
                MediaItemFactory.createDataSourceFactory(context, headers, bandwidthMeter, allowCrossProtocolRedirects);
        // toMediaItem carries the playlist entry's DRM config into the item, so the factories here
        // need no provider.
        MediaItem mediaItem = MediaItemFactory.toMediaItem(playlistItem);
        switch (type) {
          case 0:
            DefaultSsChunkSource.Factory chunkSourceFactory = new DefaultSsChunkSource.Factory(dataSourceFactory);
            ssMediaSourceFactory = new SsMediaSource.Factory(chunkSourceFactory, MediaItemFactory.createDataSourceFactory(context,
                    headers, null, allowCrossProtocolRedirects));
            mediaSource = ssMediaSourceFactory.createMediaSource(mediaItem);
            break;
          case 1:
            DefaultDashChunkSource.Factory chunkFactory = new DefaultDashChunkSource.Factory(dataSourceFactory);
            dashMediaSourceFactory = new DashMediaSource.Factory(chunkFactory, MediaItemFactory.createDataSourceFactory(context,
                    headers, null, allowCrossProtocolRedirects));
            mediaSource = dashMediaSourceFactory.createMediaSource(mediaItem);
            break;
          case 2:
            hlsMediaSourceFactory = new HlsMediaSource.Factory(dataSourceFactory)
                    .setAllowChunklessPreparation(preferInitialSeekPreparation);
            mediaSource = hlsMediaSourceFactory.createMediaSource(mediaItem);
            break;
          case 3:
            androidx.media3.extractor.m_2 extractorsFactory = new androidx.media3.extractor.m_2();
            synchronized (extractorsFactory) {
              extractorsFactory.b = true;
            }
            progressiveMediaSourceFactory = new ProgressiveMediaSource.Factory(dataSourceFactory);
            mediaSource = progressiveMediaSourceFactory.createMediaSource(mediaItem);
            break;
          default:
            throw new IllegalStateException("Unsupported type: " + type);
        }
      }
      // Registered before captions are merged, so the events this listener receives come from the
      // main media only, delivered on handler's thread.
      mediaSource.addEventListener(handler, playbackEventListener);

      // Each caption with a non-empty file becomes its own single-sample source, merged with the
      // main media so that the player sees the subtitles as extra tracks.
      if (captions != null && !captions.isEmpty()) {
        List<androidx.media3.exoplayer.source.MediaSource> sources = new ArrayList<>();
        sources.add(mediaSource);

        for (int i = 0; i < captions.size(); i++) {
          Caption caption = captions.get(i);
          if (caption.getFile() != null && !caption.getFile().isEmpty()) {
            // The data source is chosen from the file as given, before the asset rewrite below.
            // Files starting with http use an HTTP source; everything else uses the default
            // factory, which handles file, asset and content URIs.
            DataSource.Factory captionDataSource = caption.getFile().startsWith("http") ?
                    new DefaultHttpDataSource.Factory().setUserAgent(UserAgentProvider.buildUserAgent(context))
                    : new DefaultDataSourceFactory(context, UserAgentProvider.buildUserAgent(context));
            String file = caption.getFile();
            if (!(file.startsWith("/") || file.contains("//"))) {
              caption = new Caption.Builder(caption).file("asset:///" + file).build();
            }
            MediaItem.SubtitleConfiguration subtitle = CaptionMapper.toSideloadedSubtitle(caption);
            // prefix the serialized caption so sideloaded tracks can be told apart from the other tracks
            String subtitleTrackId = "SIDELOADED" + CaptionMapper.serializer.toJson(caption);
            // -9223372036854775807 is Media3's C.TIME_UNSET, so the subtitle sample's duration is
            // left unknown.
            SingleSampleMediaSource subtitleSource = new SingleSampleMediaSource.Factory(captionDataSource)
                    .setTrackId(subtitleTrackId)
                    .createMediaSource(subtitle, -9223372036854775807L);
            sources.add(subtitleSource);
          }
        }

        androidx.media3.exoplayer.source.MediaSource[] mediaSourceArray =
                sources.toArray(new androidx.media3.exoplayer.source.MediaSource[0]);
        // The merged source exposes the main media and all subtitle tracks together. If every
        // caption file was empty, the array holds only the main source and is still wrapped.
        mediaSource = new MergingMediaSource(mediaSourceArray);
      }

      // Streaming players turn extension renderers on and keep the builder's default application
      // looper, unlike the download path, which pins it to the main looper.
      ExoPlayer mediaPlayer = new ExoPlayer.Builder(context)
              .setPlaybackLooper(PlaylistLooper.obtainLooper())
              .setRenderersFactory(
                      new RendererFactoryWithExtensions(context, textRenderer)
                              .setExtensionRendererMode(DefaultRenderersFactory.EXTENSION_RENDERER_MODE_ON))
              .setTrackSelector(trackSelector)
              .setLoadControl(loadControl)
              .build();

      mediaPlayer.setMediaSource(mediaSource);
      mediaPlayer.prepare();

      playerEvents = new ExoPlayerEventRelay(mediaPlayer, playbackEventListener);
      session = new ExoPlayerAdapter(mediaPlayer, playerEvents, trackSelector);
    }

    // Both paths share the setup from here. The callbacks hear of the new session first, then
    // speed, start state, listeners and start position are applied before finishSetup.
    callbacks.onSessionCreated(session);
    callbacks.onPrepared();

    session.setPlaybackSpeed(setSpeed);
    // A pause recorded by b() overrides the requested playWhenReady.
    session.setPlayWhenReady(playWhenReady && !pausedByUser);
    session.eventRelay.addStateListener(this);

    // A listener stored through addAnalyticsListener before this session existed is attached now.
    if (analyticsListener != null) {
      session.eventRelay.addAnalyticsListener(analyticsListener);
    }

    // A zero or negative position starts at the default position instead of seeking.
    if (seekPosition > 0) {
      session.seekTo(seekPosition);
    } else {
      session.seekToDefaultPosition();
    }

    callbacks.onStop();

    session.finishSetup();

    // Subscribed only once a session exists; setAutoPlay removes these subscriptions on release.
    eventHub.addListener(com.longtailvideo.jwplayer.f.a.b.f_2.CONTROLBAR_VISIBILITY, this);
    fullscreenBus.addListener(com.longtailvideo.jwplayer.f.a.b.o_2.FULLSCREEN, this);
    handler.post(() -> applySubtitleStyle(null));

    // Listeners hear of the session only when notify is true; onAudioCapabilitiesChanged passes
    // true on rebuild.
    for (PlayerEventListener listener : listeners) {
      if (notify) {
        listener.onPlayerCreated(session);
      }
    }

    return session;
  }

  @Override
  public void b() {
    // Stops listening for audio capability changes and records the pause, so a session built
    // before a() runs starts paused.
    setAudioListening(false);
    pausedByUser = true;
  }

  @Override
  public void release() {
    // Only forwards to callbacks.onStart and leaves the session untouched.
    callbacks.onStart();
  }

  @Override
  public void a() {
    // Reports state 4 unless the configured player state is IDLE, in which case it reports 0. It
    // then resumes audio listening and clears pausedByUser so the next session may start playing.
    boolean canPlay = config.playerState != PlayerState.IDLE;
    callbacks.setPlayerState(canPlay ? 4 : 0);
    setAudioListening(true);
    pausedByUser = false;
  }

  @Override
  public void onError(Exception e) {
  }

  @Override
  public void onReset() {
  }

  @Override
  public void addEventListenerAlias(PlayerEventListener listener) {
    // Listeners persist across sessions and are notified by createPlaybackController; adding the
    // same one twice has no effect.
    listeners.add(listener);
  }

  @Override
  public void removeEventListener(PlayerEventListener playerEventListener) {
    listeners.remove(playerEventListener);
  }

  @Override
  public void onAdPlay(AdPlayEvent adPlayEvent) {

  }

  /**
   * Rebuilds the player with the same URL, position and playWhenReady. mediaUrl is copied first
   * because setAutoPlay clears it. Speed resets to 1.0 and the type is re-inferred from the URL,
   * so an explicit mediaType from the first call is not kept. With no session, there is nothing to
   * rebuild.
   */
  @Override
  public void onAudioCapabilitiesChanged(AudioCapabilities audioCapabilities) {
    if (session == null) {
      return;
    }

    boolean playWhenReady = session.player.getPlayWhenReady();
    long position = session.player.getCurrentPosition();
    String _mediaUrl = mediaUrl;

    setAutoPlay(false);

    createPlaybackController(
            _mediaUrl,
            playWhenReady,
            position,
            true,
            -1,
            playlistItem,
            1.0f,
            captions,
            false);
  }

  /**
   * Raises the subtitle box's bottom padding by the control bar height while the bar shows,
   * keeping cues above it. With a 16 px margin and a 48 px bar, for example, the bottom padding is
   * 64 px when the bar is visible and 16 px when it is hidden. Does nothing before the subtitle
   * view exists.
   */
  @Override
  public void onControlBarVisibilityChanged(ControlBarVisibilityEvent controlBarVisibilityEvent) {
    if (subtitleChild == null) return;

    boolean displayed = controlBarVisibilityEvent.isVisible();

    subtitleChild.setPadding(
        subtitleBottomMargin,
        subtitleBottomMargin,
        subtitleBottomMargin,
        (displayed ? controlBarHeight : 0) + subtitleBottomMargin);
  }

  @Override
  public void onFullscreen(FullscreenEvent fullscreenEvent) {
    // Recomputes the caption size for the new fullscreen state.
    applySubtitleStyle(fullscreenEvent);
  }

  @Override
  public void onLayoutChange(View view, int left, int top, int right, int bottom,
                             int oldLeft, int oldTop, int oldRight, int oldBottom) {
    // Runs on every layout pass, but only a real change in width or height reapplies the style,
    // using the player's current fullscreen state.
    if (view.getWidth() != (oldRight - oldLeft) || view.getHeight() != (oldBottom - oldTop)) {
      applySubtitleStyle(new FullscreenEvent(playerView.getPlayer(), playerView.getPlayer().getFullscreen()));
    }
  }

  @Override
  public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
    // Only the ready state with playWhenReady set is reported, as state 4; other combinations are
    // ignored.
    if (playWhenReady && playbackState == Player.STATE_READY) {
      callbacks.setPlayerState(4);
    }
  }

  @Override
  public void onPlaybackError(n1_2 e) {
    callbacks.onError(e);
  }

  /**
   * Needs the main thread, which createPlaybackController arranges. Builds a full-size, centered
   * SubtitleView and pads its first child by the default margin on every side. When system
   * captioning is enabled, it adopts the user's foreground, background and edge colours, with a
   * transparent window, outline edges and the default typeface.
   */
  public void createSubtitleView() {
    FrameLayout.LayoutParams subtitlesParams = new FrameLayout.LayoutParams(
        FrameLayout.LayoutParams.MATCH_PARENT,
        FrameLayout.LayoutParams.MATCH_PARENT);
    subtitlesParams.gravity = Gravity.CENTER;
    subtitleView = new SubtitleView(this.context, null);
    subtitleView.setLayoutParams(subtitlesParams);
    subtitleChild = subtitleView.getChildAt(0);

    subtitleChild.setPadding(
        subtitleBottomMargin,
        subtitleBottomMargin,
        subtitleBottomMargin,
        subtitleBottomMargin);

    CaptioningManager captioningManager = (CaptioningManager) context.getSystemService(Context.CAPTIONING_SERVICE);
    captioningManager = captioningManager != null && captioningManager.isEnabled() ? captioningManager : null;
    if (captioningManager != null) {
      CaptioningManager.CaptionStyle systemStyle = captioningManager.getUserStyle();
      CaptionStyleCompat style = new CaptionStyleCompat(
          systemStyle.foregroundColor,
          systemStyle.backgroundColor,
          Color.TRANSPARENT,
          CaptionStyleCompat.EDGE_TYPE_OUTLINE,
          systemStyle.edgeColor,
          Typeface.DEFAULT);
      subtitleView.setStyle(style);
      subtitleView.b();
    }
    // Sets the initial scale before attaching the layout listener, which rescales only on later
    // size changes.
    applySubtitleStyle(null);

    subtitleView.addOnLayoutChangeListener(this);

    // Without a subtitle container in the player view, the view is built and styled but never
    // shown.
    FrameLayout subtitleContainer = playerView.findViewById(R.id.container_subtitles);
    if (subtitleContainer != null) {
      subtitleContainer.addView(subtitleView);
    }
  }

  /**
   * Derives a size fraction from the system captioning scale, which is 1.0 when captioning is off,
   * multiplied by 0.0533. When that scale is exactly 1.0 but the device font scale is larger, 1.5
   * is used instead. For example, font scale 1.3 with captioning off gives 1.5 × 0.0533 = 0.07995,
   * while a captioning scale of 2.0 gives 0.1066. A fullscreen event in portrait divides the value
   * by 3, so 0.07995 becomes about 0.02665; any other case, including a null event, uses it
   * unchanged. Needs subtitleView to exist.
   */
  public void applySubtitleStyle(FullscreenEvent event) {
    float scaleFactor = context.getResources().getConfiguration().fontScale;
    CaptioningManager captioningManager = (CaptioningManager) context.getSystemService(Context.CAPTIONING_SERVICE);
    captioningManager = captioningManager != null && captioningManager.isEnabled() ? captioningManager : null;
    float desiredFontScale = captioningManager != null ? captioningManager.getFontScale() : 1.0f;
    desiredFontScale = scaleFactor > desiredFontScale && desiredFontScale == 1.0 ? 1.5f * 0.0533f : desiredFontScale * 0.0533f;

    boolean isPortrait = context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
    if (event != null) {
      if (event.getFullscreen() && isPortrait) {
        subtitleView.c = 1;
        subtitleView.d = (desiredFontScale / 3f);
        subtitleView.c();
      } else {
        subtitleView.c = 1;
        subtitleView.d = desiredFontScale;
        subtitleView.c();
      }
    } else {
      subtitleView.c = 1;
      subtitleView.d = desiredFontScale;
      subtitleView.c();
    }
  }

  /**
   * Registers or unregisters only on a real change, so repeated calls with the same value do
   * nothing.
   */
  public void setAudioListening(boolean listen) {
    AudioCapabilitiesReceiver receiver = audioReceiver;
    if (listen && !audioReceiverRegistered) {
      receiver.register();
      audioReceiverRegistered = true;

    } else if (!listen && audioReceiverRegistered) {
      receiver.unregister();
      audioReceiverRegistered = false;

    }
  }

  @Override
  public void addAnalyticsListener(AnalyticsListener previous) {
    if (session != null) {
      if (analyticsListener != null) {
        session.eventRelay.addAnalyticsListenerAlias(analyticsListener);
      }
      if (previous != null) {
        session.eventRelay.addAnalyticsListener(previous);
      }
    }

    analyticsListener = previous;
  }

  @Override
  public String getSessionId() {
    // Returns the current media URL, which is null after setAutoPlay.
    return mediaUrl;
  }

  @Override
  public PlaybackController2 getPlaybackController() {
    return session;
  }

  /**
   * Hands the playlist item's DRM callback to Media3. Each get call builds a fresh
   * DefaultDrmSessionManager with default settings around the wrapped callback and ignores the
   * media item. The field's type means DrmCallbackWrapper must implement Media3's callback
   * interface.
   */
  public final class CustomDrmProvider implements DrmSessionManagerProvider {
    public final androidx.media3.exoplayer.drm.MediaDrmCallback drmCallback;

    public CustomDrmProvider(DrmCallbackWrapper drmCallbackWrapper) {
      this.drmCallback = drmCallbackWrapper;
    }

    @Override
    public DrmSessionManager get(MediaItem mediaItem) {
      DefaultDrmSessionManager drmSessionManager = new DefaultDrmSessionManager.Builder().build(drmCallback);
      return drmSessionManager;
    }
  }
}
