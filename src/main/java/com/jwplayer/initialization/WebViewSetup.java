/*
 * Configures a WebView for the player and assembles the objects that serve it. setUpWebView sets a
 * transparent background at once, then posts the settings changes, the bridge setup and the web
 * view client installation to the handler, which runs them in posting order after the call
 * returns. Meanwhile, on the calling thread, it builds the license and cue bridges, a session
 * string and a local asset loader. It returns these together with the web view client in
 * WebViewComponents. The public one-line methods expose single settings helpers to other code.
 */
package com.jwplayer.initialization;

import android.content.Context;
import android.os.Handler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import assets.LocalAssetLoader;

import bridgetasks.BridgeSetupTask;

import com.google.firebase.messaging.c0_2;
import com.longtailvideo.jwplayer.Environment;

import errors.ExceptionConfig;

import app.playerbridge.CueBridge;
import app.playerbridge.LicenseBridge;

import params.VideoPlayerParams;

import app.playback2.UserAgentProvider;

import playercore.ModuleRegistry;
import playercore.PlayerHost;

import session.SessionEntry;
import session.SessionHolder;

import util.KeyedValue;

import viewtasks.ViewSetupTask;

import webclient.PlayerChromeClient;
import webclient.PlayerWebViewClient;

import webviewtasks.DebugTask;
import webviewtasks.SettingsTask;
import webviewtasks.ViewTask;
import webviewtasks.WebClientTask;

import java.util.ArrayList;
import java.util.HashSet;

public final class WebViewSetup {
  /**
   * WebView.setWebContentsDebuggingEnabled is static, so this turns on remote debugging for every
   * WebView in the process, not just one instance.
   */
  private static void applyDebugging() {
    WebView.setWebContentsDebuggingEnabled(true);
  }

  private static void applyLayerType(WebView webView, int layerType) {
    webView.setLayerType(layerType, null);
  }

  private static void applyUserAgent(WebView webView, Context context) {
    // Replaces the whole user agent string with the provider's value rather than appending to the
    // default.
    String userAgent = UserAgentProvider.getUserAgent(context);
    webView.getSettings().setUserAgentString(userAgent);
  }

  private static void applyAutoplay(WebView webView) {
    WebSettings settings = webView.getSettings();
    // With the gesture requirement off, page media can start playing without a user tap.
    settings.setMediaPlaybackRequiresUserGesture(false);
  }

  private static void applyChromeClient(WebView webView, VideoPlayerParams params, SessionHolder sessionHolder) {
    WebChromeClient chromeClient = new PlayerChromeClient(params.contentHandlers.errorEvents, sessionHolder);
    webView.setWebChromeClient(chromeClient);
  }

  private static void applyWebViewClient(WebView view, PlayerWebViewClient webViewClient) { view.setWebViewClient(webViewClient); }

  private static void hideVerticalScrollBar(WebView webView) {
    webView.setVerticalScrollBarEnabled(false);
  }

  private static void hideHorizontalScrollBar(WebView webView) {
    webView.setHorizontalScrollBarEnabled(false);
  }

  private static void applyDomStorage(WebView webView) {
    WebSettings settings = webView.getSettings();
    settings.setDomStorageEnabled(true);
  }

  private static void applyJavaScript(WebView webView) {
    WebSettings settings = webView.getSettings();
    settings.setJavaScriptEnabled(true);
  }

  private static void useCacheFirst(WebView view) {
    view.getSettings().setCacheMode(2);
  }

  private static void applyWideViewport(WebView webView) {
    WebSettings settings = webView.getSettings();
    settings.setUseWideViewPort(true);
  }

  /**
   * Each public wrapper below delegates to one private helper with the same arguments.
   */
  public static void allowAutoplay(WebView webView) {
    applyAutoplay(webView);
  }

  public static void setWebViewClient(WebView view, PlayerWebViewClient client) {
    applyWebViewClient(view, client);
  }

  public static void enableDomStorage(WebView webView) {
    applyDomStorage(webView);
  }

  public static void disableVerticalScrollBar(WebView webView) {
    hideVerticalScrollBar(webView);
  }

  public static void setLayerType(WebView webView, int layerType) {
    applyLayerType(webView, layerType);
  }

  public static void enableJavaScript(WebView webView) {
    applyJavaScript(webView);
  }

  public static void disableHorizontalScrollBar(WebView webView) {
    hideHorizontalScrollBar(webView);
  }

  public static void enableDebugging() {
    applyDebugging();
  }

  public static WebViewSetup.WebViewComponents setUpWebView(WebView webView, Context context, Handler handler, VideoPlayerParams params, ExceptionConfig protectedConfig, SessionHolder sessionHolder, PlayerHost playerHost) {
    // Color 0 is fully transparent. This call runs on the caller's thread, unlike the posted
    // settings.
    webView.setBackgroundColor(0);

    // Debug builds and any non-release environment also get the debug task and a wide viewport.
    if (Environment.debug || !Environment.release) {
      handler.post(new DebugTask());
      handler.post(() -> applyWideViewport(webView));
    }

    // Settings are applied on the handler's thread.
    handler.post(new ViewTask(webView));
    handler.post(new ViewSetupTask(webView, 3));
    handler.post(() -> applyUserAgent(webView, context));
    handler.post(new c0_2(webView, 1));
    handler.post(new SettingsTask(webView, 0));
    handler.post(new androidx.activity.e_2(webView, 2));
    handler.post(new androidx.media3.exoplayer.dash.c_2(webView, 2));
    handler.post(() -> applyChromeClient(webView, params, sessionHolder));

    LicenseBridge jsBridge = new LicenseBridge(context, webView, handler, playerHost);

    CueBridge cuePlugin = new CueBridge();
    // The handler and both empty sets are assigned before BridgeSetupTask is posted, so the task
    // sees them already set.
    cuePlugin.handler = handler;
    cuePlugin.cues = new HashSet<>();
    cuePlugin.pendingCues = new HashSet<>();

    handler.post(new BridgeSetupTask(1, cuePlugin, webView));

    com.google.android.datatransport.runtime.dagger.internal.h_2 modules = new com.google.android.datatransport.runtime.dagger.internal.h_2();
    ArrayList list = params.setup.sessionEntries;
    // Entries are joined in list order with no separator, and an empty list yields an empty
    // session string.
    StringBuilder sb = new StringBuilder();
    for (SessionEntry entry : (ArrayList<SessionEntry>) list) {
      sb.append(entry.serialize());
    }
    String session = sb.toString();

    // Local assets are served under the intercepted host's "/assets/" path.
    ArrayList list2 = new ArrayList<>();

    // Only one route, for "/assets/", is registered, and its handler is given an asset helper that
    // holds the context.
    LocalAssetLoader.AssetRequestHandler assetsHandler = new LocalAssetLoader.AssetRequestHandler();
    androidx.webkit.internal.f_2 assetHelper = new androidx.webkit.internal.f_2();
    assetHelper.a = context;

    assetsHandler.assetHelper = assetHelper;
    list2.add(new KeyedValue("/assets/", assetsHandler));

    ArrayList list3 = new ArrayList<>();

    // Each path and handler pair becomes a RouteMatcher bound to the host "intercept.jw". Keys and
    // values are cast, so list2 must hold only String keys and RequestHandler values.
    for (KeyedValue entry : (ArrayList<KeyedValue>) list2) {
      String path = (String) entry.key;
      LocalAssetLoader.RequestHandler requestHandler = (LocalAssetLoader.RequestHandler) entry.value;
      list3.add(new LocalAssetLoader.RouteMatcher("intercept.jw", path, requestHandler));
    }
    LocalAssetLoader assetLoader = new LocalAssetLoader(list3);

    // The web view client receives the asset loader, the exception config and the session string
    // built above.
    PlayerWebViewClient webViewClient = new PlayerWebViewClient(context, assetLoader, protectedConfig, session);

    // Posted last, so the web view client is installed after every setting and bridge task posted
    // earlier in this call.
    handler.post(new WebClientTask(0, webView, webViewClient));

    // Returned before the posted tasks run, so callers hold these objects while the web view may
    // still be unconfigured.
    return new WebViewSetup.WebViewComponents(webViewClient, jsBridge, modules, cuePlugin);
  }

  /**
   * Bundles the objects setUpWebView creates; state holds the CueBridge.
   */
  public static final class WebViewComponents {
    public final PlayerWebViewClient webViewClient;
    public final LicenseBridge jsBridge;
    public final ModuleRegistry modules;
    public final CueBridge state;

    public WebViewComponents(PlayerWebViewClient client, LicenseBridge bridge, ModuleRegistry registry, CueBridge state) {
      this.webViewClient = client;
      this.jsBridge = bridge;
      this.modules = registry;
      this.state = state;
    }
  }
}
