/*
 * Loads preview thumbnails for the current playlist item. Each playlist-item event clears the
 * cached images and requests the item's thumbnails WebVTT track through a Volley queue.
 * onVttLoaded parses the track into cues with WebVttParser and fetches each distinct image once
 * into a map keyed by URL. getThumbnail then finds the cue covering a time and returns its image,
 * cropped to the cue's rectangle when the cue has one. Requests, responses and lookups all share
 * the state in vttUrl, the cues and the bitmap map.
 */
package com.jwplayer.thumbnails;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;
import android.widget.ImageView;

import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.jwplayer.initialization.RequestQueueHolder;
import com.jwplayer.pub.api.events.PlaylistItemEvent;
import com.jwplayer.pub.api.events.listeners.VideoPlayerEvents;
import com.jwplayer.pub.api.media.captions.Caption;
import com.jwplayer.pub.api.media.captions.CaptionType;
import com.longtailvideo.jwplayer.events.types.PlaylistEvents;

import player.events.PlaylistEventSource;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import s7.m_2;
import s7.r_2;

/**
 * Helper class to parse the VTT data and keep a mapping of request timings to thumbnail images.
 */
public final class ThumbnailLoader implements VideoPlayerEvents.OnPlaylistItemListener {
  private final WebVttParser vttParser;
  private final Context context; // Required for Volley requests.
  private final PlaylistEventSource eventEmitter;
  private final RequestQueueHolder requestQueueProvider;
  private String vttUrl;
  private HashMap<String, Bitmap> thumbnailBitmaps = new HashMap<>();
  private List<ThumbnailCue> cues = new ArrayList<>(); // The cues of the current thumbnails track.

  public ThumbnailLoader(@NonNull Context context, @NonNull PlaylistEventSource playlistEvents,
                         RequestQueueHolder requestQueueHolder, WebVttParser parser) {
    this.context = context;
    eventEmitter = playlistEvents;
    requestQueueProvider = requestQueueHolder;
    vttParser = parser;
    eventEmitter.addListener(PlaylistEvents.PLAYLIST_ITEM, this);
  }

  @Override
  public final void onPlaylistItem(PlaylistItemEvent vttLoader) {
    List<Caption> tracks = vttLoader.getPlaylistItem().getTracks();
    // Only the bitmaps are cleared. The previous item's cues stay until the new track arrives, but
    // with an empty map getThumbnail returns null for them.
    thumbnailBitmaps.clear();
    for (Caption track : tracks) {
      if (track.getKind() == CaptionType.THUMBNAILS) {
        final String url = track.getFile();
        // With several thumbnail tracks each one is requested, but vttUrl ends at the last one, so
        // only that track's response passes the check below.
        vttUrl = url;
        // A late answer for an earlier item's track is dropped.
        RequestQueueHolder.getQueue(context).add(new r_2(vttUrl,
                vttData -> { if (url.equals(vttUrl)) onVttLoaded(vttData); },
                this::onVttError)
        );
      }
    }
  }

  public final void onVttLoaded(String vttData) {
    // The current vttUrl is the base for resolving relative image paths in the cues.
    String vttUrl = this.vttUrl;
    ArrayList<ThumbnailCue> parsed = new ArrayList<>();

    WebVttParser.parse(vttData, vttUrl, parsed);

    // The new list replaces the old one whole rather than being merged into it.
    cues = parsed;

    ArrayList<String> allImageUrls = new ArrayList<>();

    // Duplicate image URLs are dropped, so a sprite sheet shared by 100 cues is requested only
    // once.
    for (ThumbnailCue cue : cues) {
      if (!allImageUrls.contains(cue.url)) {
        allImageUrls.add(cue.url);
      }
    }

    for (String url : allImageUrls) {
      RequestQueue queue = RequestQueueHolder.getQueue(context);
      // Each image is stored under the URL it was requested with, which is the same key
      // getThumbnail looks up.
      queue.add(new m_2(url, bitmap -> cacheBitmap(url, bitmap), ImageView.ScaleType.CENTER,
              error -> logImageError(url, error)));
    }
  }

  public final void onVttError(VolleyError error) {
    Log.e("JWPlayer", "Error loading webVttData for: " + vttUrl);
  }

  private void logImageError(String bitmapUrl, VolleyError error) {
    Log.e("JWPlayer", "Error requesting image for thumbnails from url: " + bitmapUrl);
  }

  private void cacheBitmap(String url, Bitmap bitmap) {
    thumbnailBitmaps.put(url, bitmap);
  }

  private static boolean isCropInside(Bitmap bitmap, ThumbnailCrop crop) {
    // The long casts keep x plus width from overflowing int. With a 160-pixel-wide bitmap, x 100
    // and width 80 give 180, so the crop is rejected.
    return crop.x >= 0 && crop.y >= 0 && crop.width > 0 && crop.height > 0
            && (long) crop.x + crop.width <= bitmap.getWidth()
            && (long) crop.y + crop.height <= bitmap.getHeight();
  }

  /**
   * Returns the thumbnail of the cue that covers the given time, cropped when the cue has coordinates.
   *
   * @param time Time of the requested thumbnail
   * @return The thumbnail image, or null if it hasn't been loaded yet.
   */
  public final Bitmap getThumbnail(double time) {
    Bitmap result;

    // Cues are scanned in order. A cue that covers the time but whose image is not cached is
    // skipped, so a later overlapping cue can still answer.
    for (ThumbnailCue cue : cues) {
      if (time >= cue.start &&
              time <= cue.end) {
        if (thumbnailBitmaps.containsKey(cue.url)) {

          result = thumbnailBitmaps.get(cue.url);

          if (result != null && cue.crop != null) {
            // A rectangle that reaches outside the image gives null, and Bitmap.createBitmap is
            // not called with it.
            if (!isCropInside(result, cue.crop)) {
              return null;
            }
            result = Bitmap.createBitmap(result, cue.crop.x, cue.crop.y, cue.crop.width, cue.crop.height);
          }
          return result;
        }
      }
    }

    return null;
  }
}
