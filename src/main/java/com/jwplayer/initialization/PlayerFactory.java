/*
 * Builds and wires a complete player instance from a host view, a WebView, a lifecycle owner and a
 * configuration, and returns it as the public player interface. For each event category it makes
 * two sources: one feeds the player's own components, and the other is later handed to the public
 * player object. It registers both with a handler bound to the WebView, then bundles the handlers
 * and both source sets into one hub that the WebView setup and the playback providers share. On
 * that base it builds the cast, provider, controller, optional IMA ad, analytics, UI,
 * picture-in-picture and public API objects in dependency order. It reads and writes static
 * availability flags on the module enum. It collects components in a shared list whose entries are
 * finally notified with the finished player, either at once on the main thread or through a posted
 * task.
 */
package com.jwplayer.initialization;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.util.Rational;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityManager;
import android.webkit.WebView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.mediarouter.media.MediaRouter;

import analytics.AnalyticsConfig;
import analytics.AnalyticsReporter;
import analytics.StatsCollector;

import player.jsbridge.AdEventBridge;
import bridges.ControlsBridge;

import com.google.ads.interactivemedia.v3.api.ImaSdkFactory;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.SessionManager;
import com.jwplayer.api.ApiHelper;
import com.jwplayer.api.ApiInitializer;
import com.jwplayer.api.JWPlayerImpl;
import com.jwplayer.api.json.helpers.AdBreakJsonHelper;
import com.jwplayer.api.json.helpers.AdScheduleJsonHelper;
import com.jwplayer.api.json.helpers.AdvertisingJsonHelper;
import com.jwplayer.api.json.helpers.ApiRegistry;
import com.jwplayer.api.json.helpers.CaptionJsonParser;
import com.jwplayer.api.json.helpers.JsonHelperProvider;
import com.jwplayer.api.json.helpers.PlayerConfigJsonHelper;
import com.jwplayer.api.json.helpers.PlayerConfigJsonHelperProvider;
import com.jwplayer.api.json.helpers.PlaylistItemJsonHelper;
import com.jwplayer.cast.CastBridge;
import com.jwplayer.cast.CastCaptionsHelper;
import com.jwplayer.cast.CastController;
import com.jwplayer.cast.CastProvider;
import com.jwplayer.cast.CastSessionController;
import com.jwplayer.cast.CastSupport;
import com.jwplayer.core.AnalyticsManager;
import com.jwplayer.core.HostCallbacks;
import com.jwplayer.core.ModelBridge;
import com.jwplayer.core.ModelSync;
import com.jwplayer.core.PlayerHostBridge;
import com.jwplayer.core.PlayerModuleManager;
import com.jwplayer.core.PlayerStateBridge;
import com.jwplayer.core.ProviderCastBridge;
import com.jwplayer.core.providers.ProviderManager;
import com.jwplayer.core.providers.ProviderSettings;
import com.jwplayer.core.providers.ProviderState;
import com.jwplayer.ima.AdContainerHelper;
import com.jwplayer.ima.ImaAdsController;
import com.jwplayer.ima.ImaProviderListener;
import com.jwplayer.ima.ads.AdsLoaderFactory;
import com.jwplayer.ima.ads.ImaAdsLifecycle;
import com.jwplayer.ima.requests.AdsRequestFactory;
import com.jwplayer.ima.requests.StreamRequestFactory;
import com.jwplayer.lifecycle.LifecycleEvent;
import com.jwplayer.lifecycle.LifecycleEventDispatcher;
import com.jwplayer.pub.api.JWPlayer;
import com.jwplayer.pub.api.configuration.PlayerConfig;
import com.jwplayer.pub.api.fullscreen.FullscreenDialog;
import com.jwplayer.pub.api.fullscreen.FullscreenHandler;
import com.jwplayer.pub.api.license.LicenseUtil;
import com.jwplayer.pub.api.offline.OfflineDelegate;
import com.jwplayer.pub.view.JWPlayerView;
import com.jwplayer.recommendations.RecommendationsLoader;
import com.jwplayer.recommendations.RecommendationsParser;
import com.jwplayer.ui.AccessibilityStateController;
import com.jwplayer.ui.ControlsLifecycleBinder;
import com.jwplayer.ui.UiController;
import com.jwplayer.ui.state.PlayerStatePresenter;
import com.jwplayer.ui.thumbnails.ThumbnailImageCache;
import com.jwplayer.ui.thumbnails.preview.ThumbnailCueParser;
import com.jwplayer.ui.thumbnails.preview.ThumbnailPreviewLoader;
import com.jwplayer.ui.views.ControlsContainerView;
import com.longtailvideo.jwplayer.BuildInfo;
import com.longtailvideo.jwplayer.PlaybackTracker;
import com.longtailvideo.jwplayer.core.PlayerSessionState;
import com.longtailvideo.jwplayer.core.captions.CaptionsController;
import com.longtailvideo.jwplayer.core.captions.CaptionsState;
import com.longtailvideo.jwplayer.core.events.types.AdvertisingEventType;
import com.longtailvideo.jwplayer.core.events.types.AudioEventType;
import com.longtailvideo.jwplayer.core.events.types.BufferEventType;
import com.longtailvideo.jwplayer.core.events.types.CaptionsEventType;
import com.longtailvideo.jwplayer.core.events.types.CastEventType;
import com.longtailvideo.jwplayer.core.events.types.ControlsEventType;
import com.longtailvideo.jwplayer.core.events.types.GeneralEventType;
import com.longtailvideo.jwplayer.core.events.types.PipEventType;
import com.longtailvideo.jwplayer.core.events.types.PlaylistEventType;
import com.longtailvideo.jwplayer.core.events.types.ResizeEventType;
import com.longtailvideo.jwplayer.core.events.types.SeekEventType;
import com.longtailvideo.jwplayer.core.events.types.ViewabilityEventType;
import com.longtailvideo.jwplayer.core.events.types.VolumeEventType;
import com.longtailvideo.jwplayer.core.providers.Provider;
import com.longtailvideo.jwplayer.core.providers.ProviderErrorRelay;
import com.longtailvideo.jwplayer.modules.PlayerModule;
import com.longtailvideo.jwplayer.player.ExoPlayerSettingImpl;

import commands.WebViewCommandHandler;

import app.player.support.AdEventListener;
import common.DependencyChecker;
import app.player.support.StreamUtils;

import config.ConfigLoader;

import dispatch.ContextInfo;
import dispatch.ContextInfoFactory;
import dispatch.HandlerExecutor;
import dispatch.ResultDispatcher;
import dispatch.WebPlayerBridge;

import errors.ErrorReporter;

import eventdispatch.ClassEventHandler;
import eventdispatch.FullscreenEventHandler;
import eventdispatch.PlayerStateEventHandler;
import eventdispatch.PlaylistItemEventHandler;
import eventdispatch.ProviderEventHandler;

import eventhandling.AdEventsHandler;
import eventhandling.AudioEventsHandler;
import eventhandling.BufferEventsHandler;
import eventhandling.CaptionsEventsHandler;
import eventhandling.CastEventsHandler;
import eventhandling.ControlsEventsHandler;
import eventhandling.EventHandlers;
import eventhandling.EventHub;
import eventhandling.FullscreenEventsHandler;
import eventhandling.GeneralEventsHandler;
import eventhandling.PipEventsHandler;
import eventhandling.PlayerStateEventsHandler;
import eventhandling.PlayerStateTracker;
import eventhandling.PlaylistEventsHandler;
import eventhandling.PlaylistItemEventsHandler;
import eventhandling.ProviderEventSources;
import eventhandling.ProviderEventsHandler;
import eventhandling.ResizeEventsHandler;
import eventhandling.SeekEventsHandler;
import eventhandling.ViewabilityEventsHandler;
import eventhandling.VolumeEventsHandler;

import player.events.AdEventSource;
import events.AudioEventSource;
import events.BufferEventSource;
import events.CaptionsEventSource;
import player.events.CastEventSource;
import events.ControlEventSource;
import player.events.EventDispatcher;
import player.events.FullscreenEventSource;
import events.GeneralEventSource;
import events.ItemEventSource;
import events.PipEventSource;
import events.PlayerStateEventSource;
import player.events.PlayerTimeEventSource;
import player.events.PlaylistEventSource;
import events.ProviderEventSource;
import events.ResizeEventSource;
import player.events.ViewabilityEventSource;
import events.VolumeEventSource;

import fullscreen.FullscreenController;
import fullscreen.FullscreenHandlerFactory;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArraySet;

import listeners.CastSessionListener;
import listeners.CastStateListener;
import listeners.ProviderListener;

import pip.PipController;

import player.PlayerCommandQueue;
import player.PlayerController;
import player.PlayerHost;
import player.PlayerInitState;
import player.PlayerInitStateTracker;
import player.PlayerModel;
import player.PlayerStateObserver;
import player.PlaylistCommandHandler;
import player.PlaylistStore;
import player.RendererInfoExtractor;

import playerview.PlaybackViewController;
import playerview.ViewabilityMonitor;

import player.playlist.PlaylistIndexController;

import viewhelpers.PlayerViewHelper;

import webbridge.WebViewBridge;

/**
 * Holds no fields; the work is the static wiring method below and the helper that finishes it on
 * the main thread.
 */
public final class PlayerFactory {

    /**
     * Must be called on the main thread; the looper check further down throws
     * IllegalStateException otherwise. The adContainer is used only when the IMA module is
     * present, and offlineDelegate reaches the providers and the playback view controller. The
     * returned object is the same one given to the initialization listener and to every other
     * entry of the component list.
     */
    public static JWPlayer createPlayer(Context context,
                                        LifecycleOwner owner,
                                        JWPlayerView view,
                                        ViewGroup adContainer,
                                        WebView webView,
                                        PlayerConfig config,
                                        JWPlayer.PlayerInitializationListener listener,
                                        OfflineDelegate offlineDelegate) {

        // Availability is a field on the enum constant, so the cached result is shared by every
        // player built in the process.
        PlayerModule chromecast = PlayerModule.CHROMECAST;
        // A module's availability is looked up once and then cached
        if (!chromecast.available) {
            // Only a true result sticks: once a check succeeds it is never repeated, while a false
            // result is checked again on the next call.
            chromecast.available = DependencyChecker.isPresent(chromecast.dependency);
        }
        // True only when the Chromecast module's dependency is present and the support check
        // accepts this context; either failing gives false.
        boolean castAvailable;
        if (chromecast.available) {
            new CastSupport();
            castAvailable = CastSupport.isAvailable(context);
        } else {
            castAvailable = false;
        }
        String model = Build.MODEL;
        // Devices whose model string starts with the three letters AFT skip the Cast setup below
        // even when Cast is supported, so castContext and mediaRouter stay null there.
        boolean isAftDevice = model.startsWith("AFT");
        CastContext castContext = null;
        MediaRouter mediaRouter = null;
        // Both shared instances come from the application context, so they hold no reference to
        // the context passed in, which may be an Activity.
        if (!isAftDevice && castAvailable) {
            castContext = CastContext.getSharedInstance(context.getApplicationContext());
            mediaRouter = MediaRouter.getInstance(context.getApplicationContext());
        }

        // Index 0 of each pair is used inside the player, index 1 is handed to the public API
        CastEventSource[] castSources = new CastEventSource[2];
        ResizeEventSource[] resizeSources = new ResizeEventSource[2];
        GeneralEventSource[] generalSources = new GeneralEventSource[2];
        VolumeEventSource[] volumeSources = new VolumeEventSource[2];
        ViewabilityEventSource[] viewabilitySources = new ViewabilityEventSource[2];
        PlayerTimeEventSource[] timeSources = new PlayerTimeEventSource[2];
        PipEventSource[] pipSources = new PipEventSource[2];
        ItemEventSource[] itemSources = new ItemEventSource[2];
        FullscreenEventSource[] fullscreenSources = new FullscreenEventSource[2];
        ProviderEventSource[] providerSources = new ProviderEventSource[2];
        ControlEventSource[] controlsSources = new ControlEventSource[2];
        CaptionsEventSource[] captionsSources = new CaptionsEventSource[2];
        BufferEventSource[] bufferSources = new BufferEventSource[2];
        AdEventSource[] adSources = new AdEventSource[2];

        // A no-argument Handler binds to the looper of the calling thread. The later main-thread
        // check rejects any other thread, so when this method returns a player, this handler posts
        // to the main thread. It is passed to nearly every component and is the handler used to
        // post finishInitialization.
        Handler mainHandler = new Handler();
        // Raw list shared by the event handlers, the providers and the UI controller. The Cast
        // state listener, the Cast provider when Cast is enabled, the playback tracker and finally
        // the initialization listener are added to it. The closing loop casts each element to
        // PlayerInitializationListener, so anything added here must be one, or that loop throws
        // ClassCastException.
        ArrayList playerComponents = new ArrayList<>();
        // The dispatcher posts through the calling-thread handler and is shared by the playlist
        // index controller, the Cast provider, the providers and the UI controller.
        EventDispatcher eventDispatcher = new EventDispatcher(mainHandler);
        // Bound explicitly to the context's main looper, unlike mainHandler, which takes the
        // calling thread's looper.
        Handler looperHandler = new Handler(context.getMainLooper());
        com.google.zxing.oned.rss.expanded.decoders.r_2 looperExecutor =
                new com.google.zxing.oned.rss.expanded.decoders.r_2(looperHandler);
        // The executor built here is shared by the result dispatcher and, later, by the playback
        // view controller.
        HandlerExecutor handlerExecutor = new HandlerExecutor(looperExecutor);
        // The result dispatcher listens for playlist-item and setup-error events further down and
        // is also passed to the WebView setup, the providers, the controller and the public
        // player.
        ResultDispatcher resultDispatcher = new ResultDispatcher(handlerExecutor);

        // Central handle on the WebView with the application context, given to most bridges, the
        // init-state tracker, the captions controller and the module side.
        PlayerHost playerHost = new PlayerHost(context.getApplicationContext(), webView);
        PlaylistIndexController playlistIndexController = new PlaylistIndexController(playerHost, eventDispatcher);
        RelatedPluginBridge relatedPluginBridge = new RelatedPluginBridge(playerHost);
        ControlsBridge controlsBridge = new ControlsBridge(playerHost);
        // This bridge goes to the picture-in-picture controller; a second AdEventBridge on the
        // same host is made later for the IMA classes.
        AdEventBridge adEventBridge = new AdEventBridge(playerHost);

        // Every event category below follows the same steps: two sources on mainHandler fill slots
        // 0 and 1, a category events handler is made, a fresh callback Handler is created on the
        // calling thread, and an event handler receives that callback handler, mainHandler, the
        // WebView and the whole pair array. Both slots are filled before the array is handed over.
        AdEventSource adSource = new AdEventSource(mainHandler);
        adSources[0] = adSource;
        AdEventSource apiAdSource = new AdEventSource(mainHandler);
        adSources[1] = apiAdSource;
        AdEventsHandler adEvents = new AdEventsHandler();
        Object defaultSource = ClassEventHandler.defaultSource;
        AudioEventSource[] audioSources = new AudioEventSource[2];
        PlayerStateEventSource[] playerStateSources = new PlayerStateEventSource[2];
        PlaylistEventSource[] playlistSources = new PlaylistEventSource[2];
        Handler adCallbackHandler = new Handler();
        // Generic handlers also get a name string and the category's event-type enum class. The
        // ad, playlist, audio, buffer, captions, controls, pip, seek, viewability, volume,
        // general, resize and cast categories use this form.
        ClassEventHandler advertisingEventHandler = new ClassEventHandler<>(
                adCallbackHandler, mainHandler, webView,
                "AdvertisingEventHandler", AdvertisingEventType.class,
                adEvents, adSources);

        // Playlist sources are built before the player-state, provider and time sources because
        // those take the internal playlist source and the internal ad source in their
        // constructors.
        PlaylistEventSource playlistSource = new PlaylistEventSource(mainHandler);
        playlistSources[0] = playlistSource;
        PlaylistEventSource apiPlaylistSource = new PlaylistEventSource(mainHandler);
        playlistSources[1] = apiPlaylistSource;
        PlaylistItemJsonHelper playlistJsonHelper = JsonHelperProvider.providePlaylistItemJsonHelperInstance();
        PlaylistEventsHandler playlistEvents = new PlaylistEventsHandler(playlistJsonHelper);
        Handler playlistCallbackHandler = new Handler();
        ClassEventHandler playlistEventHandler = new ClassEventHandler<>(
                playlistCallbackHandler, mainHandler, webView,
                "PlaylistEventHandler", PlaylistEventType.class,
                playlistEvents, playlistSources);

        // Both the internal and the public player-state source are built on the internal playlist
        // and ad sources; the public ad and playlist sources are never passed here.
        PlayerStateEventSource playerStateSource = new PlayerStateEventSource(mainHandler, playlistSource, adSource);
        playerStateSources[0] = playerStateSource;
        PlayerStateEventSource apiPlayerStateSource = new PlayerStateEventSource(mainHandler, playlistSource, adSource);
        playerStateSources[1] = apiPlayerStateSource;
        // The tracker is given only to the player-state handler, the one category handler that
        // receives a tracker.
        PlayerStateTracker playerStateTracker = new PlayerStateTracker();
        PlayerStateEventsHandler playerStateEvents = new PlayerStateEventsHandler();
        Handler playerStateCallbackHandler = new Handler();
        // A dedicated handler type with no name or enum argument. This instance is later read back
        // as eventHandlers.playerStateHandler for the related-playlist controller, the WebView
        // setup, picture-in-picture and the public player.
        PlayerStateEventHandler playerStateEventHandler = new PlayerStateEventHandler(
                playerStateCallbackHandler, mainHandler, webView,
                playerStateEvents, playerStateSources, playerStateTracker);

        AudioEventSource audioSource = new AudioEventSource(mainHandler);
        audioSources[0] = audioSource;
        AudioEventSource apiAudioSource = new AudioEventSource(mainHandler);
        audioSources[1] = apiAudioSource;
        AudioEventsHandler audioEvents = new AudioEventsHandler();
        Handler audioCallbackHandler = new Handler();
        ClassEventHandler audioEventHandler = new ClassEventHandler<>(
                audioCallbackHandler, mainHandler, webView,
                "AudioEventHandler", AudioEventType.class,
                audioEvents, audioSources);

        BufferEventSource bufferSource = new BufferEventSource(mainHandler);
        bufferSources[0] = bufferSource;
        BufferEventSource apiBufferSource = new BufferEventSource(mainHandler);
        bufferSources[1] = apiBufferSource;
        BufferEventsHandler bufferEvents = new BufferEventsHandler();
        Handler bufferCallbackHandler = new Handler();
        ClassEventHandler bufferEventHandler = new ClassEventHandler<>(
                bufferCallbackHandler, mainHandler, webView,
                "BufferEventHandler", BufferEventType.class,
                bufferEvents, bufferSources);

        CaptionsEventSource captionsSource = new CaptionsEventSource(mainHandler);
        captionsSources[0] = captionsSource;
        CaptionsEventSource apiCaptionsSource = new CaptionsEventSource(mainHandler);
        captionsSources[1] = apiCaptionsSource;
        CaptionsEventsHandler captionsEvents = new CaptionsEventsHandler();
        Handler captionsCallbackHandler = new Handler();
        ClassEventHandler captionsEventHandler = new ClassEventHandler<>(
                captionsCallbackHandler, mainHandler, webView,
                "CaptionsEventHandler", CaptionsEventType.class,
                captionsEvents, captionsSources);

        ControlEventSource controlsSource = new ControlEventSource(mainHandler);
        controlsSources[0] = controlsSource;
        ControlEventSource apiControlsSource = new ControlEventSource(mainHandler);
        controlsSources[1] = apiControlsSource;
        ControlsEventsHandler controlsEvents = new ControlsEventsHandler();
        Handler controlsCallbackHandler = new Handler();
        ClassEventHandler controlsEventHandler = new ClassEventHandler<>(
                controlsCallbackHandler, mainHandler, webView,
                "ControlsEventHandler", ControlsEventType.class,
                controlsEvents, controlsSources);

        // Like player state, both provider sources take the internal playlist and ad sources.
        ProviderEventSource providerSource = new ProviderEventSource(mainHandler, playlistSource, adSource);
        providerSources[0] = providerSource;
        ProviderEventSource apiProviderSource = new ProviderEventSource(mainHandler, playlistSource, adSource);
        providerSources[1] = apiProviderSource;
        ProviderEventsHandler providerEvents = new ProviderEventsHandler();
        Handler providerCallbackHandler = new Handler();
        // Provider, fullscreen and playlist-item events use dedicated handler classes instead of
        // the generic name-and-enum form.
        ProviderEventHandler providerEventHandler = new ProviderEventHandler(providerCallbackHandler, mainHandler, webView,
                providerEvents, providerSources);

        FullscreenEventSource fullscreenSource = new FullscreenEventSource(mainHandler);
        fullscreenSources[0] = fullscreenSource;
        FullscreenEventSource apiFullscreenSource = new FullscreenEventSource(mainHandler);
        fullscreenSources[1] = apiFullscreenSource;
        FullscreenEventsHandler fullscreenEvents = new FullscreenEventsHandler();
        Handler fullscreenCallbackHandler = new Handler();
        FullscreenEventHandler fullscreenEventHandler = new FullscreenEventHandler(
                fullscreenCallbackHandler, mainHandler, webView,
                fullscreenEvents, fullscreenSources);

        ItemEventSource itemSource = new ItemEventSource(mainHandler);
        itemSources[0] = itemSource;
        ItemEventSource apiItemSource = new ItemEventSource(mainHandler);
        itemSources[1] = apiItemSource;
        // The item events handler gets its own JSON helper from the provider call rather than
        // sharing the playlist one through a local.
        PlaylistItemJsonHelper itemJsonHelper = JsonHelperProvider.providePlaylistItemJsonHelperInstance();
        PlaylistItemEventsHandler itemEvents = new PlaylistItemEventsHandler(itemJsonHelper);
        Handler itemCallbackHandler = new Handler();
        PlaylistItemEventHandler itemEventHandler = new PlaylistItemEventHandler<>(
                itemCallbackHandler, mainHandler, webView,
                itemEvents, itemSources);

        PipEventSource pipSource = new PipEventSource(mainHandler);
        pipSources[0] = pipSource;
        PipEventSource apiPipSource = new PipEventSource(mainHandler);
        pipSources[1] = apiPipSource;
        PipEventsHandler pipEvents = new PipEventsHandler();
        Handler pipCallbackHandler = new Handler();
        ClassEventHandler pipEventHandler = new ClassEventHandler<>(
                pipCallbackHandler, mainHandler, webView,
                "PipEventHandler", PipEventType.class,
                pipEvents, pipSources);

        // The time sources also depend on the internal playlist and ad sources, and they also
        // serve the seek handler below.
        PlayerTimeEventSource timeSource = new PlayerTimeEventSource(mainHandler, playlistSource, adSource);
        timeSources[0] = timeSource;
        PlayerTimeEventSource apiTimeSource = new PlayerTimeEventSource(mainHandler, playlistSource, adSource);
        timeSources[1] = apiTimeSource;
        SeekEventsHandler seekEvents = new SeekEventsHandler();
        Handler seekCallbackHandler = new Handler();
        // Seek events have no pair of their own; the handler is fed the time-source pair with the
        // SeekEventType enum.
        ClassEventHandler seekEventHandler = new ClassEventHandler<>(
                seekCallbackHandler, mainHandler, webView,
                "SeekEventHandler", SeekEventType.class,
                seekEvents, timeSources);

        ViewabilityEventSource viewabilitySource = new ViewabilityEventSource(mainHandler);
        viewabilitySources[0] = viewabilitySource;
        ViewabilityEventSource apiViewabilitySource = new ViewabilityEventSource(mainHandler);
        viewabilitySources[1] = apiViewabilitySource;
        ViewabilityEventsHandler viewabilityEvents = new ViewabilityEventsHandler();
        Handler viewabilityCallbackHandler = new Handler();
        // Viewability sources are also added to the viewability monitor's set further down, in
        // addition to this handler.
        ClassEventHandler viewabilityEventHandler = new ClassEventHandler<>(
                viewabilityCallbackHandler, mainHandler, webView,
                "ViewabilityEventHandler", ViewabilityEventType.class,
                viewabilityEvents, viewabilitySources);

        VolumeEventSource volumeSource = new VolumeEventSource(mainHandler);
        volumeSources[0] = volumeSource;
        VolumeEventSource apiVolumeSource = new VolumeEventSource(mainHandler);
        volumeSources[1] = apiVolumeSource;
        VolumeEventsHandler volumeEvents = new VolumeEventsHandler();
        Handler volumeCallbackHandler = new Handler();
        ClassEventHandler volumeEventHandler = new ClassEventHandler<>(
                volumeCallbackHandler, mainHandler, webView,
                "VolumeEventHandler", VolumeEventType.class,
                volumeEvents, volumeSources);

        GeneralEventSource generalSource = new GeneralEventSource(mainHandler);
        generalSources[0] = generalSource;
        GeneralEventSource apiGeneralSource = new GeneralEventSource(mainHandler);
        generalSources[1] = apiGeneralSource;
        GeneralEventsHandler generalEvents = new GeneralEventsHandler();
        Handler generalCallbackHandler = new Handler();
        ClassEventHandler generalEventHandler = new ClassEventHandler<>(
                generalCallbackHandler, mainHandler, webView,
                "GeneralEventHandler", GeneralEventType.class,
                generalEvents, generalSources);

        ResizeEventSource resizeSource = new ResizeEventSource(mainHandler);
        resizeSources[0] = resizeSource;
        ResizeEventSource apiResizeSource = new ResizeEventSource(mainHandler);
        resizeSources[1] = apiResizeSource;
        ResizeEventsHandler resizeEvents = new ResizeEventsHandler();
        Handler resizeCallbackHandler = new Handler();
        ClassEventHandler resizeEventHandler = new ClassEventHandler<>(
                resizeCallbackHandler, mainHandler, webView,
                "ResizeEventHandler", ResizeEventType.class,
                resizeEvents, resizeSources);

        CastEventSource castSource = new CastEventSource(mainHandler);
        castSources[0] = castSource;
        CastEventSource apiCastSource = new CastEventSource(mainHandler);
        castSources[1] = apiCastSource;
        CastEventsHandler castEvents = new CastEventsHandler();
        Handler castCallbackHandler = new Handler();
        ClassEventHandler castEventHandler = new ClassEventHandler<>(
                castCallbackHandler, mainHandler, webView,
                "CastEventHandler", CastEventType.class,
                castEvents, castSources);

        // Positional bundle of the seventeen category handlers plus the component list; the
        // argument order must follow the constructor's parameter order.
        EventHandlers eventHandlers = new EventHandlers(
                advertisingEventHandler, playlistEventHandler, playerStateEventHandler,
                audioEventHandler, bufferEventHandler, captionsEventHandler, controlsEventHandler,
                providerEventHandler, fullscreenEventHandler, itemEventHandler, pipEventHandler,
                seekEventHandler, viewabilityEventHandler, volumeEventHandler, generalEventHandler,
                resizeEventHandler, castEventHandler, playerComponents);

        // Slot-0 sources in the same seventeen-position order. Each position has its own source
        // type, so a wrong category fails to compile, but putting a public source here instead of
        // its internal twin would still compile.
        ProviderEventSources providerEventSources0 = new ProviderEventSources(
                adSource, playlistSource, playerStateSource, audioSource,
                bufferSource, captionsSource, controlsSource,
                providerSource, fullscreenSource, itemSource, pipSource,
                timeSource, viewabilitySource, volumeSource, generalSource,
                resizeSource, castSource);

        // The matching set of public sources; these same objects are passed again one by one to
        // the public player near the end.
        ProviderEventSources providerEventSources1 = new ProviderEventSources(
                apiAdSource, apiPlaylistSource, apiPlayerStateSource, apiAudioSource,
                apiBufferSource, apiCaptionsSource, apiControlsSource,
                apiProviderSource, apiFullscreenSource, apiItemSource, apiPipSource,
                apiTimeSource, apiViewabilitySource, apiVolumeSource, apiGeneralSource,
                apiResizeSource, apiCastSource);

        // The hub joins the handlers with both source sets and is shared by the WebView setup and
        // the provider factory.
        EventHub eventHub = new EventHub(eventHandlers, providerEventSources0, providerEventSources1);

        // The session listener is not added to the component list; the state listener is, so it is
        // among the entries notified at the end.
        CastSessionListener castSessionListener = new CastSessionListener();
        CastStateListener castStateListener = new CastStateListener();
        playerComponents.add(castStateListener);

        // One settings object is shared by both provider factory calls, the playback view
        // controller and the public player, so settings changed through the public API reach the
        // same instance the providers received.
        ExoPlayerSettingImpl exoPlayerSetting = new ExoPlayerSettingImpl();

        // Shared by the analytics reporter, the IMA lifecycle object and the public player.
        ApiHelper apiHelper = new ApiHelper();
        // The controls container comes from the host view and goes to the controller and the
        // controls lifecycle binder.
        ControlsContainerView controlsContainerView = view.getControlsContainer();
        new ProviderFactory();
        new WebViewSetup();
        Lifecycle lifecycle = owner.getLifecycle();
        // Wraps the owner's lifecycle and is passed to most components, which register for the
        // events they need.
        LifecycleEventDispatcher lifecycleEventDispatcher = new LifecycleEventDispatcher(lifecycle);
        RequestQueueHolder requestQueueHolder = new RequestQueueHolder();
        // The request queue holder is registered for both creation and destruction; the
        // recommendations loader gets this instance, while the thumbnail loader fetches its queue
        // through the static getQueue.
        lifecycleEventDispatcher.addObserver(LifecycleEvent.ON_CREATE, requestQueueHolder);
        lifecycleEventDispatcher.addObserver(LifecycleEvent.ON_DESTROY, requestQueueHolder);
        PlayerStateEventHandler relatedStateHandler = eventHandlers.playerStateHandler;
        RelatedAnalytics relatedAnalytics = new RelatedAnalytics(relatedPluginBridge);
        // The related-playlist controller listens on the internal player-state and playlist
        // sources and shares the single player-state handler.
        RelatedPlaylistController relatedController = new RelatedPlaylistController(
                context, playerStateSource, playlistSource, relatedStateHandler, relatedAnalytics);
        // One session state object is shared by the Cast provider and the UI controller.
        PlayerSessionState sessionState = new PlayerSessionState();
        // Every later step, including listener registration and the synchronous notification at
        // the end, runs only on the main thread; a call from any other thread stops here with
        // IllegalStateException and returns no player.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("Method must be called from the main thread!");
        }
        // The result dispatcher hears playlist-item events on the internal playlist source and
        // setup errors on the internal general source.
        playlistSource.addListener(PlaylistEventType.PLAYLIST_ITEM, resultDispatcher);
        generalSource.addListener(GeneralEventType.SETUP_ERROR, resultDispatcher);
        // The model is fed thirteen internal sources plus the configuration; the provider,
        // playlist-item, pip and viewability sources are not among them.
        PlayerModel playerModel = new PlayerModel(playerStateSource,
                adSource,
                audioSource,
                bufferSource,
                captionsSource,
                playlistSource,
                fullscreenSource,
                timeSource,
                volumeSource,
                controlsSource,
                resizeSource,
                generalSource,
                castSource,
                config
        );

        // Its fullscreenHandler field may be left null here and is filled at the end of
        // initialization when the context is an Activity.
        FullscreenController fullscreenController = new FullscreenController(mainHandler);
        ErrorReporter errorReporter = new ErrorReporter(context);
        com.airbnb.lottie.animation.content.b_2 contextHelper = new com.airbnb.lottie.animation.content.b_2(context);
        PlayerInitState playerInitState = new PlayerInitState(playerHost);
        // The tracker wraps both the host and the init state; it reaches the controller directly
        // and the providers through the relay built below.
        PlayerInitStateTracker playerInitStateTracker = new PlayerInitStateTracker(playerHost, playerInitState);

        CaptionJsonParser captionParser = new CaptionJsonParser();
        // Captions controller shared by the Cast provider and the provider factory.
        CaptionsController captionsController = new CaptionsController(playerHost, captionParser);
        CaptionsState captionsState = new CaptionsState();

        com.google.zxing.oned.u_2 initStateRelay = new com.google.zxing.oned.u_2(playerInitStateTracker);
        new PlayerStateObserver(context, playerStateSource, adSource);
        AdEventBridge imaAdEventBridge = new AdEventBridge(playerHost);
        WebPlayerBridge webPlayerBridge = new WebPlayerBridge(playerHost);

        // Check Chromecast configuration
        boolean isAftDevice0 = model.startsWith("AFT");
        if (!chromecast.available) {
            chromecast.available = DependencyChecker.isPresent(chromecast.dependency);
        }
        boolean castSupported;
        if (chromecast.available) {
            new CastSupport();
            castSupported = CastSupport.isAvailable(context);
        } else {
            castSupported = false;
        }
        CastController cast;
        // Cast objects are built only on non-AFT devices that pass the support test; otherwise
        // cast stays null and the state bridge and controller receive null.
        if (!isAftDevice0 && castSupported) {
            CastBridge castBridge = new CastBridge(playerHost);
            // The session controller gets the shared CastContext and MediaRouter, the lifecycle
            // dispatcher, the internal general source and the captions state.
            CastSessionController castRouter = new CastSessionController(castContext, mediaRouter, castBridge, mainHandler,
                    lifecycleEventDispatcher, generalSource, captionsState, webView);
            PlaylistItemJsonHelper castJsonHelper = JsonHelperProvider.providePlaylistItemJsonHelperInstance();
            CaptionJsonParser castCaptionParser = new CaptionJsonParser();
            CastCaptionsHelper castCaptionsHelper = new CastCaptionsHelper(castCaptionParser);
            // The Cast provider gets both the internal and the public time source, plus the
            // internal ad and player-state sources and the shared session state.
            CastProvider castProvider = new CastProvider(castContext, castBridge, mainHandler, castJsonHelper,
                    castCaptionsHelper, timeSource, apiTimeSource, adSource, eventDispatcher, playerStateSource,
                    captionsController, webView, sessionState);
            // Placing the provider in the component list means it also receives
            // onPlayerInitialized at the end.
            playerComponents.add(castProvider);
            cast = new CastController(castProvider, castRouter);
        } else {
            cast = null;
        }

        PlayerConfigJsonHelper playerConfigJsonHelper = PlayerConfigJsonHelperProvider.providePlayerConfigJsonHelperInstance();

        // The returned bundle supplies the bridge, command queue and command handler read below;
        // the same bridge and queue objects are later given to the module manager too.
        WebViewSetup.WebViewComponents webViewComponents = WebViewSetup.setUpWebView(webView, context, mainHandler,
                eventHub, resultDispatcher, eventHandlers.playerStateHandler, playerHost);
        ProviderErrorRelay providerErrorRelay = new ProviderErrorRelay(generalSource);
        // The providers created here are handed to the provider manager on the next lines and
        // carry the hub, model, listeners and relays, so changes to these arguments affect
        // playback event flow.
        List<Provider> providers = ProviderFactory.createProviders(lifecycleEventDispatcher,
                webView,
                mainHandler,
                context,
                view,
                exoPlayerSetting,
                eventHub,
                playerModel,
                castStateListener,
                resultDispatcher,
                castSessionListener,
                isAftDevice0,
                playerComponents,
                initStateRelay,
                providerErrorRelay,
                eventDispatcher,
                captionsController,
                offlineDelegate);
        new RequestQueueHolder();
        ProviderManager providerManager = new ProviderManager(providers, mainHandler, webView);
        // Receives the same arguments as createProviders except the WebView.
        ProviderFactory.createProvider(lifecycleEventDispatcher,
                mainHandler,
                context,
                view,
                exoPlayerSetting,
                eventHub,
                playerModel,
                castStateListener,
                resultDispatcher,
                castSessionListener,
                isAftDevice0,
                playerComponents,
                initStateRelay,
                providerErrorRelay,
                eventDispatcher,
                captionsController,
                offlineDelegate);

        // The literal prefix followed directly by BuildInfo.buildId; a build id of abc would yield
        // the prefix ending in +abc.
        String wrapperName = "4.19.0+" + BuildInfo.buildId;
        Context applicationContext = context.getApplicationContext();
        StatsCollector statsCollector = new StatsCollector(context, lifecycleEventDispatcher);
        AnalyticsConfig analyticsConfig = new AnalyticsConfig();
        // The reporter listens on the internal ad, volume, resize and general sources and is tied
        // to the lifecycle dispatcher; no reference to it is kept here.
        new AnalyticsReporter(
                view, wrapperName,
                applicationContext,
                adSource,
                volumeSource,
                resizeSource,
                generalSource,
                statsCollector,
                lifecycleEventDispatcher,
                analyticsConfig,
                apiHelper);

        // Shared by the controller and the module manager.
        ContextInfo contextInfo = ContextInfoFactory.create(context);

        // The state bridge may hold a null cast controller. It is shared by the controller, the
        // IMA lifecycle, the ad event listener, the analytics manager, the UI controller,
        // picture-in-picture and the public player.
        PlayerStateBridge stateBridge = new PlayerStateBridge(playerHost, playerModel, cast, relatedController);
        WebViewBridge webViewBridge = webViewComponents.bridge;
        PlayerCommandQueue commandQueue = webViewComponents.commandQueue;
        WebViewCommandHandler commandHandler = webViewComponents.commandHandler;
        // The central controller. Apart from internal sources it receives only one public source,
        // the public resize source. Later steps read its model, providerState, castController,
        // fullscreenController and session fields, and its pipController is assigned after
        // construction.
        PlayerController playerController = new PlayerController(
                context,
                lifecycleEventDispatcher,
                mainHandler,
                webView,
                view,
                config,
                playerStateSource,
                playlistSource,
                generalSource,
                castSource,
                resizeSource,
                apiResizeSource,
                playerModel,
                fullscreenController,
                contextInfo,
                webViewBridge,
                webPlayerBridge,
                resultDispatcher,
                errorReporter,
                contextHelper,
                playerHost,
                playerInitStateTracker,
                initStateRelay,
                commandQueue,
                playerConfigJsonHelper,
                commandHandler,
                controlsContainerView,
                relatedController,
                cast,
                providerManager,
                stateBridge);

        PlayerViewHelper playerViewHelper = new PlayerViewHelper(context, view, mainHandler, playerModel);

        // This object is given to the IMA ads controller as its rendering mode and takes the
        // shared executor and offline delegate.
        PlaybackViewController renderingMode = new PlaybackViewController(context, lifecycleEventDispatcher, view, mainHandler,
                playerModel, exoPlayerSetting, adSource, controlsSource, resizeSource, playerViewHelper, handlerExecutor,
                offlineDelegate);

        // Same cached availability check as for Chromecast; when IMA is absent none of the ad
        // objects below are made and adContainer is not used.
        PlayerModule ima = PlayerModule.IMA;
        if (!ima.available) {
            ima.available = DependencyChecker.isPresent(ima.dependency);
        }
        if (ima.available) {
            ImaProviderListener allDelegate = new ImaProviderListener(providerManager);
            AdScheduleJsonHelper eventsNotifier = new AdScheduleJsonHelper();
            AdvertisingJsonHelper configHelper = new AdvertisingJsonHelper();
            int apiVersion = Build.VERSION.SDK_INT;
            // The container helper gets the ad container and the running SDK level from
            // Build.VERSION.SDK_INT.
            AdContainerHelper imaVideoAdPlayer = new AdContainerHelper(adContainer, apiVersion);
            AdsRequestFactory csai = new AdsRequestFactory();
            StreamRequestFactory ssai = new StreamRequestFactory();
            ImaSdkFactory imaSDK = ImaSdkFactory.getInstance();
            // Client-side and server-side request factories, the SDK singleton and the second ad
            // event bridge all go in here; no reference to the controller is kept by this method.
            new ImaAdsController(context, lifecycleEventDispatcher, webView, mainHandler, playerHost, adContainer,
                    allDelegate, imaVideoAdPlayer, renderingMode, playerController, playerModel, viewabilitySource,
                    adSource, eventsNotifier, configHelper, csai, ssai, imaSDK,
                    providerErrorRelay, imaAdEventBridge);
            AdBreakJsonHelper adBreakJsonHelper = new AdBreakJsonHelper();
            AdsLoaderFactory adsLoaderFactory = new AdsLoaderFactory();
            // The lifecycle object also receives the owner itself, unlike most components, which
            // only get the dispatcher.
            new ImaAdsLifecycle(adContainer, webView, mainHandler, context, lifecycleEventDispatcher, playerController,
                    stateBridge, playerHost, adsLoaderFactory, playerStateSource, playlistSource,
                    timeSource, apiHelper, providerManager, adBreakJsonHelper, generalSource, imaAdEventBridge, owner);
        }

        // Built whether or not IMA is present.
        new AdEventListener(webView, playerController, stateBridge, adSource, generalSource);

        LicenseUtil licenseUtil = new LicenseUtil();
        ConfigLoader configLoader0 = new ConfigLoader();
        StreamUtils streamUtils = new StreamUtils();
        ApiRegistry apiRegistry0 = new ApiRegistry();
        WebViewBridge moduleWebViewBridge = webViewComponents.bridge;
        PlayerCommandQueue moduleCommandQueue = webViewComponents.commandQueue;

        // The module manager shares the WebView bridge and command queue that the controller
        // already holds.
        PlayerModuleManager moduleManager = new PlayerModuleManager(context, webView, moduleWebViewBridge,
                moduleCommandQueue, contextInfo, licenseUtil, configLoader0, streamUtils, apiRegistry0);
        // A second instance built from the same context; this one is given to the UI controller,
        // the earlier one to the player controller.
        com.airbnb.lottie.animation.content.b_2 controlsContextHelper =
                new com.airbnb.lottie.animation.content.b_2(context);
        // From here on the model, provider state, cast controller and fullscreen controller are
        // read back from the controller's fields rather than the locals.
        PlayerModel controllerModel = playerController.model;
        HostCallbacks hostCallbacks = new HostCallbacks(playerHost);
        ModelBridge modelBridge = new ModelBridge(playerHost, controllerModel);
        ProviderState providerState = playerController.providerState;
        CastController controllerCast = playerController.castController;
        ProviderCastBridge providerCastBridge = new ProviderCastBridge(providerState, controllerCast);
        FullscreenController controllerFullscreen = playerController.fullscreenController;
        PlaylistItemJsonHelper serializer0 = JsonHelperProvider.providePlaylistItemJsonHelperInstance();
        // The playlist store comes from the controller's session, so the playlist command handler
        // built next works on the controller's own playlist.
        PlaylistStore playlistStore = playerController.session.getPlaylistStore();
        PlaylistCommandHandler playlistCommandHandler = new PlaylistCommandHandler(mainHandler, webView, playlistStore,
                serializer0);
        RendererInfoExtractor rendererInfoExtractor = new RendererInfoExtractor(playerHost);
        // The monitor gets the internal general and ad sources; viewability sources are added to
        // its set below.
        ViewabilityMonitor viewabilityMonitor = new ViewabilityMonitor(lifecycleEventDispatcher, view,
                rendererInfoExtractor, generalSource, adSource);
        PlaybackTracker playbackTracker = new PlaybackTracker(timeSource, playerStateSource, playlistSource,
                providerManager);
        // Added to the component list, so the tracker is notified when initialization completes.
        playerComponents.add(playbackTracker);

        AccessibilityManager a11yManager = (AccessibilityManager) context.getSystemService(Context.ACCESSIBILITY_SERVICE);
        AccessibilityStateController accessibilityController = new AccessibilityStateController(
                lifecycleEventDispatcher, mainHandler, playerStateSource, playlistSource, adSource, castSource,
                a11yManager);
        // The set is copy-on-write, so adding while others iterate is allowed, and adding a source
        // twice has no effect.
        CopyOnWriteArraySet monitoredSources = viewabilityMonitor.viewabilitySources;
        monitoredSources.add(viewabilitySource);
        monitoredSources.add(apiViewabilitySource);
        PlayerStatePresenter playerStateNotifier = new PlayerStatePresenter(
                generalSource,
                playerStateSource,
                playlistSource,
                adSource
        );
        RecommendationsParser recommendationsParser = new RecommendationsParser();
        RecommendationsLoader recommendationsLoader = new RecommendationsLoader(context, playlistSource,
                requestQueueHolder, recommendationsParser);
        // The queue is fetched through the static accessor with the context, not from the holder
        // instance registered above.
        com.android.volley.r_2 queue = RequestQueueHolder.getQueue(context);
        ThumbnailCueParser cueInformationFactory = new ThumbnailCueParser();
        ProviderSettings providerSettings = new ProviderSettings();
        ThumbnailImageCache thumbnailImageCache = new ThumbnailImageCache(context);
        ThumbnailPreviewLoader thumbnailPreviewLoader = new ThumbnailPreviewLoader(queue,
                playlistSource, timeSource,
                generalSource, cueInformationFactory, providerSettings, thumbnailImageCache);

        PlayerHostBridge playerHostBridge = new PlayerHostBridge(playerHost);
        AnalyticsManager analyticsManager = new AnalyticsManager(context, stateBridge, playerHostBridge, adSource,
                playlistSource, generalSource, controllerModel, playerController);

        // Only non-null when a CastContext was created at the top; the UI controller receives null
        // otherwise, as it does for mediaRouter.
        SessionManager sessionManager = null;
        if (castContext != null) {
            sessionManager = castContext.getSessionManager();
        }

        // The UI controller gets both source sets, the component list and the controller, which is
        // why it can only be built after the controller.
        UiController uiController = new UiController(
                controlsContextHelper,
                playerStateNotifier,
                providerEventSources0,
                providerEventSources1,
                playerController,
                stateBridge,
                mainHandler,
                accessibilityController,
                playerComponents,
                recommendationsLoader,
                mediaRouter,
                sessionManager,
                eventDispatcher,
                thumbnailPreviewLoader,
                playlistIndexController,
                hostCallbacks,
                modelBridge,
                controlsBridge,
                providerCastBridge,
                relatedController,
                playerHostBridge,
                analyticsManager,
                sessionState);

        // Binds the controls container to the UI controller and the owner directly.
        ControlsLifecycleBinder controlsLifecycleBinder = new ControlsLifecycleBinder(controlsContainerView, mainHandler,
                uiController, owner);

        // Bounds for picture-in-picture: 42/100 is 0.42 and 23/10 is 2.3.
        Rational minAspectRatio = new Rational(42, 100);
        Rational maxAspectRatio = new Rational(23, 10);
        PlayerStateEventHandler pipStateHandler = eventHandlers.playerStateHandler;
        // Picture-in-picture takes the public player-state source but the internal ad source, plus
        // the bridge from the start of the method.
        PipController pipController = new PipController(stateBridge,
                uiController,
                controllerModel,
                pipStateHandler,
                apiPlayerStateSource,
                adSource,
                adEventBridge,
                view,
                minAspectRatio,
                maxAspectRatio,
                lifecycleEventDispatcher);
        // Set as a field because the PiP controller needs the UI controller, which in turn needs
        // the finished player controller, so it cannot be a constructor argument.
        playerController.pipController = pipController;
        ProviderListener providerListener = new ProviderListener(providerManager);
        ModelSync modelSync = new ModelSync(playerHost, controllerModel);
        new ApiInitializer();
        PlayerStateEventHandler apiStateHandler = eventHandlers.playerStateHandler;
        // The public player gets each public source individually, plus the internal viewability
        // source, the shared player-state handler and most of the bridges and controllers built
        // above.
        JWPlayerImpl jwPlayerImpl = new JWPlayerImpl(
                lifecycleEventDispatcher, mainHandler, view, webView, playerController, moduleManager,
                controllerModel, controllerFullscreen, playbackTracker, castSessionListener, playlistCommandHandler,
                castStateListener, exoPlayerSetting, apiHelper, resultDispatcher, viewabilityMonitor, apiStateHandler,
                viewabilitySource,
                apiPlayerStateSource,
                apiAdSource,
                apiAudioSource,
                apiBufferSource,
                apiCaptionsSource,
                apiControlsSource,
                apiProviderSource,
                apiPlaylistSource,
                apiFullscreenSource,
                apiItemSource,
                apiPipSource,
                apiTimeSource,
                apiViewabilitySource,
                apiVolumeSource,
                apiGeneralSource,
                apiResizeSource,
                apiCastSource,
                uiController,
                accessibilityController,
                controlsLifecycleBinder,
                pipController,
                providerListener,
                playlistIndexController,
                playerHostBridge,
                analyticsManager,
                hostCallbacks,
                modelBridge,
                providerCastBridge,
                relatedPluginBridge,
                modelSync,
                stateBridge);

        // The initialization listener is appended last, so it is notified after the components
        // added earlier; a null listener is allowed and skipped by the loop.
        ArrayList listenerList = playerComponents;
        listenerList.add(listener);

        // On the main thread the fullscreen setup and the notifications run before this method
        // returns; otherwise they run later from a task posted to mainHandler.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            ViewGroup.LayoutParams viewLayoutParams = view.getLayoutParams();
            FullscreenController fullscreen = controllerFullscreen;
            // An already-present handler is kept and only gets the view's current layout params.
            FullscreenHandler fullscreenHandler = fullscreen.fullscreenHandler;
            if (fullscreenHandler != null) {
                fullscreenHandler.updateLayoutParams(viewLayoutParams);
            }
            if (fullscreen.fullscreenHandler == null) {
                // A default handler needs an Activity to create the full-screen dialog, so it is
                // built only when the context is one.
                if (context instanceof Activity) {
                    Activity activity = (Activity) context;
                    FullscreenLayout fullscreenLayout = new FullscreenLayout();
                    FullscreenHandlerFactory fullscreenHandlerFactory = new FullscreenHandlerFactory(fullscreenLayout);
                    Context viewContext = view.getContext();
                    FullscreenDialog fullscreenDialog = new FullscreenDialog(activity, viewContext, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
                    fullscreen.fullscreenHandler = fullscreenHandlerFactory.create(activity, mainHandler, owner.getLifecycle(), view, fullscreenDialog);
                    FullscreenHandler newFullscreenHandler = fullscreen.fullscreenHandler;
                    // Enables full-screen layout flags on the newly created default handler only,
                    // not on one that was already set.
                    newFullscreenHandler.setUseFullscreenLayoutFlags(true);
                } else {
                    // With a non-Activity context and no handler, fullscreen stays disabled and
                    // only this warning is logged.
                    Log.w("JWPlayer", "Can't create a default fullscreen handler, fullscreen disabled.  To re-enable provide a fullscreen handler via JWPlayerView.SetFullScreenHandler() ");
                }
            }

            // Each non-null entry receives the finished player; entries that are not
            // initialization listeners would fail the cast here.
            for (JWPlayer.PlayerInitializationListener init : (ArrayList<JWPlayer.PlayerInitializationListener>) listenerList) {
                if (init != null) {
                    init.onPlayerInitialized(jwPlayerImpl);
                }
            }
        } else {
            // The task captures the final locals; this method returns the player before the posted
            // task runs.
            mainHandler.post(() -> finishInitialization(controllerFullscreen, view, context, mainHandler, owner,
                    listenerList, jwPlayerImpl));
        }
        // On the main-thread path, listeners have already been called by the time this returns.
        return jwPlayerImpl;
    }

    // Sets up the default fullscreen handler and notifies the initialization listeners
    private static void finishInitialization(FullscreenController fullscreen, JWPlayerView view, Context context,
                                             Handler mainHandler, LifecycleOwner owner, ArrayList listenerList,
                                             JWPlayerImpl jwPlayerImpl) {
        // The layout params are read when the posted task runs, so they reflect the view at that
        // moment rather than at creation time.
        ViewGroup.LayoutParams viewLayoutParams = view.getLayoutParams();
        FullscreenHandler fullscreenHandler = fullscreen.fullscreenHandler;
        if (fullscreenHandler != null) {
            fullscreenHandler.updateLayoutParams(viewLayoutParams);
        }
        // As in the synchronous path, a default handler is built only if none is set, and only for
        // an Activity context.
        if (fullscreen.fullscreenHandler == null) {
            if (context instanceof Activity) {
                Activity activity = (Activity) context;
                FullscreenLayout fullscreenLayout = new FullscreenLayout();
                FullscreenHandlerFactory fullscreenHandlerFactory = new FullscreenHandlerFactory(fullscreenLayout);
                FullscreenDialog fullscreenDialog = new FullscreenDialog(activity, view.getContext(), android.R.style.Theme_Black_NoTitleBar_Fullscreen);
                fullscreen.fullscreenHandler = fullscreenHandlerFactory.create(activity, mainHandler, owner.getLifecycle(), view, fullscreenDialog);
                FullscreenHandler newFullscreenHandler = fullscreen.fullscreenHandler;
                newFullscreenHandler.setUseFullscreenLayoutFlags(true);
            } else {
                // No default handler is possible without an Activity, so fullscreen stays
                // disabled.
                Log.w("JWPlayer", "Can't create a default fullscreen handler, fullscreen disabled.  To re-enable provide a fullscreen handler via JWPlayerView.SetFullScreenHandler() ");
            }
        }

        // Same notification rule as the synchronous path: null entries are skipped, and every
        // other entry is cast to PlayerInitializationListener.
        for (JWPlayer.PlayerInitializationListener init : (ArrayList<JWPlayer.PlayerInitializationListener>) listenerList) {
            if (init != null) {
                init.onPlayerInitialized(jwPlayerImpl);
            }
        }
    }
}
