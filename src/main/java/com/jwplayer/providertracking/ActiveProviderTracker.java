/*
 * Tracks which provider in a fixed list is active, as chosen by the page's JavaScript through
 * setActiveProvider, and reports it to registered listeners. The first provider stays active until
 * a call names another one, and updates reach listeners by posting to the handler.
 */
package com.jwplayer.providertracking;

import android.os.Handler;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import androidx.media3.exoplayer.analytics.f1_2;

import com.longtailvideo.jwplayer.exoplayer.MediaProvider;

import trackertasks.TrackerSetupTask;

import java.util.List;
import java.util.concurrent.CopyOnWriteArraySet;

public final class ActiveProviderTracker implements ProviderTracker {
  private final Handler handler;
  private final List<MediaProvider> providers;
  private MediaProvider activeProvider;
  /**
   * A copy-on-write set, so listeners can be added or removed during a dispatch, and a listener
   * added twice is notified only once.
   */
  private final CopyOnWriteArraySet<ProviderListener> listeners;

  public static void installBridge(ActiveProviderTracker tracker, WebView webView) {
    tracker.addJavascriptBridge(webView);
  }

  public static void notifyListeners(ActiveProviderTracker tracker) {
    tracker.dispatchActiveProvider();
  }

  @Override
  public final MediaProvider getActiveProvider() {
    return activeProvider;
  }

  @Override
  public final void removeListener(ProviderListener listener) {
    listeners.remove(listener);
  }

  private void addJavascriptBridge(WebView webView) {
    // The page sees this object as "activeProviderTracker", and only its @JavascriptInterface
    // methods can be called from there.
    webView.addJavascriptInterface(this, "activeProviderTracker");
  }

  private void dispatchActiveProvider() {
    for (ProviderListener listener : listeners) {
      listener.onProviderChanged(activeProvider);
    }
  }

  public ActiveProviderTracker(List<MediaProvider> list, Handler handler, WebView webView) {
    this.listeners = new CopyOnWriteArraySet<>();
    this.providers = list;
    this.handler = handler;
    // An empty list throws here, because index 0 is read unconditionally.
    this.activeProvider = list.get(0);
    handler.post(new TrackerSetupTask(this, webView, 0));
  }

  @Override
  public final void addListener(ProviderListener listener) {
    this.listeners.add(listener);
  }

  // Called from the page's JavaScript; listeners are notified on the handler's thread.
  @JavascriptInterface
  public final void setActiveProvider(String providerId) {
    // Every provider is checked without breaking out, so if two share the id the later one wins.
    // With no match, the active provider stays as it was.
    for (MediaProvider provider : this.providers) {
      String tag = provider.getProviderId();
      if (tag != null && tag.equals(providerId)) {
        this.activeProvider = provider;
      }
    }

    // Posted whether or not an id matched.
    this.handler.post(new f1_2(this, 2));
  }
}
