/*
 * Contract shared by the player-facing providers: commands such as init, play, seek and setSource,
 * plus queries that return times as floats and track or quality lists as strings.
 * HandlerMediaProvider implements it by forwarding each call to another MediaProvider.
 */
package com.longtailvideo.jwplayer.exoplayer;

import java.util.Locale;

import app.playback2.PlayerManager;

public interface MediaProvider {
    void destroy();
    PlayerManager getEventListener();
    String getAudioTracks();
    int getBufferPercentage();
    int getCurrentAudioTrack();
    /**
     * AbstractMediaProvider derives these three values from milliseconds divided by 1000, so 2500
     * ms becomes 2.5.
     */
    float getCurrentPositionJS();
    float getDurationJS();
    float getPositionJS();
    String getProviderId();
    String getQualityLevels();
    int getTickInterval();
    String getWebTickData();
    boolean isAudioFile();
    void setLocale(Locale locale);
    void setProviderId(String providerId);
    boolean supports(String json);
    void init(String source, String type, int duration);
    void play();
    void pause();
    void load();
    void stop();
    void seek(float position);
    void setCurrentQuality(int quality);
    void setCurrentAudioTrack(int index);
    void setSubtitlesTrack(int index);
    void volume(float level);
    void mute(boolean shouldMute);
    void setSource(String url, String type, String label, float startPosition, boolean loop, float volumeLevel);
    void setPlaybackRate(float rate);
}
