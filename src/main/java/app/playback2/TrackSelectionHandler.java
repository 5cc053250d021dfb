/*
 * Keeps the quality levels and audio tracks shown to JavaScript in step with the player, and
 * applies selections made by index. updateAudioTracks rebuilds audioTracks from the player's audio
 * formats and pushes the list and selected index through JsBridge. selectTrack takes a type (0
 * quality, 1 audio, 2 captions) and a list index and turns them into a player or caption
 * selection. selectedIndices holds -1 when nothing is selected. The controller must be an
 * ExoPlayerAdapter, because updateAudioTracks casts it.
 */
package app.playback2;

import android.os.Handler;

import androidx.media3.common.util.z0_2;
import androidx.media3.common.w_2;

import app.captions.CaptionTrackSelector;

import com.jwplayer.api.json.serializers.AudioTrackSerializer;
import com.jwplayer.api.json.serializers.QualityLevelSerializer;
import com.jwplayer.pub.api.events.VisualQualityEvent;
import com.jwplayer.pub.api.media.adaptive.QualityLevel;
import com.jwplayer.pub.api.media.audio.AudioTrack;

import settings.CaptionsSettings;

import bridge.JsBridge;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Objects;

import org.json.JSONArray;

public final class TrackSelectionHandler implements TrackSelectionController {
   public final JsBridge jsBridge;
   public final String playerId;
   public final CaptionTrackSelector captionSelector;
   public final String configId;
   public final String defaultTrackLabel;
   public boolean tracksLoaded = false;
   public final LinkedList<QualityLevel> qualityLevels = new LinkedList();
   public final LinkedList<AudioTrack> audioTracks = new LinkedList();
   public final int[] selectedIndices = new int[]{-1, -1};
   public PlaybackController2 playbackController;
   public final QualityLevelSerializer serializer = new QualityLevelSerializer();
   public final AudioTrackSerializer trackSerializer = new AudioTrackSerializer();
   /**
    * Counts the delayed retries of updateAudioTracks made while the player has no audio format
    * yet.
    */
   public int retryCount = 0;
   public final Handler handler;
   /**
    * Formats whose j value is in this list are left out of the list sent to JavaScript. They still
    * count toward player positions.
    */
   public static final ArrayList<String> excludedCodecs = new ArrayList<String>() {
      {
         this.add("opus");
      }
   };

   public TrackSelectionHandler(PlaybackController2 playbackController, @NonNull JsBridge jsBridge, String playerId, @NonNull CaptionTrackSelector captionSelector, CaptionsSettings captionsSettings, Handler handler) {
      this.captionSelector = captionSelector;
      this.playbackController = playbackController;
      this.jsBridge = jsBridge;
      this.playerId = playerId;
      this.configId = captionsSettings.getConfigId();
      this.defaultTrackLabel = captionsSettings.getDefaultTrackLabel();
      this.handler = handler;
   }

   /**
    * Returns the first level whose width equals format.t and height equals format.u. Its bitrate
    * must equal format.g when g is positive, otherwise format.h. The result is null when no level
    * matches. Example: g = 0 and h = 800000 match a level with bitrate 800000.
    */
   public final QualityLevel findMatchingQualityLevel(w_2 format) {
      Iterator<QualityLevel> iterator = this.qualityLevels.iterator();

      QualityLevel qualityLevel;
      do {
         if (!iterator.hasNext()) {
            return null;
         }

         qualityLevel = iterator.next();
      } while(qualityLevel.getWidth() != format.t || qualityLevel.getHeight() != format.u || qualityLevel.getBitrate() != (format.g > 0 ? format.g : format.h));

      return qualityLevel;
   }

   public final void selectTrack(int i, int i2) {
      int[] selected = this.selectedIndices;
      if (i == 0) {
         // A quality index past the end of the list does nothing. The player receives the level's
         // playlist position, not i2, and JavaScript receives the whole list with i2 as the
         // selected index.
         if (this.qualityLevels.size() > i2) {
            int playlistPosition = this.qualityLevels.get(i2).getPlaylistPosition();
            this.playbackController.setTrackSelection(0, playlistPosition);
            selected[0] = playlistPosition;
            JSONArray levelsJson = this.serializer.toJsonArray(this.qualityLevels);
            JsBridge bridge = this.jsBridge;
            String id = this.playerId;
            bridge.updateQualityLevels(id, levelsJson, i2);
            // A playlist position of -1 skips the visual quality event, although
            // updateQualityLevels has already reported the selection.
            if (playlistPosition != -1) {
               bridge.sendVisualQuality(id, false, this.qualityLevels.get(i2), VisualQualityEvent.Reason.API.name());
            }
            return;
         }
      } else {
         if (i == 1) {
            List<w_2> formats = this.playbackController.getTrackFormats(1);
            // get throws if i2 is out of range, so i2 must be an index into the filtered list
            // built by updateAudioTracks.
            AudioTrack audioTrack = this.audioTracks.get(i2);
            Iterator<w_2> iterator = formats.iterator();

            int trackIndex;
            do {
               if (!iterator.hasNext()) {
                  trackIndex = i2;
                  break;
               }

               w_2 format = iterator.next();
               // A format matches when its d equals the track language and its n, with "audio/"
               // removed, equals the group id. With no match, i2 itself becomes the player index,
               // which can differ from the format position once excluded formats have been
               // filtered out.
               if (Objects.equals(audioTrack.getLanguage(), format.d) && Objects.equals(audioTrack.getGroupId(), format.n.replace("audio/", ""))) {
                  trackIndex = formats.indexOf(format);
                  break;
               }
            } while(true);

            this.playbackController.setTrackSelection(1, trackIndex);
            // Slot 1 stores the list index, whereas slot 0 stores the player playlist position.
            selected[1] = i2;
            return;
         }
      }

      // Caption indices go straight to the caption selector without any bounds check here.
      if (i == 2) {
         this.captionSelector.selectTrack(i2);
      }

   }

   public final void updateAudioTracks(List<w_2> audioTracks) {
      // Finds the position of the currently playing format in the incoming list by comparing g, h
      // and C directly, and a, b, j, n and d through z0_2.a. The position stays 0 when nothing
      // matches or the player has no format.
      w_2 currentFormat = ((ExoPlayerAdapter)this.playbackController).exoPlayer.getAudioFormat();
      int index = 0;

      if (currentFormat != null) {
         for (int position = 0; position < audioTracks.size(); ++position) {
            w_2 track = audioTracks.get(position);
            if (track.g == currentFormat.g && track.h == currentFormat.h && track.C == currentFormat.C && z0_2.a(track.a, currentFormat.a) && z0_2.a(track.b, currentFormat.b) && z0_2.a(track.j, currentFormat.j) && z0_2.a(track.n, currentFormat.n) && z0_2.a(track.d, currentFormat.d)) {
               index = position;
               break;
            }
         }
      }

      w_2 format = ((ExoPlayerAdapter)this.playbackController).exoPlayer.getAudioFormat();
      // Allows at most two retries, 200 ms apart, reusing the same list. If the format is still
      // null after that, the list is built with index 0.
      if (format == null && this.retryCount < 2) {
         // The player has no audio format yet, so try again shortly
         this.handler.postDelayed(() -> {
            this.retryCount++;
            updateAudioTracks(audioTracks);
         }, 200L);
      } else {
         // The player index counts every incoming format, including excluded ones. Example: three
         // formats with j values opus, x and y, with the playing one at position 1, give player
         // index 1, a two-track list and a selected index of 0.
         this.playbackController.setAudioTrackIndex(index);
         this.selectedIndices[1] = -1;
         this.audioTracks.clear();

         for (int position = 0; position < audioTracks.size(); ++position) {
            w_2 track = audioTracks.get(position);
            // The label falls back from b to b_2.a applied to d and defaultTrackLabel. If d is
            // null it falls back to a, and then to defaultTrackLabel.
            String label = track.b;
            if (label == null) {
               label = track.d != null ? com.bumptech.glide.load.data.mediastore.b_2.a(track.d, this.defaultTrackLabel) : (track.a != null ? track.a : this.defaultTrackLabel);
            }
            AudioTrack audioTrack = new AudioTrack(label, track.d, track.n.replace("audio/", ""), position == index, true);
            if (!excludedCodecs.contains(track.j)) {
               if (position == index) {
                  // If the playing format is excluded, slot 1 stays -1 and JavaScript receives -1
                  // as the selection.
                  this.selectedIndices[1] = this.audioTracks.size();
               }
               this.audioTracks.add(audioTrack);
            }
         }

         JSONArray tracksJson = this.trackSerializer.toJsonArray(this.audioTracks);
         int selectedIndex = this.selectedIndices[1];
         this.jsBridge.updateAudioTracks(this.playerId, tracksJson, selectedIndex);
      }
   }
}
