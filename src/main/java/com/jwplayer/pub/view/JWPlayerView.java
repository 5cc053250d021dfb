package com.jwplayer.pub.view.legacy; // a second copy from another SDK version; the build uses the stand-in in stubs/

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Rational;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityManager;
import android.widget.FrameLayout;

import androidx.appcompat.widget.r_2;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.c0_2;
import androidx.mediarouter.media.MediaRouter;

import eventrouting.AdvertisingMapper;
import eventrouting.AudioMapper;
import eventrouting.BufferMapper;
import eventrouting.CaptionsMapper;
import eventrouting.CastMapper;
import eventrouting.ComponentBundle;
import eventrouting.ComponentSet;
import eventrouting.ControlsMapper;
import eventrouting.EventRouter;
import eventrouting.GeneralMapper;
import eventrouting.HandlerFactory;
import eventrouting.MetadataMapper;
import eventrouting.PipMapper;
import eventrouting.PlaybackExtras;
import eventrouting.PlaybackMapper;
import eventrouting.PlaylistMapper;
import eventrouting.QualityMapper;
import eventrouting.RelatedMapper;
import eventrouting.ResizeMapper;
import eventrouting.SeekMapper;
import eventrouting.SharingMapper;
import eventrouting.ViewabilityMapper;
import eventrouting.VolumeMapper;

import castsupport.CastAvailability;

import apiprovider.ApiProvider;
import apiprovider.TaskQueue;

import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.SessionManager;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.jwplayer.api.service.client.ApiClient;
import com.jwplayer.pub.api.UiState;
import com.jwplayer.ui.PrivateLifecycleObserverChh;
import com.jwplayer.ui.views.ControlsContainerView;
import com.longtailvideo.jwplayer.ControllerBinding;
import com.longtailvideo.jwplayer.core.events.types.AdEvent;
import com.longtailvideo.jwplayer.core.events.types.AudioEvent;
import com.longtailvideo.jwplayer.core.events.types.BufferEvent;
import com.longtailvideo.jwplayer.core.events.types.CaptionsEvent;
import com.longtailvideo.jwplayer.core.events.types.CastEvent;
import com.longtailvideo.jwplayer.core.events.types.ControlsEvent;
import com.longtailvideo.jwplayer.core.events.types.GeneralEvent;
import com.longtailvideo.jwplayer.core.events.types.MetadataEvent;
import com.longtailvideo.jwplayer.core.events.types.PipEvent;
import com.longtailvideo.jwplayer.core.events.types.PlaybackEvent;
import com.longtailvideo.jwplayer.core.events.types.PlaylistEvent;
import com.longtailvideo.jwplayer.core.events.types.QualityEvent;
import com.longtailvideo.jwplayer.core.events.types.RelatedEvent;
import com.longtailvideo.jwplayer.core.events.types.ResizeEvent;
import com.longtailvideo.jwplayer.core.events.types.SeekEvent;
import com.longtailvideo.jwplayer.core.events.types.SharingEvent;
import com.longtailvideo.jwplayer.core.events.types.ViewabilityEvent;
import com.longtailvideo.jwplayer.core.events.types.VolumeEvent;
import com.longtailvideo.jwplayer.player.ExoPlayerSettingImpl;
import com.longtailvideo.jwplayer.utils.FeatureFlag;
import com.netcosports.andjdm.R;

import appcontext.AppContextHolder;

import adsstate.AdsState;

import bindings.AccessibilityComponent;
import bindings.ComponentController;
import bindings.ControlsBinder;
import bindings.PlayerBinding;

import callbacks.CallbackSet;
import callbacks.ProviderBinding;
import callbacks.ReadyCallbackSet;

import componentmap.ComponentMap;

import contextstate.ContextState;

import defaults.DefaultPlayerListener;

import dispatch.EventDispatcher;

import display.DisplayHelper;

import eventhandlers.EventHandler;
import eventhandlers.GenericHandler;
import eventhandlers.MetadataHandler;
import eventhandlers.PlaybackHandler;
import eventhandlers.QualityHandler;

import hub.ListenerHub;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.CopyOnWriteArraySet;

import network.VolleyHelper;

import playback.PlaybackController;

import poster.PosterHolder;

import tasks.BindingTask;
import tasks.ListenerTask;

import playerapi.PlayerApi;

import providers.ProviderFactory;
import providers.ProviderRegistry;

import settings.PlaybackSettings;

import surface.SurfaceBinder;

import uistate.ObservableStateHolder;

import viewsetup.ViewSetupTask;

import weaklisteners.WeakListenerRegistry;

import components.ConfigHolder;
import components.PlayerComponents;
import components.PresentationState;
import components.ServiceGateway;
import components.ViewFactory;
import components.ViewabilityBinder;

import config.PlayerConfig;

import eventslots.AdEventSlot;
import eventslots.AudioEventSlot;
import eventslots.BufferEventSlot;
import eventslots.CaptionsEventSlot;
import eventslots.CastEventSlot;
import eventslots.ControlsEventSlot;
import eventslots.EventSlot;
import eventslots.GeneralEventSlot;
import eventslots.HandlerBinding;
import eventslots.MetadataEventSlot;
import eventslots.PipEventSlot;
import eventslots.PlaybackEventSlot;
import eventslots.PlaylistEventSlot;
import eventslots.QualityEventSlot;
import eventslots.RelatedEventSlot;
import eventslots.ResizeEventSlot;
import eventslots.ScreenListener;
import eventslots.SeekEventSlot;
import eventslots.SharingEventSlot;
import eventslots.VolumeEventSlot;

/**
 * A FrameLayout that inflates the player layout, paints itself black and builds its player lazily
 * in getPlayer.
 */
public class JWPlayerView extends FrameLayout {

    public static final int DEFAULT_FLAG = 0;

    /**
     * Null until the first getPlayer call, then holds the controller that getPlayer returns.
     */
    public PlaybackController player;
    public final PlayerConfig config;
    public final ControlsContainerView controlsContainer;

    public JWPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // The layout must be inflated before the controls container can be looked up.
        inflate(context, R.layout.jwplayerview, this);

        // Always a default configuration, fixed for the life of this view.
        config = new PlayerConfig.Builder().build();

        controlsContainer = findViewById(R.id.jw_controls_container);
        setBackgroundColor(Color.BLACK);
    }

    public ControlsContainerView getControlsContainer() {
        return controlsContainer;
    }

    /**
     * Builds the whole player on the first call and caches it in player, so later calls return the
     * same instance. The context must be a LifecycleOwner, or the cast below throws
     * ClassCastException.
     */
    public PlayerApi getPlayer() {
        PlaybackController player = this.player;
        if (player != null) {
            return player;
        }

        Context context = getContext();
        LifecycleOwner lifecycleOwner = (LifecycleOwner) context;
        ViewGroup adUiContainer = findViewById(R.id.jw_ads_ui_container);

        Context appContext = context.getApplicationContext();
        AppContextHolder applicationContext = new AppContextHolder(appContext);
        PlayerConfig playerConfig = config;
        DefaultPlayerListener defaultListener = new DefaultPlayerListener();

        boolean chromecastEnabled = FeatureFlag.CHROMECAST.isEnabled();
        boolean playServicesReady = false;
        if (chromecastEnabled) {
            // Play services availability is checked once and cached
            Boolean cachedAvailability = CastAvailability.playServicesAvailable;
            // The cache has three states: null means Play services has not been queried yet. The
            // first query stores its result in the static field, so a false result also sticks and
            // later views skip the query.
            if (cachedAvailability != null ? cachedAvailability
                    : (CastAvailability.playServicesAvailable = GoogleApiAvailability.getInstance()
                    .isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS)) {
                playServicesReady = true;
            }
        }

        boolean castDisabled = r_2.b();
        SessionManager sessionManager = null;
        CastContext castContext;
        MediaRouter mediaRouter;
        // Cast objects are obtained only when Cast is not disabled, the device supports it and
        // Play services is ready. Otherwise castContext and mediaRouter stay null and are passed
        // on as null.
        if (!castDisabled && CastAvailability.isSupported(context) && playServicesReady) {
            castContext = CastContext.getSharedInstance(context.getApplicationContext());
            mediaRouter = MediaRouter.getInstance(context.getApplicationContext());
        } else {
            mediaRouter = null;
            castContext = null;
        }

        // Every event type gets exactly two slots. Index 0 feeds the internal listeners wired up
        // below (accessibility, UI state, ads, hub). Index 1 goes to the PlaybackController.
        PlaybackEventSlot[] playbackSlots = new PlaybackEventSlot[2];
        PlaylistEventSlot[] playlistSlots = new PlaylistEventSlot[2];
        AdEventSlot[] adSlots = new AdEventSlot[2];
        // The no-argument Handler binds to the calling thread's Looper and throws if that thread
        // has none. Every task posted below therefore runs on the thread that called getPlayer,
        // and only after this method has returned.
        Handler mainHandler = new Handler();
        // Shared raw list of player listeners. In add order it gets readyCallbacks,
        // controllerBinding, playerBinding, then defaultListener. It is also handed to the
        // EventRouter, ViewFactory and playerBinding, which may add more before the notification
        // loop at the end.
        ArrayList listeners = new ArrayList<>();

        HandlerBinding handlerBinding = new HandlerBinding(mainHandler);

        Looper mainLooper = context.getMainLooper();
        new Handler(mainLooper);

        TaskQueue taskQueue = new TaskQueue();
        new ArrayList<>();
        ProviderRegistry providerRegistry = new ProviderRegistry(taskQueue);
        ProviderFactory providerFactory = new ProviderFactory(providerRegistry);

        Context serviceContext = context.getApplicationContext();
        ServiceGateway serviceGateway = new ServiceGateway(serviceContext, applicationContext);
        ComponentMap componentMap = new ComponentMap();
        // The map is assigned here before ComponentMap is handed to ViewFactory.
        componentMap.entries = new HashMap<>();

        AdEventSlot adSlot0 = adSlots[0] = new AdEventSlot(mainHandler);
        AdEventSlot adSlot1 = adSlots[1] = new AdEventSlot(mainHandler);
        EventHandler adHandler = HandlerFactory.create(mainHandler, applicationContext, "AdvertisingEventHandler",
                new AdvertisingMapper(), AdEvent.class, adSlots);

        PlaylistEventSlot playlistSlot0 = playlistSlots[0] = new PlaylistEventSlot(mainHandler);
        PlaylistEventSlot playlistSlot1 = playlistSlots[1] = new PlaylistEventSlot(mainHandler);
        ApiClient apiClient = ApiProvider.getApiClient();
        PlaylistMapper playlistMapper = new PlaylistMapper();
        playlistMapper.apiClient = apiClient;
        EventHandler playlistHandler = HandlerFactory.create(mainHandler, applicationContext, "PlaylistEventHandler",
                playlistMapper, PlaylistEvent.class, playlistSlots);

        // Both playback slots take the primary playlist and ad slots, so those must be created
        // first. Reordering these blocks would pass null.
        PlaybackEventSlot playbackSlot0 = playbackSlots[0] = new PlaybackEventSlot(mainHandler, playlistSlot0, adSlot0);
        PlaybackEventSlot playbackSlot1 = playbackSlots[1] = new PlaybackEventSlot(mainHandler, playlistSlot0, adSlot0);
        PlaybackExtras playbackExtras = new PlaybackExtras();
        PlaybackMapper playbackMapper = new PlaybackMapper();

        MetadataEventSlot[] metadataSlots = new MetadataEventSlot[2];
        ControlsEventSlot[] controlsSlots = new ControlsEventSlot[2];
        CaptionsEventSlot[] captionsSlots = new CaptionsEventSlot[2];
        BufferEventSlot[] bufferSlots = new BufferEventSlot[2];
        AudioEventSlot[] audioSlots = new AudioEventSlot[2];

        Handler playbackDispatchHandler = new Handler();
        Class<PlaybackEvent> playbackEventClass = PlaybackEvent.class;
        PlaybackHandler playbackHandler = new PlaybackHandler(playbackDispatchHandler, mainHandler, applicationContext,
                "PlaybackEventHandler", playbackEventClass, playbackMapper, playbackSlots);
        playbackHandler.extras = playbackExtras;

        AudioEventSlot audioSlot0 = audioSlots[0] = new AudioEventSlot(mainHandler);
        AudioEventSlot audioSlot1 = audioSlots[1] = new AudioEventSlot(mainHandler);
        EventHandler audioHandler = HandlerFactory.create(mainHandler, applicationContext, "AudioEventHandler",
                new AudioMapper(), AudioEvent.class, audioSlots);

        BufferEventSlot bufferSlot0 = bufferSlots[0] = new BufferEventSlot(mainHandler);
        BufferEventSlot bufferSlot1 = bufferSlots[1] = new BufferEventSlot(mainHandler);
        EventHandler bufferHandler = HandlerFactory.create(mainHandler, applicationContext, "BufferEventHandler",
                new BufferMapper(), BufferEvent.class, bufferSlots);

        CaptionsEventSlot captionsSlot0 = captionsSlots[0] = new CaptionsEventSlot(mainHandler);
        CaptionsEventSlot captionsSlot1 = captionsSlots[1] = new CaptionsEventSlot(mainHandler);
        EventHandler captionsHandler = HandlerFactory.create(mainHandler, applicationContext, "CaptionsEventHandler",
                new CaptionsMapper(), CaptionsEvent.class, captionsSlots);

        ControlsEventSlot controlsSlot0 = controlsSlots[0] = new ControlsEventSlot(mainHandler);
        ControlsEventSlot controlsSlot1 = controlsSlots[1] = new ControlsEventSlot(mainHandler);
        EventHandler controlsHandler = HandlerFactory.create(mainHandler, applicationContext, "ControlsEventHandler",
                new ControlsMapper(), ControlsEvent.class, controlsSlots);

        // Like playback, both metadata slots depend on the primary playlist and ad slots.
        MetadataEventSlot metadataSlot0 = metadataSlots[0] = new MetadataEventSlot(mainHandler, playlistSlot0, adSlot0);
        MetadataEventSlot metadataSlot1 = metadataSlots[1] = new MetadataEventSlot(mainHandler, playlistSlot0, adSlot0);
        MetadataMapper metadataMapper = new MetadataMapper();
        QualityEventSlot[] qualitySlots = new QualityEventSlot[2];
        Handler metadataDispatchHandler = new Handler();
        Class<MetadataEvent> metadataEventClass = MetadataEvent.class;
        MetadataHandler metadataHandler = new MetadataHandler(metadataDispatchHandler, mainHandler, applicationContext,
                "MetadataEventHandler", metadataEventClass, metadataMapper, metadataSlots);

        QualityEventSlot qualitySlot0 = qualitySlots[0] = new QualityEventSlot(mainHandler);
        QualityEventSlot qualitySlot1 = qualitySlots[1] = new QualityEventSlot(mainHandler);
        QualityMapper qualityMapper = new QualityMapper();
        RelatedEventSlot[] relatedSlots = new RelatedEventSlot[2];
        Handler qualityDispatchHandler = new Handler();
        Class<QualityEvent> qualityEventClass = QualityEvent.class;
        QualityHandler qualityHandler = new QualityHandler(qualityDispatchHandler, mainHandler, applicationContext,
                "QualityEventHandler", qualityEventClass, qualityMapper, qualitySlots);

        RelatedEventSlot relatedSlot0 = relatedSlots[0] = new RelatedEventSlot(mainHandler);
        RelatedEventSlot relatedSlot1 = new RelatedEventSlot(mainHandler);
        relatedSlots[1] = relatedSlot1;
        ApiClient relatedApiClient = ApiProvider.getApiClient();
        RelatedMapper relatedMapper = new RelatedMapper();
        relatedMapper.apiClient = relatedApiClient;
        SharingEventSlot[] sharingSlots = new SharingEventSlot[2];
        Handler relatedDispatchHandler = new Handler();
        Class relatedEventClass = RelatedEvent.class;
        GenericHandler relatedHandler = new GenericHandler<>(relatedDispatchHandler, mainHandler, applicationContext,
                "RelatedEventHandler", relatedEventClass, relatedMapper, relatedSlots, "related");

        SharingEventSlot sharingSlot0 = sharingSlots[0] = new SharingEventSlot(mainHandler);
        SharingEventSlot sharingSlot1 = sharingSlots[1] = new SharingEventSlot(mainHandler);
        SharingMapper sharingMapper = new SharingMapper();
        PipEventSlot[] pipSlots = new PipEventSlot[2];
        Handler sharingDispatchHandler = new Handler();
        GenericHandler sharingHandler = new GenericHandler<>(sharingDispatchHandler, mainHandler, applicationContext,
                "SharingEventHandler", SharingEvent.class, sharingMapper, sharingSlots, "sharing");

        PipEventSlot pipSlot0 = pipSlots[0] = new PipEventSlot(mainHandler);
        PipEventSlot pipSlot1 = pipSlots[1] = new PipEventSlot(mainHandler);
        PipMapper pipMapper = new PipMapper();
        CastEventSlot[] castSlots = new CastEventSlot[2];
        ResizeEventSlot[] resizeSlots = new ResizeEventSlot[2];
        GeneralEventSlot[] generalSlots = new GeneralEventSlot[2];
        VolumeEventSlot[] volumeSlots = new VolumeEventSlot[2];
        ScreenListener[] screenListeners = new ScreenListener[2];
        SeekEventSlot[] seekSlots = new SeekEventSlot[2];
        Handler pipDispatchHandler = new Handler();
        GenericHandler pipHandler = new GenericHandler<>(pipDispatchHandler, mainHandler, applicationContext,
                "PipEventHandler", PipEvent.class, pipMapper, pipSlots, "pip");

        // Seek slots also take the primary playlist and ad slots, so they stay after those are
        // built.
        SeekEventSlot seekSlot0 = seekSlots[0] = new SeekEventSlot(mainHandler, playlistSlot0, adSlot0);
        SeekEventSlot seekSlot1 = seekSlots[1] = new SeekEventSlot(mainHandler, playlistSlot0, adSlot0);
        EventHandler seekHandler = HandlerFactory.create(mainHandler, applicationContext, "SeekEventHandler",
                new SeekMapper(), SeekEvent.class, seekSlots);

        ScreenListener screenListener0 = screenListeners[0] = new ScreenListener(mainHandler);
        ScreenListener screenListener1 = screenListeners[1] = new ScreenListener(mainHandler);
        EventHandler viewabilityHandler = HandlerFactory.create(mainHandler, applicationContext,
                "ViewabilityEventHandler", new ViewabilityMapper(), ViewabilityEvent.class, screenListeners);

        VolumeEventSlot volumeSlot0 = volumeSlots[0] = new VolumeEventSlot(mainHandler);
        VolumeEventSlot volumeSlot1 = volumeSlots[1] = new VolumeEventSlot(mainHandler);
        EventHandler volumeHandler = HandlerFactory.create(mainHandler, applicationContext, "VolumeEventHandler",
                new VolumeMapper(), VolumeEvent.class, volumeSlots);

        GeneralEventSlot generalSlot0 = generalSlots[0] = new GeneralEventSlot(mainHandler);
        GeneralEventSlot generalSlot1 = generalSlots[1] = new GeneralEventSlot(mainHandler);
        EventHandler generalHandler = HandlerFactory.create(mainHandler, applicationContext, "GeneralEventHandler",
                new GeneralMapper(), GeneralEvent.class, generalSlots);

        ResizeEventSlot resizeSlot0 = resizeSlots[0] = new ResizeEventSlot(mainHandler);
        ResizeEventSlot resizeSlot1 = resizeSlots[1] = new ResizeEventSlot(mainHandler);
        EventHandler resizeHandler = HandlerFactory.create(mainHandler, applicationContext, "ResizeEventHandler",
                new ResizeMapper(), ResizeEvent.class, resizeSlots);

        CastEventSlot castSlot0 = castSlots[0] = new CastEventSlot(mainHandler);
        CastEventSlot castSlot1 = castSlots[1] = new CastEventSlot(mainHandler);
        EventHandler castHandler = HandlerFactory.create(mainHandler, applicationContext, "CastEventHandler",
                new CastMapper(), CastEvent.class, castSlots);

        // Holds one handler per event type. The listener list is passed along so the router can
        // reach the same listeners.
        EventRouter eventRouter = new EventRouter(adHandler, playlistHandler, playbackHandler, audioHandler,
                bufferHandler, captionsHandler, controlsHandler, metadataHandler, qualityHandler, relatedHandler,
                sharingHandler, pipHandler, seekHandler, viewabilityHandler, volumeHandler, generalHandler,
                resizeHandler, castHandler, listeners);
        // Argument order must match the secondary bundle below, since both are read through the
        // same fields, for example primarySlots.playlistSlot.
        ComponentBundle primarySlots = new ComponentBundle(adSlot0, playlistSlot0, playbackSlot0, audioSlot0,
                bufferSlot0, captionsSlot0, controlsSlot0, metadataSlot0, qualitySlot0, relatedSlot0, sharingSlot0,
                pipSlot0, seekSlot0, screenListener0, volumeSlot0, generalSlot0, resizeSlot0, castSlot0);
        // Holds every index-1 slot, in the same order as the primary bundle.
        ComponentBundle secondarySlots = new ComponentBundle(adSlot1, playlistSlot1, playbackSlot1, audioSlot1,
                bufferSlot1, captionsSlot1, controlsSlot1, metadataSlot1, qualitySlot1, relatedSlot1, sharingSlot1,
                pipSlot1, seekSlot1, screenListener1, volumeSlot1, generalSlot1, resizeSlot1, castSlot1);
        ComponentSet componentSet = new ComponentSet(eventRouter, primarySlots, secondarySlots);

        CallbackSet callbackSet = new CallbackSet();
        // A copy-on-write set lets callbacks be added or removed while they are being iterated.
        // Adding the same callback twice has no effect.
        callbackSet.callbacks = new CopyOnWriteArraySet<>();
        ReadyCallbackSet readyCallbacks = new ReadyCallbackSet();
        readyCallbacks.callbacks = new CopyOnWriteArraySet<>();
        // Added first, so the ready callbacks are notified of the new player before the other
        // listeners.
        listeners.add(readyCallbacks);

        ExoPlayerSettingImpl exoPlayerSettings = new ExoPlayerSettingImpl();
        com.airbnb.lottie.model.animatable.e_2 nameHolder = new com.airbnb.lottie.model.animatable.e_2();
        nameHolder.a = new ArrayList<>();

        ControlsContainerView controlsContainer = getControlsContainer();
        ViewFactory.Builder builder = ViewFactory.create(context, lifecycleOwner.getLifecycle(), playerConfig, this,
                adUiContainer, applicationContext, serviceGateway, componentMap, providerFactory, callbackSet,
                exoPlayerSettings, nameHolder, componentSet, castContext, mediaRouter, mainHandler, readyCallbacks,
                controlsContainer, listeners, handlerBinding);
        PlayerComponents components = builder.components;

        Lifecycle lifecycle = lifecycleOwner.getLifecycle();
        String key = com.airbnb.lottie.parser.moshi.c_2.c();
        // Shared registry, created once per process
        WeakListenerRegistry weakListenerRegistry;
        // Lazy process-wide singleton guarded by the class lock. The first view's context,
        // lifecycle and key are kept. Later views reuse that instance whatever their own lifecycle
        // is.
        synchronized (WeakListenerRegistry.class) {
            if (WeakListenerRegistry.instance == null) {
                WeakListenerRegistry.instance = new WeakListenerRegistry(context, lifecycle, key);
            }
            weakListenerRegistry = WeakListenerRegistry.instance;
        }

        ConfigHolder configHolder = components.configHolder;
        PosterHolder posterHolder = components.posterHolder;
        ApiClient viewabilityApiClient = ApiProvider.getApiClient();
        PresentationState presentation = components.viewState.presentation;
        new ViewabilityBinder(mainHandler, applicationContext, presentation, viewabilityApiClient);

        Lifecycle hubLifecycle = lifecycleOwner.getLifecycle();
        // The hub is bound to the primary general and ad slots. Both viewability listeners are
        // attached to it further down.
        ListenerHub hub = new ListenerHub(hubLifecycle, mainHandler, this, components, generalSlot0, adSlot0);

        EventDispatcher eventDispatcher = builder.dispatcher;
        ControllerBinding controllerBinding = new ControllerBinding(seekSlot0, playbackSlot0, playlistSlot0,
                eventDispatcher);
        // Joins the primary seek, playback and playlist slots to the view's event dispatcher.
        listeners.add(controllerBinding);

        AccessibilityManager accessibilityManager =
                (AccessibilityManager) context.getSystemService("accessibility");
        Lifecycle accessibilityLifecycle = lifecycleOwner.getLifecycle();
        AccessibilityComponent accessibilityComponent = new AccessibilityComponent();
        accessibilityComponent.items = new ArrayList<>();
        accessibilityComponent.handler = mainHandler;
        accessibilityComponent.playbackSlot = playbackSlot0;
        accessibilityComponent.playlistSlot = playlistSlot0;
        accessibilityComponent.adSlot = adSlot0;
        CastEventSlot accessibilityCastSlot = accessibilityComponent.castSlot = castSlot0;
        accessibilityComponent.accessibilityManager = accessibilityManager;
        // On API 29 and later the recommended timeout is recomputed through the accessibility
        // manager. On earlier versions it keeps its current value. The field is static, so the
        // result is shared by every view.
        if (Build.VERSION.SDK_INT >= 29) {
            AccessibilityComponent.recommendedTimeout = androidx.compose.ui.input.pointer.k_2.c(
                    accessibilityManager, AccessibilityComponent.recommendedTimeout);
        }

        PrivateLifecycleObserverChh holder = new PrivateLifecycleObserverChh();
        holder.player = accessibilityComponent;
        accessibilityLifecycle.a(holder);
        // The current enabled state is pushed before the change listener is added. The component
        // therefore starts correct instead of waiting for the first change.
        accessibilityComponent.onAccessibilityStateChanged(accessibilityManager.isEnabled());
        accessibilityManager.addAccessibilityStateChangeListener(accessibilityComponent);

        // Accessibility follows play, error, pause and idle, playlist completion, ad break start
        // and end, and cast. All are on primary slots only.
        PlaybackEvent playEvent = PlaybackEvent.PLAY;
        playbackSlot0.addListener(playEvent, accessibilityComponent);
        PlaybackEvent errorEvent = PlaybackEvent.ERROR;
        playbackSlot0.addListener(errorEvent, accessibilityComponent);
        PlaybackEvent pauseEvent = PlaybackEvent.PAUSE;
        playbackSlot0.addListener(pauseEvent, accessibilityComponent);
        PlaybackEvent idleEvent = PlaybackEvent.IDLE;
        playbackSlot0.addListener(idleEvent, accessibilityComponent);
        PlaylistEvent playlistCompleteEvent = PlaylistEvent.PLAYLIST_COMPLETE;
        playlistSlot0.addListener(playlistCompleteEvent, accessibilityComponent);
        AdEvent adBreakStartEvent = AdEvent.AD_BREAK_START;
        adSlot0.addListener(adBreakStartEvent, accessibilityComponent);
        AdEvent adBreakEndEvent = AdEvent.AD_BREAK_END;
        adSlot0.addListener(adBreakEndEvent, accessibilityComponent);
        accessibilityCastSlot.addListener(CastEvent.CAST, accessibilityComponent);

        // The hub collects both viewability listeners, primary and secondary.
        hub.viewabilitySlots.add(screenListener0);
        hub.viewabilitySlots.add(screenListener1);

        ObservableStateHolder stateHolder = new ObservableStateHolder();
        (stateHolder.uiState = new c0_2<>()).p(UiState.UNSET);
        GeneralEvent setupErrorEvent = GeneralEvent.SETUP_ERROR;
        EventSlot generalEvents = generalSlot0;
        generalEvents.addListener(setupErrorEvent, stateHolder);
        GeneralEvent setupEvent = GeneralEvent.SETUP;
        generalEvents.addListener(setupEvent, stateHolder);
        // The same event constants are reused, so the state holder and the accessibility component
        // react to identical playback events.
        playbackSlot0.addListener(errorEvent, stateHolder);
        playbackSlot0.addListener(playEvent, stateHolder);
        playbackSlot0.addListener(pauseEvent, stateHolder);
        playbackSlot0.addListener(idleEvent, stateHolder);
        playbackSlot0.addListener(PlaybackEvent.BUFFER, stateHolder);
        PlaylistEvent playlistItemEvent = PlaylistEvent.PLAYLIST_ITEM;
        playlistSlot0.addListener(playlistItemEvent, stateHolder);
        playlistSlot0.addListener(playlistCompleteEvent, stateHolder);
        adSlot0.addListener(adBreakStartEvent, stateHolder);
        adSlot0.addListener(adBreakEndEvent, stateHolder);

        // The same object as playlistSlot0, reached through the bundle.
        EventSlot playlistEvents = primarySlots.playlistSlot;
        ContextState contextState = new ContextState();
        contextState.entries = new HashMap<>();
        contextState.items = new ArrayList<>();
        contextState.taskQueue = new TaskQueue();
        contextState.context = context;
        // Only playlist-item events reach the context state, and only through the primary slot.
        playlistEvents.addListener(playlistItemEvent, contextState);

        com.android.volley.r_2 requestQueue = VolleyHelper.newRequestQueue(context);
        EventSlot adsPlaylistEvents = primarySlots.playlistSlot;
        PlaybackSettings playbackSettings = new PlaybackSettings();
        AdsState adsState = new AdsState();
        adsState.itemLiveData = new c0_2<>();
        adsState.timeLiveData = new c0_2<>();
        adsState.seekLiveData = new c0_2<>();
        adsState.requestQueue = requestQueue;
        adsState.playbackSettings = playbackSettings;
        adsPlaylistEvents.addListener(playlistItemEvent, adsState);
        seekSlot0.addListener(SeekEvent.TIME, adsState);
        seekSlot0.addListener(SeekEvent.SEEK, adsState);
        generalEvents.addListener(setupEvent, adsState);
        // Started only after its playlist-item, time, seek and setup listeners are registered.
        adsState.start();

        // Uses the cast session manager when a cast context exists. Otherwise the value is null.
        SessionManager activeSessionManager = castContext != null ? castContext.getSessionManager() : sessionManager;

        PlayerBinding playerBinding = new PlayerBinding();
        HashMap controlsMap = playerBinding.controlsMap = new HashMap<>();
        playerBinding.stateHolder = stateHolder;
        playerBinding.primarySlots = primarySlots;
        playerBinding.secondarySlots = secondarySlots;
        playerBinding.components = components;
        playerBinding.handler = mainHandler;
        playerBinding.accessibility = accessibilityComponent;
        playerBinding.listeners = listeners;
        playerBinding.sessionManager = activeSessionManager;
        playerBinding.handlerBinding = handlerBinding;
        playerBinding.adsState = adsState;
        // Added before the PlaybackController exists, so it is notified after controllerBinding
        // and before defaultListener.
        listeners.add(playerBinding);
        playerBinding.contextState = contextState;
        playerBinding.mediaRouter = mediaRouter;
        // Posted rather than run inline, so the binding runs after getPlayer returns and after
        // player is assigned. On this handler the order is: this task, then ViewSetupTask, then
        // the listener notifications.
        mainHandler.post(new BindingTask(playerBinding, 4));

        ComponentController componentController = new ComponentController();
        componentController.binding = playerBinding;
        componentController.handler = mainHandler;
        DisplayHelper displayHelper = new DisplayHelper();
        componentController.controlsBinder = new ControlsBinder(controlsContainer, controlsMap, displayHelper,
                lifecycleOwner);

        // The surface binder gets one pip slot from each side: the primary at index 0 and the
        // secondary at index 1.
        PipEventSlot[] pipSlotPair = new PipEventSlot[2];
        pipSlotPair[0] = primarySlots.pipSlot;
        PipEventSlot pipSlot = pipSlotPair[1] = pipSlot1;
        new Rational(42, 100);
        new Rational(23, 10);

        PlaybackHandler surfacePlaybackHandler = eventRouter.playbackHandler;
        AdEventSlot surfaceAdSlot = primarySlots.adSlot;
        Lifecycle surfaceLifecycle = lifecycleOwner.getLifecycle();
        // Stored in components before the PlaybackController is built, because the controller
        // receives components too.
        SurfaceBinder surfaceBinder = components.surfaceBinder = new SurfaceBinder(components, playerBinding,
                configHolder, surfacePlaybackHandler, playbackSlot1, surfaceAdSlot, pipSlotPair, this,
                surfaceLifecycle);

        EventDispatcher dispatcher = builder.dispatcher;
        ProviderBinding providerBinding = new ProviderBinding();
        providerBinding.dispatcher = dispatcher;
        // Links the provider binding and the dispatcher both ways: the binding holds the
        // dispatcher, and the dispatcher notifies the binding.
        dispatcher.addListener(providerBinding);

        Lifecycle controllerLifecycle = lifecycleOwner.getLifecycle();
        PlaybackHandler routerPlaybackHandler = eventRouter.playbackHandler;
        ScreenListener viewabilitySlot = primarySlots.viewabilitySlot;
        // The controller receives every index-1 slot, plus the primary viewability slot and the
        // router's playback handler.
        PlaybackController created = new PlaybackController(controllerLifecycle, mainHandler, components,
                weakListenerRegistry, configHolder, posterHolder, controllerBinding, callbackSet, readyCallbacks,
                exoPlayerSettings, nameHolder, providerFactory, hub, routerPlaybackHandler, viewabilitySlot,
                playbackSlot1, adSlot1, audioSlot1, bufferSlot1, captionsSlot1, controlsSlot1, metadataSlot1,
                playlistSlot1, qualitySlot1, relatedSlot1, sharingSlot1, pipSlot, seekSlot1, screenListener1,
                volumeSlot1, generalSlot1, resizeSlot1, castSlot1, playerBinding, componentController, surfaceBinder,
                providerBinding);
        // Added after the controller is built, so it is the last of the listeners added here to be
        // notified.
        listeners.add(defaultListener);

        // Queued after the BindingTask and before every ListenerTask. The poster and view setup
        // are therefore done before any listener hears of the new player.
        mainHandler.post(new ViewSetupTask(posterHolder, this, context, lifecycleOwner));

        // Every registered listener is notified of the new player on the main thread
        for (PlayerApi.PlayerListener listener : (ArrayList<PlayerApi.PlayerListener>) listeners) {
            // Null entries in the shared list are skipped rather than posted.
            if (listener != null) {
                mainHandler.post(new ListenerTask(2, listener, created));
            }
        }

        // Assigned before any posted task can run, because they all wait for this method to return
        // on the same thread.
        this.player = created;
        return created;
    }
}
