/*
 * Turns player metadata and track selections into player events and bridge messages. onMetadata
 * sorts incoming entries into ID3 and EMSG lists, records each non-empty list as a cue, and
 * notifies listeners: EMSG listeners directly, and ID3 listeners through the event sender as META.
 * updateTrackMetadata reads the selected format for renderers 0 and 1, merges it into one Metadata
 * object kept between calls, and sends the whole object over the bridge after each merge. The
 * other listener callbacks do nothing.
 */
package com.longtailvideo.jwplayer.exoplayer;

import androidx.media3.common.j0_2;
import androidx.media3.common.n1_2;
import androidx.media3.common.w_2;
import androidx.media3.extractor.metadata.emsg.a_2;
import androidx.media3.extractor.metadata.id3.i_2;

import com.jwplayer.pub.api.JWPlayer;
import com.jwplayer.pub.api.events.EventMessageMetadataEvent;
import com.jwplayer.pub.api.events.MetaEvent;
import com.jwplayer.pub.api.events.listeners.VideoPlayerEvents;
import com.jwplayer.pub.api.media.meta.EMSGMetadataCue;
import com.jwplayer.pub.api.media.meta.ID3MetadataCue;
import com.jwplayer.pub.api.media.meta.Metadata;

import com.jwplayer.api.PlayerImpl;
import com.jwplayer.api.serialization.json.MetadataSerializer;

import app.playback2.PlaybackController2;

import cues.MetadataCueProcessor;

import cues.StatsCollector;

import bridge.JsBridge;

import dispatch.EventSender;

import listeners.MetadataListener;
import listeners.PlayerStateListener;

import com.longtailvideo.jwplayer.events.types.MetaEvents;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArraySet;

public final class TrackMetadataListener implements MetadataListener, PlayerStateListener {
  public final PlaybackController2 trackSelector;
  public final MetadataCueProcessor cueTracker;
  public final EventSender eventDispatcher;
  /**
   * Accumulated across updateTrackMetadata calls and starts as null. Each merge copies it into a
   * new builder, so fields set earlier, whether video or audio, stay in later messages.
   */
  public Metadata metadata;
  public final JWPlayer player;
  public final String providerId;
  public final JsBridge messenger;
  public final StatsCollector eventSource;

  @Override
  public final void onPlayerError(Exception error) { }

  @Override
  public final void onPlayerStateChanged(boolean playWhenReady, int playbackState) { }

  @Override
  public final void onTracksChanged(n1_2 trackGroups) { }

  @Override
  public final void onMetadata(j0_2 metadata) {
    // A null payload, or one with no entries, returns before any cue or event is created.
    if (metadata == null || metadata.a.length == 0) return;
    // Split the entries into ID3 frames and EMSG messages
    List<i_2> id3Metadata = new ArrayList<>();
    List<a_2> emsgMetadata = new ArrayList<>();

    // Entries of neither type are skipped.
    for (j0_2.b_2 entry : metadata.a) {
      if (entry instanceof i_2)
        id3Metadata.add((i_2) entry);
      else if (entry instanceof a_2)
        emsgMetadata.add((a_2) entry);
    }

    // EMSG entries are handled before ID3 entries, so within one payload their cue and event come
    // first.
    if (emsgMetadata.size() > 0) {
      cueTracker.addCue(new EMSGMetadataCue(emsgMetadata));
      EventMessageMetadataEvent event = new EventMessageMetadataEvent(eventSource.player, emsgMetadata);
      // The listener collection is cast to a CopyOnWriteArraySet, whose iterator walks a snapshot,
      // so a listener can add or remove listeners during onMeta without disturbing this loop.
      for (VideoPlayerEvents.OnEventMessageMetadataListener listener : (CopyOnWriteArraySet<VideoPlayerEvents.OnEventMessageMetadataListener>) eventSource.listeners) {
        listener.onMeta(event);
      }
    }
    if (id3Metadata.size() > 0) {
      cueTracker.addCue(new ID3MetadataCue(id3Metadata));
      Metadata id3 = new Metadata.Builder().id3Metadata(id3Metadata).build();
      // ID3 metadata reaches listeners through the dispatcher under META and carries this
      // listener's player, not the one held by the stats collector.
      eventDispatcher.dispatchEvent(MetaEvents.META, new MetaEvent(this.player, id3));
    }
  }

  public TrackMetadataListener(PlaybackController2 trackSelector, JsBridge messenger, EventSender dispatcher, StatsCollector metaEventSource, String providerId, PlayerImpl player, MetadataCueProcessor cueTracker) {
    this.trackSelector = trackSelector;
    this.messenger = messenger;
    eventDispatcher = dispatcher;
    this.providerId = providerId;
    eventSource = metaEventSource;
    this.player = player;
    this.cueTracker = cueTracker;
  }

  @Override
  public final void updateTrackMetadata() {
    // Renderer 0: publish the selected video format when there are several video tracks
    List<w_2> videoTrackList = trackSelector.getTrackFormats(0);
    // getRepeatMode is used here as the index of the selected format in the list; a negative value
    // skips the block.
    int selectedVideoIndex = trackSelector.getRepeatMode(0);
    // At least two formats are needed. With 3 formats and index 2, the third format is merged and
    // sent, while a single format sends nothing.
    if (videoTrackList.size() > 1 && selectedVideoIndex >= 0) {
      // Merge the selected track's format into the current metadata
      w_2 selectedVideoTrack = videoTrackList.get(selectedVideoIndex);
      Metadata.Builder metadataBuilder = (metadata == null) ? new Metadata.Builder() : new Metadata.Builder(metadata);
      metadata = metadataBuilder
              .videoBitrate(selectedVideoTrack.i)
              .frameRate(selectedVideoTrack.v)
              .height(selectedVideoTrack.u)
              .width(selectedVideoTrack.t)
              .videoId(selectedVideoTrack.a)
              .videoMimeType(selectedVideoTrack.n)
              .build();
      // Sends a JSON copy of the full accumulated metadata, not just the video fields, tagged with
      // this provider's id.
      messenger.sendMetadata(providerId, new MetadataSerializer().toJson(metadata).toString());
    }

    // Renderer 1: publish the selected audio format when there are several audio tracks
    List<w_2> audioTrackList = trackSelector.getTrackFormats(1);
    int selectedAudioIndex =  trackSelector.getRepeatMode(1);
    // The same rule applies as for renderer 0. When both blocks pass, two messages go out, and the
    // second one holds both video and audio fields.
    if (audioTrackList.size() > 1 && selectedAudioIndex >= 0) {
      // Merge the selected track's format into the current metadata
      w_2 selectedAudioTrack = audioTrackList.get(selectedAudioIndex);
      Metadata.Builder metadataBuilder = (metadata == null) ? new Metadata.Builder() : new Metadata.Builder(metadata);
      metadata = metadataBuilder
              .audioChannels(selectedAudioTrack.B)
              .audioSamplingRate(selectedAudioTrack.C)
              .audioBitrate(selectedAudioTrack.i)
              .language(selectedAudioTrack.d)
              .audioMimeType(selectedAudioTrack.n)
              .build();
      messenger.sendMetadata(providerId, new MetadataSerializer().toJson(metadata).toString());
    }
  }
}
