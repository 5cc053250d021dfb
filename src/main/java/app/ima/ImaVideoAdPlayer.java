/*
 * Connects the IMA ad player interface to an ExoAdPlayer. IMA drives playback through loadAd,
 * playAd, pauseAd and stopAd, and each forwards to the ExoAdPlayer. The ExoAdPlayer reports back
 * through the AdPlayer.Listener methods, which update playing, currentTime and duration and pass
 * each event to every registered IMA callback as an AdMediaInfo. currentAd must be set before IMA
 * calls loadAd, and release ends use of the instance.
 */
package app.ima;

import android.content.Context;
import android.media.AudioManager;
import android.net.Uri;

import androidx.annotation.RestrictTo;
import androidx.media3.common.util.Util;

import com.brightcove.player.ads.AdAsset;
import com.brightcove.player.ads.AdPlayer;
import com.brightcove.player.ads.ExoAdPlayer;
import com.brightcove.player.model.DeliveryType;
import com.brightcove.player.util.Objects;
import com.google.ads.interactivemedia.v3.api.Ad;
import com.google.ads.interactivemedia.v3.api.AdPodInfo;
import com.google.ads.interactivemedia.v3.api.player.AdMediaInfo;
import com.google.ads.interactivemedia.v3.api.player.VideoAdPlayer;
import com.google.ads.interactivemedia.v3.api.player.VideoProgressUpdate;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.OptIn;
import androidx.media3.common.util.UnstableApi;

import java.util.ArrayList;

@OptIn(markerClass = UnstableApi.class)
public final class ImaVideoAdPlayer implements VideoPlayerAdapter, VideoAdPlayer, AdPlayer.Listener {

  @Nullable
  public AdMediaInfo currentMediaInfo;
  /**
   * Stays at -1 until the first progress event, and getAdProgress reports it as is.
   */
  public long currentTime = -1;
  /**
   * Stays at -1 until onDurationChanged runs.
   */
  public long duration = -1;
  @Nullable
  public Context context;

  /**
   * loadAd forwards to the ExoAdPlayer only while this is non-null, so it must be assigned before
   * IMA loads media.
   */
  @Nullable
  public Ad currentAd;
  public boolean playing;
  @NonNull
  public final ArrayList<VideoAdPlayerCallback> callbacks;

  @NonNull
  public final ExoAdPlayer adPlayer;

  public ImaVideoAdPlayer(@NonNull Context context,
                          @NonNull ExoAdPlayer adPlayer) {
    // Created and discarded
    new AdMediaInfo("");
    // Keeps the application context; getVolume reads it until release sets it to null.
    this.context = Objects.requireNonNull(context.getApplicationContext(), "Context cannot be null");
    this.adPlayer = Objects.requireNonNull(adPlayer, "AdPlayer cannot be null");
    // Add ExoAdPlayer listener to ImaVideoAdPlayer
    this.adPlayer.addListener(this);
    this.callbacks = new ArrayList<>();
  }


  @RestrictTo(RestrictTo.Scope.LIBRARY)
  public static AdAsset.AdType getAdType(@Nullable AdPodInfo kadPodInfo) {
    // The pod time offset picks the type: 0 gives PREROLL, -1 gives POSTROLL, any other value such
    // as 30 gives MIDROLL, and a null pod gives UNKNOWN.
    if (kadPodInfo != null) {
      double offset = kadPodInfo.getTimeOffset();
      if (offset == (double) 0) {
        return AdAsset.AdType.PREROLL;
      } else {
        return offset == (double) -1 ? AdAsset.AdType.POSTROLL : AdAsset.AdType.MIDROLL;
      }
    } else {
      return AdAsset.AdType.UNKNOWN;
    }
  }


  @Override
  public void addCallback(VideoAdPlayerCallback callback) {
    this.callbacks.add(callback);
  }

  /**
   * When the asset URL matches the media from the last loadAd, the same object IMA passed in is
   * returned; otherwise a new AdMediaInfo is built. After release there is never a match.
   */
  public AdMediaInfo toMediaInfo(@NonNull AdAsset adAsset) {
    java.util.Objects.requireNonNull(adAsset);
    if (currentMediaInfo != null && currentMediaInfo.getUrl().equals(adAsset.getUrl())) {
      return currentMediaInfo;
    }
    return new AdMediaInfo(adAsset.getUrl());
  }

  public void notifyContentComplete() {
    this.playing = false;
    for (VideoAdPlayerCallback callback : this.callbacks) {
      callback.onContentComplete();
    }
  }

  @Override
  public VideoProgressUpdate getAdProgress() {
    return new VideoProgressUpdate(this.currentTime, this.duration);
  }

  @Override
  public int getVolume() {
    // Returns the music stream level as a percent, truncated: level 7 of a maximum of 15 gives 46.
    // It returns 0 after release, when the service is missing, or when the maximum is not
    // positive.
    if (this.context != null) {
      AudioManager audioManager = (AudioManager) this.context.getSystemService(Context.AUDIO_SERVICE);
      if (audioManager != null) {
        double currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        double maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        if (maxVolume <= 0) {
          return 0;
        } else {
          return (int) ((currentVolume / maxVolume) * 100);
        }
      }
    }
    return 0;
  }

  @Override
  public void loadAd(AdMediaInfo adMediaInfo, @Nullable AdPodInfo kadPodInfo) {
    // media url
    this.currentMediaInfo = adMediaInfo;
    final String adUrl = adMediaInfo.getUrl();
    if (this.currentAd != null) {
      // Content types: 0 = DASH, 2 = HLS, 4 = other (progressive)
      int contentType = Util.inferContentType(Uri.parse(adUrl));
      // Any inferred type other than 0, 2 or 4 maps to UNKNOWN.
      DeliveryType deliveryType = contentType != 0
        ? contentType != 2 ? contentType != 4 ? DeliveryType.UNKNOWN : DeliveryType.MP4 : DeliveryType.HLS
        : DeliveryType.DASH;
      // The long cast truncates the skip offset, so 5.9 becomes 5.
      AdAsset adAsset = new AdAsset(
        this.currentAd.getAdId(),
        this.currentAd.getTitle(),
        adUrl,
        deliveryType,
        getAdType(this.currentAd.getAdPodInfo()),
        this.currentAd.isSkippable(),
        (long) this.currentAd.getSkipTimeOffset(),
        this.currentAd.getAdPodInfo().getAdPosition(),
        this.currentAd.getAdPodInfo().getTotalAds());
      // This only hands the asset over; playback starts when IMA calls playAd.
      adPlayer.loadAd(adAsset);
    }
  }

  @Override
  public void onAdCompleted(@NonNull Object media) {
    AdAsset adAsset = (AdAsset) media;
    this.playing = false;
    for (VideoAdPlayerCallback callback : this.callbacks) {
      callback.onEnded(toMediaInfo(adAsset));
    }
  }

  @Override
  public void onAdPaused(@NonNull Object media) {
    AdAsset adAsset = (AdAsset) media;
    this.playing = false;
    for (VideoAdPlayerCallback callback : this.callbacks) {
      callback.onPause(toMediaInfo(adAsset));
    }
  }

  @Override
  public void onAdProgress(long progress, @NonNull Object media) {
    AdAsset adAsset = (AdAsset) media;
    this.currentTime = progress;
    for (VideoAdPlayerCallback callback : this.callbacks) {
      // Progress is reported against the media from the last loadAd, not the asset passed to this
      // method.
      callback.onAdProgress(currentMediaInfo, getAdProgress());
    }
  }

  @Override
  public void onAdResumed(@NonNull Object media) {
    AdAsset adAsset = (AdAsset) media;
    this.playing = true;
    for (VideoAdPlayerCallback callback : this.callbacks) {
      callback.onResume(toMediaInfo(adAsset));
    }
  }

  @Override
  public void onAdSkipped(@NonNull Object media) {
    AdAsset adAsset = (AdAsset) media;
    this.playing = false;

    // The ExoAdPlayer is stopped before callbacks hear about the skip, and IMA is told the skip as
    // an ended ad.
    stopAd(toMediaInfo(adAsset));

    for (VideoAdPlayerCallback callback : this.callbacks) {
      callback.onEnded(toMediaInfo(adAsset));
    }
  }

  @Override
  public void onAdStarted(@NonNull Object media) {
    AdAsset adAsset = (AdAsset) media;
    this.playing = true;
    for (VideoAdPlayerCallback callback : this.callbacks) {
      callback.onPlay(toMediaInfo(adAsset));
    }
  }

  @Override
  public void onDurationChanged(long duration) {
    // This value becomes the duration in later getAdProgress results.
    this.duration = duration;
  }

  @Override
  public void onError(@NonNull Object media, @NonNull Exception e) {
    AdAsset adAsset = (AdAsset) media;
    this.playing = false;

    for (VideoAdPlayerCallback callback : this.callbacks) {
      callback.onError(toMediaInfo(adAsset));
    }
  }

  @Override
  public void pauseAd(AdMediaInfo adMediaInfo) {
    adPlayer.pauseAd();
  }


  @Override
  public void playAd(AdMediaInfo adMediaInfo) {
    adPlayer.playAd();
  }

  @Override
  public void release() {
    // After this, getVolume returns 0 and later listener events reach no callbacks.
    this.context = null;
    this.currentMediaInfo = null;
    this.callbacks.clear();
    this.adPlayer.release();
  }

  @Override
  public void removeCallback(VideoAdPlayerCallback callback) {
    this.callbacks.remove(callback);
  }

  @Override
  public void stopAd(AdMediaInfo adMediaInfo) {
    adPlayer.stop();
  }
}
