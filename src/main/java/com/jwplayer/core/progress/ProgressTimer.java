/*
 * Polls a playback controller every 100 ms and passes its position and duration, each divided by
 * 1000, to a progress listener. The countdown length of Long.MAX_VALUE means it keeps ticking
 * until cancel is called.
 */
package com.jwplayer.core.progress;

import android.os.CountDownTimer;

import com.jwplayer.callbacks.ProgressListener;

import app.playback2.PlaybackController2;

// Reports position and duration in seconds every 100 ms until cancelled.
public final class ProgressTimer extends CountDownTimer {
  private final PlaybackController2 player;
  private final ProgressListener progressListener;

  public ProgressTimer(PlaybackController2 player, ProgressListener progressListener) {
    super(Long.MAX_VALUE, 100L);
    this.player = player;
    this.progressListener = progressListener;
  }

  @Override
  public final void onFinish() {}

  @Override
  public final void onTick(long millis) {
    // A raw value of 12500 is reported as 12.5.
    double position = player.getPosition() / 1000.0;
    double duration = player.getDuration() / 1000.0;

    progressListener.onProgress(position, duration);
  }
}
