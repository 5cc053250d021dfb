/*
 * Exposes the currently active media provider and lets callers subscribe to and unsubscribe from
 * changes to it.
 */
package com.jwplayer.providertracking;

import com.longtailvideo.jwplayer.exoplayer.MediaProvider;

public interface ProviderTracker {
  MediaProvider getActiveProvider();

  void addListener(ProviderListener listener);

  void removeListener(ProviderListener listener);

  interface ProviderListener {
    void onProviderChanged(MediaProvider mediaProvider);
  }
}
