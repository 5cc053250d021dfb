/*
 * Holds one process-wide request queue in a static field, created on the first getQueue call, and
 * forwards host pause and resume callbacks to it. createRequest builds text requests marked as not
 * cacheable.
 */
package com.jwplayer.initialization;

import android.content.Context;

import androidx.media3.extractor.metadata.id3.g_2;

import com.android.volley.r_2;
import com.android.volley.x_2;
import com.brightcove.player.edge.h_2;

import com.jwplayer.lifecycle.PauseListener;
import com.jwplayer.lifecycle.ResumeListener;

import network.RequestQueueFactory;
import network.TextRequest;

public final class RequestQueueHolder implements ResumeListener, PauseListener {
  /**
   * onHostPause and onHostResume use this field directly, so getQueue must have run before either
   * callback arrives, or the call fails on null.
   */
  public static r_2 queue;

  @Override
  public final void onHostPause() {
    queue.c();
  }

  @Override
  public final void onHostResume() {
    queue.d();
  }

  private static void cancelRequest(x_2 request) {}

  public static void cancelQueuedRequest(x_2 request) {
    cancelRequest(request);
  }

  // Lazily creates the shared request queue.
  public static r_2 getQueue(Context context) {
    if (queue == null) {
      queue = RequestQueueFactory.create(context);
    }
    return queue;
  }

  public static TextRequest createRequest(String url) {
    TextRequest request = new TextRequest(url, new g_2(), new h_2(2));
    request.cacheable = false;
    return request;
  }

  private static void logMessage(String message) {}

  public static void log(String message) {
    logMessage(message);
  }
}
