/*
 * Builds the media provider adapters for a player. createProviders makes three separate
 * ExoPlayerAdapter instances by calling createProvider once per index, and pairs each one with a
 * HandlerMediaProvider for the shared web view and handler. createProvider wires one adapter from
 * the content and ad handler sets in params, the setup data and the shared configuration. It
 * registers both its message queue and the adapter itself as initialization listeners. All
 * arguments are shared by the three adapters, while the objects createProvider builds are new on
 * each call.
 */
package com.jwplayer.initialization;

import android.content.Context;
import android.os.Handler;
import android.webkit.WebView;

import com.jwplayer.api.internal.json.JsonHelperProvider;
import com.jwplayer.api.internal.json.JsonSerializer;
import com.jwplayer.core.providertracking.TrackingProvider;
import com.jwplayer.providertracking.UrlResolver;
import com.jwplayer.lifecycle.LifecycleEventDispatcher;
import com.jwplayer.pub.api.ExoPlayerSettings;
import com.jwplayer.pub.api.JWPlayer;
import com.jwplayer.pub.api.media.captions.CaptionTextConverter;
import com.jwplayer.pub.api.offline.OfflineDelegate;
import com.jwplayer.pub.view.JWPlayerView;
import com.longtailvideo.jwplayer.player.captions.CaptionsController;
import com.longtailvideo.jwplayer.exoplayer.ExoPlayerAdapter;
import com.longtailvideo.jwplayer.exoplayer.HandlerMediaProvider;
import com.longtailvideo.jwplayer.exoplayer.MediaProvider;

import errors.ExceptionConfig;

import player.events.EventDispatcher;
import player.events.PlayerTimeEventSource;

import metadata.MessageQueue;
import metadata.MessageQueueConfig;
import metadata.MetadataCueProcessor;
import metadata.StatsCollector;

import params.HandlerSet;
import params.SetupData;
import params.VideoPlayerParams;

import playback.PlaybackController;

import playercore.JsBridge;
import playercore.PlaybackTimeMonitor;
import playercore.PlayerConfig2;

import playerview.ViewHost;

import playlist.PlaylistFetcher;

import java.util.ArrayList;
import java.util.List;

public final class ProviderFactory {
  // Creates three providers, each bound to the web view under its index.
  public static List<MediaProvider> createProviders(LifecycleEventDispatcher lifecycleEventDispatcher, WebView webView, Handler handler, Context context, JWPlayerView view, ExoPlayerSettings settings, VideoPlayerParams params, PlayerConfig2 protectedConfig, StatsCollector statsCollector, ExceptionConfig exceptionConfig, MessageQueueConfig messageQueueConfig, boolean autoPlay, List<JWPlayer.PlayerInitializationListener> initializationListeners, JsBridge jsBridge, TrackingProvider trackingProvider, EventDispatcher eventDispatcher, CaptionsController captionsController, OfflineDelegate offlineDelegate) {
    // Capacity matches the fixed count of three, and the list is filled in index order, so
    // providers.get(i) is the adapter paired with index i.
    List<MediaProvider> providers = new ArrayList<>(3);
    for (int i = 0; i < 3; i++) {
      ExoPlayerAdapter provider = createProvider(lifecycleEventDispatcher, handler, context, view, settings, params, protectedConfig, statsCollector, exceptionConfig, messageQueueConfig, autoPlay, initializationListeners, jsBridge, trackingProvider, eventDispatcher, captionsController, offlineDelegate);
      // Only the adapter goes into the list; the HandlerMediaProvider reference is not stored
      // here.
      new HandlerMediaProvider(handler, provider, i, webView);
      providers.add(provider);
    }
    return providers;
  }

  /**
   * Appends to initializationListeners, first the message queue and then the adapter, so the list
   * passed in must be modifiable. After createProviders the list has gained six entries, two per
   * index.
   */
  public static ExoPlayerAdapter createProvider(LifecycleEventDispatcher lifecycleEventDispatcher, Handler handler, Context context, JWPlayerView view, ExoPlayerSettings settings, VideoPlayerParams params, PlayerConfig2 protectedConfig, StatsCollector statsCollector, ExceptionConfig exceptionConfig, MessageQueueConfig messageQueueConfig, boolean autoPlay, List<JWPlayer.PlayerInitializationListener> initializationListeners, JsBridge jsBridge, TrackingProvider trackingProvider, EventDispatcher eventDispatcher, CaptionsController captionsController, OfflineDelegate offlineDelegate) {
    JsonSerializer serializer = JsonHelperProvider.providePlaylistItemJsonHelperInstance();
    com.airbnb.lottie.animation.content.b_2 webBridgeHandler = new com.airbnb.lottie.animation.content.b_2(context);
    HandlerSet contentHandlers = params.contentHandlers;
    HandlerSet adHandlers = params.adHandlers;
    // The monitor listens to both the content and the ad time sources, but its playback, position
    // and error events come only from the content handler set.
    PlaybackTimeMonitor progressTimer = new PlaybackTimeMonitor(handler, new PlayerTimeEventSource[]{contentHandlers.timeEventSource, adHandlers.timeEventSource}, contentHandlers.playbackEvents, contentHandlers.positionEvents, contentHandlers.errorEvents);
    ViewHost webHost = new ViewHost(context, view, handler, protectedConfig);
    // The same cue processor instance is handed to the message queue and to the adapter, so both
    // hold one shared object.
    MetadataCueProcessor cueProcessor = new MetadataCueProcessor(contentHandlers.metadataEvents, adHandlers.metadataEvents, contentHandlers.cueEvents, contentHandlers.errorEvents, contentHandlers.positionEvents);
    MessageQueue messageQueue = new MessageQueue(contentHandlers.messageEvents, contentHandlers.timeEventSource, cueProcessor, messageQueueConfig, new PlaylistFetcher());
    // Registered before the adapter, so an in-order walk over the list reaches the queue first.
    initializationListeners.add(messageQueue);
    PlaybackController playbackController = new PlaybackController(context, lifecycleEventDispatcher, view, handler, protectedConfig, settings, contentHandlers.playbackEvents, contentHandlers.stateEvents, contentHandlers.qualityEvents, webHost, exceptionConfig.exceptionHandler, offlineDelegate);
    CaptionTextConverter captionTextConverter = new CaptionTextConverter();
    UrlResolver urlResolver = new UrlResolver();
    SetupData setup = params.setup;
    // The adapter receives the inverse of autoPlay, so autoPlay true passes false. Content and ad
    // provider events come from their own handler sets.
    ExoPlayerAdapter providerAdapter = new ExoPlayerAdapter(webBridgeHandler, lifecycleEventDispatcher, handler, playbackController, protectedConfig, setup.playerConfig, exceptionConfig, messageQueue, setup.adConfig, setup.mediaConfig, serializer, statsCollector, !autoPlay, captionsController, captionTextConverter, contentHandlers.providerEvents, adHandlers.providerEvents, progressTimer, jsBridge, urlResolver, trackingProvider, eventDispatcher, cueProcessor);
    initializationListeners.add(providerAdapter);

    return providerAdapter;
  }
}
