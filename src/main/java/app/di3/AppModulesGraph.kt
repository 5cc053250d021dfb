/*
 * Assembles the Koin module the application loads: a private module of definitions, built once
 * when the AppModules object is first used, combined with the module named module through
 * getModule. Each single builds its instance on first request and returns that same instance
 * afterwards, while each factory builds a new one per request. Entries with a named qualifier are
 * found only by a get with the same name, so a mismatched name fails at resolution time, not at
 * registration. Koin resolves dependencies when they are requested, so a definition may depend on
 * one registered below it.
 */
package app.di3

import app.auth.TokenAuthenticator
import app.config.ConfigProvider
import app.connection2.ConnectionExpiryChecker
import app.session.SessionApi
import command.Executable
import okhttp3.Authenticator
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module

/**
 * The app.di3 graph the Application starts: the lambdas of [module] (AppModules.kt) plus the
 * definition objects of this package, registered in the order, with the kinds and the qualifiers,
 * of the compiled registration list in AppModule.kt.
 */
object AppModules {
    /**
     * Held for as long as the AppModules object lives; getModule wraps this same Module on every
     * call rather than rebuilding its definitions.
     */
    private val definitions: Module = module {
        // The .instance entries pass a function value held by the definition object, while the
        // others pass the object itself as the definition function.
        single(definition = ContentOwnerDefinition.instance)
        single(definition = EnvironmentProviderDefinition)
        single(definition = ConnectivityManagerDefinition.instance)
        single(definition = SharedPreferencesDefinition)
        // PreferenceStore: a lambda in AppModules.kt
        single(definition = SingleStorageBinding)
        single(definition = ConnectivityDefinition)
        // AuthService: the compiled list's unqualified factory of the app's session
        factory<SessionApi> { get(named("QUB_CONNECT_AUTH_SERVICE")) }
        // The 401 handler of the API clients: restores the session of QUB_CONNECT_AUTH_SERVICE
        single<Authenticator> {
            // The session comes from the QUB_CONNECT_AUTH_SERVICE qualifier. The flag is false for
            // an empty or whitespace-only guest client id and true otherwise. Because this is a
            // single, the config is read once, when the authenticator is first created.
            TokenAuthenticator(get(named("QUB_CONNECT_AUTH_SERVICE")), get(), get<ConfigProvider>().appVersion.guestClientId.isNotBlank())
        }
        // MainViewModel's shouldDisconnectUseCase: the offline-limit check
        factory<Executable> { ConnectionExpiryChecker(get(), get(), get(), get(), get()) }
        // VideoPlayerParams: no definition in the tree yet
        // ConnectionButtonsViewModel: a lambda in AppModules.kt
        // AccountViewModel: a lambda in AppModules.kt (settings2.AccountSettingsViewModel)
        // ContactUsViewModel: a lambda in AppModules.kt
        // HomeViewModel: app.home3.HomeViewModel, registered in app.di.AppModuleDefinition
        // Availability: a lambda in AppModules.kt
        factory(definition = MainViewModelDefinition.instance)
        // A factory, so every get of the search use case builds a new one and no state kept in it
        // is shared between consumers.
        factory(definition = UniversalSearchUseCaseDefinition.instance)
        single(definition = UniversalBaseUrlDefinition.instance)
        // Qualified factory: only get(named("CONFIG_MOSHI")) reaches it, and each such get builds
        // a new instance.
        factory(named("CONFIG_MOSHI"), definition = ConstantObjectDefinition.instance)
        single(definition = RetrofitServiceDefinition.instance)
        factory(definition = MediaDataSourceFactoryBinding)
        factory(definition = MediaSourceFactoryBinding)
        factory(definition = FactoryServiceWrapperBinding)
        factory(definition = ViewModelSettingsBinding)
        factory(definition = ViewModelAuthBinding)
        factory(definition = ViewModelPlaybackBinding)
        factory(definition = SessionViewModelDefinition)
        factory(definition = ViewModelServiceDefinition)
        // The analytics singles differ only by qualifier, so each consumer must ask for
        // ANALYTICS_SEGMENT, ANALYTICS_SERVICE, ANALYTICS_FIREBASE or ANALYTICS_COMSCORE by name.
        single(named("ANALYTICS_SEGMENT"), definition = ContextTrackerDefinition)
        single(named("ANALYTICS_SERVICE"), definition = AnalyticsListDefinition)
        single(definition = IdentityDefinition)
        single(named("ANALYTICS_FIREBASE"), definition = FirebaseAnalyticsDefinition)
        single(named("BRIGHTCOVE_PLAYER"), definition = AuthenticationDefinition)
        // The lambda hands the scope (this) and the request parameters (it) to
        // PlaybackServiceDefinition, and its result is kept as the JW_PLAYER single.
        single(named("JW_PLAYER"), definition = { PlaybackServiceDefinition(this, it) })
        // LocalPlayerService (RADIO_LOCAL_PLAYER_SERVICE): the local-file player's controller, the
        // app's ExoPlayer adapter (AppModules.kt)
        single<app.media.player.PlaybackController>(named("RADIO_LOCAL_PLAYER_SERVICE")) { get<app.media.player.PlaybackController>() }
        // ForwardingExoPlayer: a lambda in AppModules.kt
        // ItemDisplayInfo: a lambda in AppModules.kt (PlayerNotificationInfo)
        // ForegroundNotificationService: a lambda in AppModules.kt (PlayerNotificationController)
        // MediaPlayer (RADIO_PODCAST_CAST_PLAYER): a lambda in AppModules.kt (PodcastCastPlayer)
        single(named("RADIO_PODCAST_PLAYER_ROUTER"), definition = RadioPodcastPlayerDefinition.instance)
        // The cast player, the routers and AUDIO_PLAYER are singles, so every consumer asking by
        // one of these names shares one instance.
        single(named("RADIO_LIVE_CAST_PLAYER"), definition = CastPlayerServiceDefinition.instance)
        single(named("RADIO_LIVE_PLAYER_ROUTER"), definition = RadioLivePlayerDefinition.instance)
        single(named("AUDIO_PLAYER"), definition = RadioLocalPlayerDefinition.instance)
        single(named("LIVE_RADIO_PLAYER"), definition = SingleMediaPlayerBinding)
        single(definition = SingleContentRepositoryBinding)
        single(definition = SingleNetworkClientBinding)
        factory(definition = FactoryConfigBinding)
        single(named("PLAYER_SERVICE"), definition = SinglePlayerRouterBinding)
        single(definition = SingleAppInfoBinding)
        factory(definition = ViewModelCatalogBinding)
        factory(definition = CoroutineFactoryDefinition)
        single(definition = SegmentTrackingDefinition)
        single(named("ANALYTICS_COMSCORE"), definition = ComscoreAnalyticsDefinition)
        single(definition = DeepLinkDefinition)
        factory(definition = ClientFactoryDefinition)
        single(named("PLATFORM_NAME"), definition = AppPlatformNameDefinition)
        single(named("PLATFORM_HEADER_NAME"), definition = AppPlatformDefinition)
        // Same lambda form as JW_PLAYER, but as a factory: every get runs
        // ViewModelDefinition(this, it) again with that request's parameters.
        factory(definition = { ViewModelDefinition(this, it) })
        // AuthUrlBuilder: a lambda in AppModules.kt
        // Initializable: a lambda in AppModules.kt
        // ResponsiveLayout: no definition in the tree yet
        // ImageFormat: no definition in the tree yet
        factory(definition = ImageSourceFactoryDefinition.instance)
        factory(definition = PlaybackServicesFactory.instance)
        factory(definition = AudioRouterFactoryDefinition.instance)
        factory(definition = ConnectAuthFactoryDefinition.instance)
        factory(definition = TabletAwareFactoryDefinition.instance)
        // ContentItemFactory: no definition in the tree yet
        factory(definition = FactoryPlayerServiceBinding)
        factory(definition = FactoryPlaybackBinding)
        factory(definition = FactoryAnalyticsBinding)
        factory(definition = FactoryTrackerBinding)
        factory(definition = FactoryEmptyBinding)
        factory(definition = ServiceFactoryDefinition)
        factory(definition = RepositoryDefinition)
        factory(definition = StepDataFactoryDefinition)
        // The only single among these closing entries; the factories around it build a new value
        // per request.
        single(definition = ThemeProviderDefinition)
        factory(definition = LibrarySectionsDefinition)
        factory(definition = ProfileViewModelDefinition)
        factory(definition = OfferFactoryDefinition)
        // The parameters are forwarded again, so values a caller passes with parametersOf reach
        // FactoryDefinition on each request.
        factory(definition = { FactoryDefinition(this, it) })
    }

    /**
     * Creates a new Module on each call that includes module and definitions, so two calls give
     * two wrappers over the same definitions.
     */
    fun getModule(): Module = module { includes(module, definitions) }
}
