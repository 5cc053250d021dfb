/*
 * Adapts a playback controller to the IMA SDK's VideoStreamPlayer interface. loadUrl hands the
 * stream URL to a waiting stream callback. pause, resume and seek go to the PlaybackRateSetter,
 * and getContentProgress reads position and duration from the PlaybackController2. Player,
 * playlist and provider events keep the shared state current: the playing flag, the current period
 * index, and the PlayerManager session used on resume. Timed metadata from the player is sent as
 * text to every registered IMA callback, and progress stays not ready until setPlayer has been
 * called.
 */
package com.jwplayer.ima;

import android.net.Uri;

import androidx.media3.common.AudioAttributes;
import androidx.media3.common.DeviceInfo;
import androidx.media3.common.MediaItem;
import androidx.media3.common.MediaMetadata;
import androidx.media3.common.Metadata;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.PlaybackParameters;
import androidx.media3.common.Player;
import androidx.media3.common.Timeline;
import androidx.media3.common.TrackSelectionParameters;
import androidx.media3.common.Tracks;
import androidx.media3.common.VideoSize;
import androidx.media3.common.text.CueGroup;
import androidx.media3.common.util.UnstableApi;
import androidx.media3.common.util.z0_2;
import androidx.media3.extractor.metadata.emsg.EventMessage;
import androidx.media3.extractor.metadata.id3.n_2;

import com.google.ads.interactivemedia.v3.api.player.VideoProgressUpdate;
import com.google.ads.interactivemedia.v3.api.player.VideoStreamPlayer;
import com.jwplayer.core.PlaybackRateSetter;
import com.jwplayer.providertracking.ProviderTracker;
import com.jwplayer.pub.api.events.PlayEvent;
import com.jwplayer.pub.api.events.PlaylistItemEvent;
import com.jwplayer.pub.api.events.listeners.VideoPlayerEvents;
import com.longtailvideo.jwplayer.events.listeners.EventRegistry;
import com.longtailvideo.jwplayer.events.types.PlayerEvents;
import com.longtailvideo.jwplayer.events.types.PlaylistEvents;
import com.longtailvideo.jwplayer.exoplayer.MediaProvider;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import app.playback2.PlaybackController2;
import app.playback2.PlayerManager;

import media.UriMimeTypes;

import androidx.annotation.Nullable;

import java.util.HashMap;
import java.util.List;

import playerevents.PlayerEventListener;

public final class ImaStreamPlayer implements Player.Listener, VideoStreamPlayer, ProviderTracker.ProviderListener, VideoPlayerEvents.OnPlayListener, VideoPlayerEvents.OnPlaylistItemListener, PlayerEventListener {

  /**
   * May be null; every logging call checks it before use.
   */
  private final DaiStreamLoader.Logger logger;

  /**
   * Set from outside this class. loadUrl delivers one stream to it and then clears it, so another
   * loadUrl without a new callback does nothing.
   */
  DaiStreamLoader.StreamCallback pendingCallback;
  /**
   * Stays null until setPlayer runs; getContentProgress reports not ready while it is null.
   */
  PlaybackController2 player;

  /**
   * Taken from the media provider in onProviderChanged; resume skips it while it is null.
   */
  PlayerManager session;

  private final List<VideoStreamPlayer.VideoStreamPlayerCallback> callbacks;

  /**
   * Reused as the output holder for timeline.getPeriod, so progress polling does not allocate a
   * new Period on each call.
   */
  private Timeline.Period period = new Timeline.Period();
  /**
   * Updated on every position discontinuity. It can exceed the current timeline's range, which
   * getContentProgress clamps.
   */
  private int currentPeriodIndex = 0;
  /**
   * Set from the URL's MIME type in loadUrl and starts at 3; only the value 2 changes how
   * getContentProgress computes position.
   */
  private int contentType = 3;
  /**
   * True between a PLAY event and the next PLAYLIST_ITEM event; progress is only reported while it
   * is true.
   */
  private boolean playing = false;

  final ProviderTracker eventBus;
  private final PlaybackRateSetter playbackController;

  /**
   * Keeps the given callbacks list itself, so addCallback and removeCallback change the caller's
   * list too. It registers for provider changes and for PLAYLIST_ITEM and PLAY events, which drive
   * the session and playing fields.
   */
  public ImaStreamPlayer(List<VideoStreamPlayer.VideoStreamPlayerCallback> callbacks, DaiStreamLoader.Logger logger, ProviderTracker eventBus, EventRegistry<PlaylistEvents> playlistEventSource, EventRegistry<PlayerEvents> playerEventSource, PlaybackRateSetter playbackController) {
    this.logger = logger;
    this.callbacks = callbacks;
    this.eventBus = eventBus;

    this.playbackController = playbackController;

    eventBus.addListener(this);

    playlistEventSource.addListener(PlaylistEvents.PLAYLIST_ITEM, this);
    playerEventSource.addListener(PlayerEvents.PLAY, this);
  }

  @Override
  public final void setPlayer(PlaybackController2 player) {
    // Registers as a listener before storing the reference, so metadata and discontinuity events
    // from this player reach onMetadata and onPositionDiscontinuity.
    player.addPlayerListener(this);
    this.player = player;
  }

  // IMA SDK methods
  @Override
  public final void addCallback(VideoStreamPlayer.VideoStreamPlayerCallback callback) {
    this.callbacks.add(callback);
  }

  @Override
  public final VideoProgressUpdate getContentProgress() {
    if (player == null || !playing) {
      return VideoProgressUpdate.VIDEO_TIME_NOT_READY;
    } else {
      long position = player.getPosition();
      if (this.contentType == 2) {
        // For this content type the position is adjusted by the current period's offset.
        position = player.getPosition();
        Timeline timeline = player.getTimeline();
        // An empty timeline has no period to read, so the unadjusted position is kept.
        if (!timeline.isEmpty()) {
          // The period index is clamped to the last period, e.g. index 4 on a three-period
          // timeline reads period 2; that period's e value, passed through z0_2.l0, is then
          // subtracted.
          long startPosition = timeline.getPeriod(Math.min(currentPeriodIndex, timeline.getPeriodCount() - 1), period).e;
          position -= z0_2.l0(startPosition);
        }
      }
      // Duration comes from the player unadjusted, even when the position was shifted.
      return new VideoProgressUpdate(position, player.getDuration());
    }
  }

  @Override
  public final int getVolume() {
    // Reports a fixed 100 whatever the player's volume is.
    return 100;
  }

  @Override
  public final void loadUrl(String url, List<HashMap<String, String>> subtitles) {
    if (pendingCallback != null) {
      // The type is saved here so later progress reports know whether to apply the period
      // adjustment.
      int type = UriMimeTypes.getContentType(UriMimeTypes.getMimeType(Uri.parse(url)));
      this.contentType = type;
      pendingCallback.onStreamLoaded(new StreamSource(url, true, type));
      // Cleared so that only the first loadUrl after a callback is set reaches that callback.
      pendingCallback = null;
    }
  }

  @Override
  public final void onAdBreakEnded() {
    if (logger != null) {
      logger.log("Ad Break Ended\n");
    }
  }

  @Override
  public final void onAdBreakStarted() {
    if (logger != null) {
      logger.log("Ad Break Started\n");
    }
  }

  @Override
  public final void onAdPeriodEnded() {
    if (logger != null) {
      logger.log("Ad Period Ended\n");
    }
  }

  @Override
  public final void onAdPeriodStarted() {
    if (logger != null) {
      logger.log("Ad Period Started\n");
    }
  }

  /**
   * Forwards the data of TXXX ID3 frames and of event messages to the
   * {@link VideoStreamPlayerCallback#onUserTextReceived(String)} callback.
   *
   */
  @SuppressFBWarnings(justification = "Code is copied directly from Google's example implementation", value = "DM_DEFAULT_ENCODING")
  @Override
  public final void onMetadata(Metadata metadata) {
    for (int i = 0; i < metadata.a.length; i++) {
      Metadata.Entry entry = metadata.a[i];
      // n_2 entries are forwarded only when their a field equals TXXX, and then their c field is
      // sent; other n_2 entries are dropped.
      if (entry instanceof n_2) {
        n_2 id3Frame = (n_2) entry;

        String frameName = id3Frame.a;
        String frameData = id3Frame.c;

        if ("TXXX".equals(frameName)) {
          for (VideoStreamPlayerCallback callback : callbacks) {
            callback.onUserTextReceived(frameData);
          }
        }
      } else if (entry instanceof EventMessage) {
        // The payload bytes of each event message go as text to every callback; entries of any
        // other type are ignored.
        EventMessage eventMessage = (EventMessage) entry;

        // Decoded with the platform's default charset.
        String eventMessageData = new String(eventMessage.e);

        for (VideoStreamPlayerCallback callback : callbacks) {
          callback.onUserTextReceived(eventMessageData);
        }
      }
    }
  }

  @Override
  public final void onPlay(PlayEvent playEvent) {
    // Enables progress reporting in getContentProgress.
    playing = true;
  }

  @Override
  public final void onPlaylistItem(PlaylistItemEvent playlistItemEvent) {
    // A new playlist item turns progress reporting off until the next PLAY event.
    playing = false;
  }

  @Override
  public final void pause() {
    // Goes through the playback controller, not the player field, so it works even before
    // setPlayer.
    playbackController.pause();
  }

  @Override
  public final void removeCallback(VideoStreamPlayer.VideoStreamPlayerCallback callback) {
    this.callbacks.remove(callback);
  }

  @Override
  public final void resume() {
    // Resumes on the controller first, then starts the session if a provider has supplied one.
    playbackController.play();

    if(session != null) {
      session.startPlayback();
    }
  }

  @Override
  public final void seek(long timeMs) {
    // IMA gives milliseconds while the controller takes seconds, e.g. 1500 ms becomes 1.5.
    playbackController.seek((double) timeMs / 1000);
    if (logger != null) {
      logger.log("seek");
    }
  }

  /**
   * Of the Player.Listener callbacks from here on, only onPositionDiscontinuity has a body; the
   * others leave all state unchanged.
   */
  @Override
  public void onCues(CueGroup cueGroup) {
  }

  @Override
  @Deprecated
  @UnstableApi
  public void onCues(List list) {
  }

  @Override
  public void onPositionDiscontinuity(Player.PositionInfo oldPosition, Player.PositionInfo newPosition, int reason) {
    // Records the new period so getContentProgress measures from that period's start.
    currentPeriodIndex = newPosition.periodIndex;
  }

  @Override
  public void onMediaItemTransition(@Nullable MediaItem mediaItem, int reason) {
  }

  @Override
  public void onMediaMetadataChanged(MediaMetadata mediaMetadata) {
  }

  @Override
  @Deprecated
  @UnstableApi
  public void onPlayerStateChanged(boolean playing, int state) {

  }

  @Override
  public void onPlayWhenReadyChanged(boolean b, int i) {
  }

  @Override
  public void onPlaybackStateChanged(int i) {

  }

  @Override
  public void onPlaybackSuppressionReasonChanged(int i) {
  }

  @Override
  public void onIsLoadingChanged(boolean b) {
  }

  @Override
  public void onAvailableCommandsChanged(Player.Commands availableCommands) {

  }

  @Override
  public void onPlayerError(PlaybackException error) {

  }

  @Override
  public void onPlayerErrorChanged(@Nullable PlaybackException error) {

  }

  @Override
  public void onRepeatModeChanged(int i) {
  }

  @Override
  public void onShuffleModeEnabledChanged(boolean b) {
  }

  @Override
  @Deprecated
  @UnstableApi
  public void onPositionDiscontinuity(int i) {
  }

  @Override
  public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {
  }

  @Override
  @UnstableApi
  public void onAudioSessionIdChanged(int i) {
  }

  @Override
  public void onEvents(Player player, Player.Events events) {
  }

  @Override
  public void onIsPlayingChanged(boolean b) {
  }

  @Override
  public void onDeviceInfoChanged(DeviceInfo deviceInfo) {
  }

  @Override
  public void onDeviceVolumeChanged(int i, boolean b) {
  }

  @Override
  @Deprecated
  @UnstableApi
  public void onLoadingChanged(boolean isLoading) {
  }

  @Override
  public void onTimelineChanged(Timeline timeline, int i) {

  }

  public void onSeekForwardIncrementChanged(long l) {
  }

  public void onSeekBackIncrementChanged(long l) {
  }

  @Override
  public void onTrackSelectionParametersChanged(TrackSelectionParameters parameters) {

  }

  @Override
  public void onVolumeChanged(float v) {

  }

  @Override
  public void onVideoSizeChanged(VideoSize videoSize) {

  }

  @Override
  public void onSurfaceSizeChanged(int i, int i1) {
  }

  @Override
  public void onAudioAttributesChanged(AudioAttributes audioAttributes) {
  }

  @Override
  public void onRenderedFirstFrame() {
  }

  @Override
  public void onTracksChanged(Tracks tracks) {

  }

  public void onMaxSeekToPreviousPositionChanged(long l) {

  }

  @Override
  public void onPlaylistMetadataChanged(MediaMetadata mediaMetadata) {
  }

  @Override
  public void onSkipSilenceEnabledChanged(boolean b) {
  }

  @Override
  public final void onProviderChanged(MediaProvider mediaProvider) {
    // The session used by resume is replaced with the new provider's event listener, and this
    // object is then removed from that session's listeners.
    session = mediaProvider.getEventListener();
    session.removeEventListener(this);
  }
}
