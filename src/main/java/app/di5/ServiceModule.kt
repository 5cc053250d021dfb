package app.di5

import org.koin.core.module.Module
import org.koin.core.qualifier.named

/**
 * The network services of this package: the interceptors and one Retrofit client per back end,
 * each bound under the qualifier its consumers ask for (see `app/network3/RetrofitProvider.kt`).
 * Used as the declaration of [AppModule.module].
 */
class ServiceModule private constructor() : (Module) -> Unit {
    override fun invoke(module: Module) {
        with(module) {
            single(named("TOKEN_INTERCEPTOR"), definition = AuthInterceptorDefinition)
            single(named("APIKEY_INTERCEPTOR"), definition = InterceptorFactory)
            single(named("ACCOUNT_PROFILE_ID_INTERCEPTOR"), definition = InterceptorDefinition)
            single(definition = ClockSingleton)
            // qubMobile
            single(named("QUB_MOBILE_RETROFIT_V2"), definition = QuaternaryApiClientDefinition)
            // qubCDS
            single(named("QUB_CDS_RETROFIT"), definition = SecondaryApiServiceDefinition)
            single(definition = ChannelScheduleApiDefinition)
            // qubSearch
            single(definition = SearchApiDefinition)
            // qubApi: progression, with the normal and the 2-second playback client
            single(named("QUB_PROGRESS_RETROFIT"), definition = NetworkClientSingleton)
            single(named("QUB_PROGRESS_RETROFIT_2_SECONDS_TIMEOUT"), definition = PrimaryApiServiceDefinition)
            // user / userPreferences
            single(named("USER_RETROFIT"), definition = NetworkClientFactory)
            single(named("USER_PREFERENCES_RETROFIT"), definition = ApiRetrofitFactory)
            // realEstate
            single(definition = ApiClientDefinition)
            single(definition = RealEstateRetrofitSingleton)
            // The other definitions of this package, under the qualifier their consumers ask for
            factory(definition = AccountProfilesFactory)
            single(definition = ActiveSpeakerItemDefinition)
            single(named("ANALYTICS_EVENT_SERVICE"), definition = AnalyticsDefinition)
            single(definition = AnalyticsEventSingleton)
            single(definition = AnalyticsTrackerDefinition)
            single(definition = ApiServiceProvider)
            single(definition = AppVersionSuggestionStoreDefinition)
            factory(definition = AuthApiCoreFactory)
            single(definition = AuthApiFactoryDefinition)
            single(definition = AuthApiRepositoryFactoryDefinition)
            factory(definition = AuthApiStorageFactory)
            factory(definition = AuthApiWrapperFactory)
            factory(definition = AuthLinkFactory)
            factory(definition = BluetoothA2dpHelperFactory)
            single(named("QUB_NETWORK_CHANNEL_SCHEDULE_MOSHI"), definition = ChannelScheduleMoshiProviderDefinition)
            single(definition = ConcurrentPlaybackRetrofitDefinition)
            factory(definition = ConcurrentPlaybackWrapperFactory)
            single(named("RELATIVE_DEEP_LINK_FILTER"), definition = ConfigurationFactoryDefinition)
            single(definition = ConnectAuthDefinition)
            single(definition = ConnectAuthServiceDefinition)
            factory(definition = ConnectAuthServiceFactory)
            single(definition = ConnectAuthServiceSingleton)
            factory(definition = ConnectivityFactory)
            single(definition = ConnectivityNetworkSingleton)
            factory(definition = ContentListFactory)
            single(definition = ContentListMapperDefinition)
            single(named("QUB_CDS_NETWORK_MOSHI"), definition = ContentMoshiProviderDefinition)
            factory(definition = ContentSinkFactory)
            factory(definition = ContextAwareFactory)
            factory(definition = DeepLinkRouterFactory)
            single(definition = DownloadRepositoryDefinition)
            single(definition = EmptyDefaultSingleton)
            factory(definition = EmptyFactory)
            single(definition = EmptyFactoryDefinition)
            single(definition = EmptySingletonDefinition)
            factory(definition = EntityDetailsFactory)
            factory(definition = FavoriteStatusFactory)
            single(definition = FeedProviderDefinition)
            single(definition = HomeBrowseRepositoryDefinition)
            single(definition = HookProvider)
            factory(named("WEB_DEEP_LINK_FILTER"), definition = LinkDeepLinkFilterFactory)
            single(definition = ListenerProvider)
            single(definition = MainHandlerProvider)
            factory(definition = MessageBusFactory)
            single(definition = MetadataProvider)
            single(definition = MobileRetrofitWrapperDefinition)
            single(named("QUB_SEARCH_MOSHI"), definition = MoshiConfigDefinition)
            single(named("QUB_NETWORK_MOSHI"), definition = MoshiFactoryDefinition)
            single(named("SIMPLE_MOSHI"), definition = NullProvider)
            factory(definition = OwnedContentFactory)
            single(definition = PlaybackAuthFactoryDefinition)
            single(named("NEWSLETTER_DEEP_LINK_FILTER"), definition = PlaybackServiceFactoryDefinition)
            single(named("PLAYER_ANALYTICS"), definition = PlayerAnalyticsDefinition)
            single(named("AUDIO_PLAYER_ANALYTICS"), definition = AnalyticsServiceDefinition)
            single(named("VIDEO_PLAYER_ANALYTICS"), definition = ProgressAnalyticsDefinition)
            single(definition = PlayerSessionDefinition)
            factory(definition = PreferenceTaskFactory)
            single(definition = PrimaryApiClientDefinition)
            single(definition = ProfileServiceDefinition)
            factory(definition = ProgressionUseCaseFactory)
            single(definition = RecommendationsByTypeProviderDefinition)
            single(definition = RecommendationsRepositoryDefinition)
            single(definition = ReferenceEntitiesDefinition)
            single(definition = RemoteDataSourceDefinition)
            single(definition = RepositoryFactoryProvider)
            factory(definition = ResourceRepositoryFactory)
            single(named("QUB_DEEP_LINK_FILTER"), definition = RetrofitServiceFactoryDefinition)
            factory(definition = ServiceBundleFactory)
            single(definition = ServiceSingletonDefinition)
            factory(definition = SessionManagerFactory)
            single(definition = SlugServiceSingleton)
            single(definition = SpeakerItemFactoryDefinition)
            single(definition = TimeoutServiceProvider)
            factory(definition = TokenFactory)
            single(definition = TypologyRepositoryDefinition)
            single(named("QUB_UNIVERSAL_SEARCH_USECASE"), definition = UniversalSearchDefinition)
            factory(definition = UserRegionUpdaterFactory)
            single(definition = UserRepositoryDefinition)
            single(definition = VersionStatusDefinition)
            factory(definition = VideoCacheFactory)
            single(definition = WrapperFactoryDefinition)
            single(named("QUB_PROGRESS_SERVICE"), definition = RetrofitProgressProvider)
            single(named("QUB_PROGRESS_SERVICE_2_SECONDS_TIMEOUT"), definition = RetrofitTimeoutProvider)
            single(named("QUB_MOBILE_RETROFIT_V1"), definition = SecondaryApiClientDefinition)
            single(definition = ContentListDefinition)
            single(definition = ContentRepositoryDefinition)
            single(definition = LoginRepositoryDefinition)
            single(definition = SessionManagerDefinition)
            single(definition = UserPreferencesDefinition)
            single(definition = ProfileDefinition)
            single(definition = PlayerSharedViewModelDefinition)
            single(definition = StartupTaskDefinition)
        }
    }

    companion object {
        @JvmField
        val instance = ServiceModule()
    }
}
