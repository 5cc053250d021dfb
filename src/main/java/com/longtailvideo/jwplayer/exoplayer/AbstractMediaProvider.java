package com.longtailvideo.jwplayer.exoplayer;

import com.jwplayer.pub.api.media.playlists.MediaType;

import com.jwplayer.api.serialization.json.MediaSourceParser;
import com.jwplayer.providertracking.UrlResolver;

import media.UriMimeTypes;

import bridge.JsBridge;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Base for providers: fixed defaults for tracks, quality and tick interval, empty playback
 * controls, and second-based values derived from the subclass's millisecond getters.
 */
public abstract class AbstractMediaProvider implements MediaProvider {

  @Nullable public String providerId;
  public final JsBridge messenger;
  public final UrlResolver urlSanitizer;
  @Nullable public String sourceUrl;
  public int sourceFormat;

  public AbstractMediaProvider(JsBridge messenger, UrlResolver urlSanitizer) {
    this.messenger = messenger;
    this.urlSanitizer = urlSanitizer;
  }

  /**
   * This method must be implemented to return the playlist item duration in milliseconds.
   */
  public abstract long getDurationMs();

  /**
   * This method must be implemented to return the playback position in milliseconds.
   */
  public abstract long getPositionMs();

  /**
   * Destroys this provider.
   */
  public void release() {
    // Same as destroy(), so cleanup belongs in the subclass's destroy.
    this.destroy();
  }

  @Override
  public final String getAudioTracks() {
    return "[]";
  }

  @Override
  public int getBufferPercentage() {
    return 0;
  }

  @Override
  public final int getCurrentAudioTrack() {
    return 0;
  }

  @Override
  public final float getCurrentPositionJS() {
    // Float division keeps the fraction, so 1500 ms becomes 1.5 seconds.
    return getCurrentPositionMs() / 1000f;
  }

  @Override
  public final float getDurationJS() {
    return getDurationMs() / 1000f;
  }

  @Override
  public final float getPositionJS() {
    return getPositionMs() / 1000f;
  }

  @Override
  public final @Nullable String getProviderId() {
    return providerId;
  }

  @Override
  public final String getQualityLevels() {
    return "[]";
  }

  @Override
  public final int getTickInterval() {
    // Final, so every subclass reports 100.
    return 100;
  }

  /**
   * This method creates a JSON string including the current buffer percent, position, current time
   * and duration. This is used to pass an object with this data from Java to JavaScript.
   *
   * @return JSON formatted this data.
   */
  @Override
  public final String getWebTickData() {
    JSONObject object = new JSONObject();
    // A failed put is only printed, and the keys added before it are still returned, so the result
    // can lack fields.
    try {
      object.put("bufferPercent", this.getBufferPercentage());
      object.put("position", this.getPositionJS());
      object.put("currentTime", this.getCurrentPositionJS());
      object.put("duration", this.getDurationJS());
    } catch (JSONException e) {
      e.printStackTrace();
    }

    return object.toString();
  }

  /**
   *
   * @return the current playback time in milliseconds
   */
  public abstract long getCurrentPositionMs();

  @Override
  public boolean isAudioFile() {
    return false;
  }

  @Override
  public void mute(boolean muted) { }

  @Override
  public void pause() { }

  @Override
  public void play() { }

  @Override
  public void seek(float position) { }

  @Override
  public void setPlaybackRate(float rate) { }

  @Override
  public final void setProviderId(String providerId) {
    this.providerId = providerId;
  }

  @Override
  @CallSuper
  public void setSource(String url, String type, String label, float startPosition, boolean loop, float volumeLevel) {
    // Only records the resolved URL and the format code for the MIME type; the other arguments are
    // ignored here.
    sourceUrl = urlSanitizer.resolveUrl(url);
    sourceFormat = UriMimeTypes.fromMimeType(type);
  }

  @Override
  public void stop() { }

  /**
   * Checks whether the given source JSON can be parsed into a source with a known media type.
   * @param configJSON JSON formatted source.
   * @return whether the provider is appropriate for playing this source.
   */
  @Override
  public final boolean supports(String configJSON) {
    MediaSourceParser configParser = new MediaSourceParser();
    try {
      // A parse error and an unknown type both give false; only a non-null type counts as
      // supported.
      MediaType type = configParser.parseJson(configJSON).getType();
      return type != null;
    } catch (JSONException exception) {
      exception.printStackTrace();
      return false;
    }
  }
}
