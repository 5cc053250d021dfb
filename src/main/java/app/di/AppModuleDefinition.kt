package app.di

import ads.video.VideoAdUrlBuilder
import ads2.AdViewLoader
import advertisement.PositionResolver
import analytics.ImpressionTracker
import analytics.StreamingAnalyticsFactory
import analytics.comscore.PlaybackTracker
import android.os.Handler
import android.support.v4.media.session.MediaSessionCompat
import android.widget.MediaController
import app.telrafen.TelraFenViewModel
import app.channel.ChannelDetailsPagingSource
import app.channel.ChannelDetailsViewModel
import app.channels.ChannelManager
import app.connection3.ConnectIntentFactory
import app.connection3.ConnectionNavigator2
import app.content.ContentListener
import app.dialog.ContentDialogRouter
import app.download3.DownloadButtonViewModel
import app.download3.DownloadStateService
import app.content.mapper.MixedContentItemUiStateFactory
import com.sydarix.qub.common.media.dto.library.ContentListTypeEnum
import mapper.ItemStateResolver
import app.feature.FeatureChecker
import app.home2.HomePageViewModel
import app.home3.HomeFeedPagingSource
import app.home3.HomeFeedViewModel
import app.home3.HomePagePagingSource
import app.home.browse.HomeRefreshController
import app.home3.HomePageViewModel as FamilyHomePageViewModel
import app.home3.HomeViewModel
import app.incentive.IncentiveConnectionService
import app.incentive.IncentiveConnectionViewModel
import app.library2.LibraryButtonViewModel
import app.library2.LibraryContentViewModel
import app.ixtevia.IxteViaPagingSource
import app.ixtevia.TrailerSettingsViewModel
import app.menu.factory.AudioMoreMenuUiFactory
import app.menu.factory.TelraFenMoreMenuUiFactory
import app.menu.factory.CustomPageMoreMenuUiFactory
import app.menu.factory.MoreMenuProvider
import app.menu.factory.StoryMoreMenuUiFactory
import app.menu.factory.VideoParentMoreMenuUiFactory
import app.moremenu.MoreMenuViewModel
import app.moremenu.command.AddLastInQueueCommand
import app.moremenu.command.AddSourceToLibraryCommand
import app.moremenu.command.AddToLibraryCommand
import app.moremenu.command.AddTracksInQueueCommand
import app.moremenu.command.CommandFactory
import app.moremenu.command.DownloadCommand
import app.moremenu.command.RemoveFromLibraryCommand
import app.moremenu.command.RemoveSourceFromLibraryCommand
import app.moremenu.command.RenewDownloadCommand
import app.moremenu.command.ShareCommand
import app.navigation2.ScreenRepository
import app.navmore.NavMoreMenuPresenter
import app.network2.ConnectivityChecker
import app.offline.OfflineVideoManager
import app.player.PlaybackStateSource
import app.player.PlayerController
import app.player2.PlaybackEventsHandler
import app.player7.PlayerSharedViewModel
import app.di5.PlayerSharedViewModelDefinition
import app.popup.ExclusiveContentService
import app.popup.PermissionMessageMapper
import app.presentation.MixedContentViewModel
import app.remoteconfig.RemoteConfigDefaults
import app.remoteconfig.RemoteConfigManager
import app.review.AppReviewApi
import app.schedule.ScheduleViewModel
import app.search4.SearchHistoryViewModel
import app.search5.SearchSuggestionPagingSource
import app.settings.AppSettingsHolder
import app.speakers.SpeakerMenuViewModel
import app.splash.SplashViewModel
import app.summary.SummaryViewModel
import app.summary.color.VideoStreamPagingSource
import app.summary.color.VideoStreamViewModel
import app.time2.TimerScheduler
import app.videoplayer.EmptyVideoPagingSource
import app.videoplayer.VideoDetailsViewModel
import app.viewutils.PropertiesHolder
import app.webview.WebviewUrlResolver
import cardstyle.StyleSource
import com.sydarix.googlecast.CastTrackingObject
import com.sydarix.qub.toolbox.ContentLoader
import com.sydarix.qub.toolbox.ad.interstitial.InterstitialAdViewModel
import com.sydarix.qub.toolbox.ad.video.adVideoPlayer.VideoAdsPlayer
import crashlog.CrashlyticsLogger
import deeplink.DeepLinkController
import deeplink.DeepLinkViewModel
import feed.FeedPagingSource
import feed.FeedViewModel
import feed2.FeedRegionResolver
import interstitial.InterstitialAdController
import media.MediaRepository
import multicontent.ContentItemHandler
import factory.CardItemUiStateFactory
import alderix.AldeRixViewModel
import networkstatus.NetworkStatusSource
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.binds
import pagecontent.MosaicContentSource
import pagecontent.PageViewModel
import radio.RadioBlockViewModel
import search.seeall.SearchSeeAllViewModel
import settings.SettingsViewModel
import sponsors.SponsorsViewModel
import ui.instantstory.InstantStoriesTutorialHelper
import ui.instantstory.InstantStoryViewModel
import video.parent.ResumeStateSource
import video.parent.VideoParentViewModel

/**
 * Implementing (Module) -> Unit lets this object stand in wherever Koin expects a Module.() ->
 * Unit declaration, because Kotlin treats a receiver function type and one taking the receiver as
 * its first parameter as interchangeable.
 */
internal object AppModuleDefinition : (Module) -> Unit {
    override fun invoke(module: Module) {
        // Declaration order here does not control creation order. Koin resolves each definition
        // lazily when it is first requested, so a definition may depend on one declared further
        // down.
        with(module) {
            // A factory builds a new instance on every lookup. Two consumers asking for the same
            // view model type never share state through this module.
            factory<PlayerSharedViewModel>(definition = PlayerSharedViewModelDefinition)
            // Each injection receives its own Handler instance. Nothing is shared between callers
            // through this definition.
            // Handler: registered by app/di/AppModule.kt
            // A single is created once, on first request, and reused for the life of the Koin
            // container. Any state it keeps outlives the screens that use it.
            single<HomeRefreshController>(definition = ConnectionFactoryDef)
            // SplashViewModel: registered by viewModelWithCnAndTiServices (ViewModelWithCnAndTiServices.kt)
            factory<SettingsViewModel>(definition = ViewModelWithOneDep)
            factory<TelraFenViewModel>(definition = SettingsViewModelDef)
            // HomePageViewModel (HomeViewModel's pages) is registered twice, so each needs its own qualifier.
            // Without distinct names the second registration would clash with the first. A lookup
            // must pass the same name to reach either one; an unqualified request matches neither.
            factory<FamilyHomePageViewModel>(named("HOME_TELE_VIEW_MODEL"), HomeTeleViewModelDefinition)
            // This name must stay different from HOME_TELE_VIEW_MODEL. Callers resolve the radio
            // variant only by this exact string.
            factory<FamilyHomePageViewModel>(named("HOME_RADIO_VIEW_MODEL"), HomeRadioViewModelDefinition)
            // The home screen: the two family pages above, one shown at a time.
            factory<HomeViewModel>(definition = SingleWithTwelveDeps)
            // This paging source is a single, so every consumer receives the same instance.
            // HomeFeedPagingSource and the other paging sources below are factories instead.
            // HomePagePagingSource: registered by app/di/AppModule.kt
            factory<ChannelDetailsViewModel>(definition = ViewModelWithNineDeps)
            factory<LibraryContentViewModel>(definition = CatalogViewModelDef)
            // FeedViewModel: registered by feedViewModelModule (FactoryWithAnalyticsEvents.kt)
            factory<MixedContentViewModel>(definition = PlayerViewModelDef)
            factory<DownloadButtonViewModel>(definition = DownloadButtonViewModelDefinition)
            factory<ScheduleViewModel>(definition = ViewModelWithTwoDeps)
            factory<SearchHistoryViewModel>(definition = TokenViewModelDef)
            factory<SearchSeeAllViewModel>(definition = ViewModelWithFourDeps)
            factory<TrailerSettingsViewModel>(definition = TrailerSettingsViewModelDefinition)
            factory<VideoStreamViewModel>(definition = CastPlayerViewModelDef)
            // InterstitialAdViewModel: registered by viewModelWithEnService (ViewModelWithEnService.kt)
            // The channel manager and player controller are singles, so every screen that injects
            // them works with one shared instance.
            single<ChannelManager>(definition = ChannelManagerDefinition)
            // PlayerController: registered by app/di/AppModule.kt
            factory<AldeRixViewModel>(definition = ViewModelWithThreeDeps)
            // FeatureChecker: registered by singleSiService (SingleSiService.kt)
            factory<VideoDetailsViewModel>(definition = CastSessionViewModelDef)
            factory<EmptyVideoPagingSource>(definition = FactoryWithTwoDeps)
            // SearchSuggestionPresenter: registered by singleOrService (SingleOrService.kt)
            factory<SearchSuggestionPagingSource>(definition = FactoryWithLqDeps)
            factory<RadioBlockViewModel>(definition = RadioBlockViewModelDefinition)
            // UserRegionViewModel: registered by app/di/AppModule.kt
            factory<SponsorsViewModel>(definition = SponsorsViewModelDefinition)
            factory<SpeakerMenuViewModel>(definition = QualifiedAuthFactory)
            factory<HomeFeedPagingSource>(definition = PlaybackFactoryDef)
            factory<HomeFeedViewModel>(definition = HomeFeedViewModelDefinition)
            factory<IxteViaPagingSource>(definition = StorageFactoryDef)
            factory<VideoStreamPagingSource>(definition = FactoryWithTwoDepsB)
            // PageViewModel: registered by viewModelWithAnalyticsEvents (ViewModelWithAnalyticsEvents.kt)
            factory<PlaybackStateSource>(definition = PlaybackStateSourceDefinition)
            factory<InstantStoryViewModel>(definition = UserViewModelDef)
            factory<ChannelDetailsPagingSource>(definition = AccountFactoryDef)
            factory<LibraryButtonViewModel>(definition = LibraryButtonViewModelDefinition)
            factory<InstantStoriesTutorialHelper>(definition = SettingsViewModelDef2)
            single<CrashlyticsLogger>(definition = StorageFactoryDef2)
            single<AppReviewApi>(definition = AppReviewApiDefinition)
            factory<IncentiveConnectionViewModel>(definition = ViewModelWithAnalyticsQualifier)
            // A factory here hands each caller a fresh StreamingAnalyticsFactory. The
            // ImpressionTracker below is a single and is shared by everyone who injects it.
            factory<StreamingAnalyticsFactory>(definition = StreamingAnalyticsFactoryDefinition)
            // ImpressionTracker: registered by impressionTrackerModule (FactoryAnalyticsSegment.kt)
            factory<HomePageViewModel>(definition = SessionViewModelDef)
            // OfflineVideoManager: registered by app/di/AppModule.kt
            single<MediaController>(definition = MediaControllerSingleDef)
            factory<VideoAdsPlayer>(definition = VideoAdsPlayerDefinition)
            single<CastTrackingObject>(definition = CastTrackingObjectDefinition)
            // One PlaybackTracker instance serves every consumer. ScreenRepository is registered by
            // singleMnService (SingleMnService.kt); ScreenRepositoryImpl is no ConnectionNavigator2,
            // so the connection navigator is a single of its own.
            single<PlaybackTracker>(definition = PlaybackTrackerDefinition)
            single<ConnectionNavigator2>(definition = ConfigSingleDef2)
            factory<VideoParentViewModel>(definition = ProfileViewModelDef)
            factory<ResumeStateSource>(definition = ResumeStateSourceDefinition)
            factory<NavMoreMenuPresenter>(definition = RepositorySingleDef)
            factory<MoreMenuProvider>(definition = LoginFactoryDef)
            factory<AudioMoreMenuUiFactory>(definition = AuthServiceFactoryDef)
            factory<TelraFenMoreMenuUiFactory>(definition = FactoryWithThreeDeps)
            factory<VideoParentMoreMenuUiFactory>(definition = FactoryWithSiDeps)
            factory<StoryMoreMenuUiFactory>(definition = FactoryWithSiMixedDeps)
            factory<CustomPageMoreMenuUiFactory>(definition = FactoryWithOneDep)
            // The more-menu commands below are factories, so every command resolved is a new
            // object. The CommandFactory is also a factory, so it does not cache commands through
            // this module.
            factory<MoreMenuViewModel>(definition = ViewModelEmpty)
            // AddLastInQueueCommand: registered by addLastInQueueCommandModule (FactoryWithMjService.kt)
            // AddSourceToLibraryCommand: registered by addSourceToLibraryCommandModule (FactoryWithAnalyticsAndAuthClient.kt)
            factory<AddTracksInQueueCommand>(definition = FactoryWithCryptoDeps)
            // AddToLibraryCommand: registered by addToLibraryCommandModule (FactoryWithAnalyticsAndAuth.kt)
            factory<CommandFactory>(definition = ApiFactoryDef)
            factory<RemoveFromLibraryCommand>(definition = AnalyticsFactoryDef)
            factory<RemoveSourceFromLibraryCommand>(definition = SyncFactoryDef)
            factory<RenewDownloadCommand>(definition = RemoteSourceFactoryDef)
            factory<ShareCommand>(definition = CacheFactoryDef)
            // DownloadCommand: registered by downloadCommandModule (FactoryOiGjNjServices.kt)
            // ConnectIntentFactory: registered by connectIntentFactoryModule (FactoryGServiceWrapper.kt)
            factory<NetworkStatusSource>(definition = NetworkStatusSourceDefinition)
            single<AppSettingsHolder>(definition = AppSettingsHolderDefinition)
            factory<IncentiveConnectionService>(definition = SingleWithThreeDeps)
            // WebviewUrlResolver: registered by viewModelWithAuthServices (ViewModelWithAuthServices.kt)
            factory<PlaybackEventsHandler>(definition = PlaybackEventsHandlerDefinition)
            single<PropertiesHolder>(definition = PlaybackSingleDef)
            factory<MediaSessionCompat.Callback>(definition = MediaSessionFactoryDef)
            // Both remote config types are singles. Every consumer of the defaults and of the
            // manager sees the same instance for the life of the container.
            single<RemoteConfigDefaults>(definition = SingleWithoutDeps)
            single<RemoteConfigManager>(definition = ConfigSingleDef)
            factory<ContentListener>(definition = ConnectivityMonitorDef)
            // The deep link controller is shared, while each DeepLinkViewModel lookup builds a new
            // view model.
            single<DeepLinkController>(definition = AuthServiceSingleDef)
            factory<DeepLinkViewModel>(definition = ProfileViewModelDef2)
            single<ConnectivityChecker>(definition = NotificationSingleDef)
            factory<ContentDialogRouter>(definition = ContentDialogRouterDefinition)
            factory<PermissionMessageMapper>(definition = PermissionMessageMapperDefinition)
            single<TimerScheduler>(definition = LoggerFactoryDef)
            factory<MediaRepository>(definition = MediaRepositoryDefinition)
            factory<ContentItemHandler>(definition = FeatureFactoryDef)
            factory<CardItemUiStateFactory> { CardItemUiStateFactory(get()) }
            single<ExclusiveContentService>(definition = ExclusiveContentServiceDefinition)
            // VideoAdUrlBuilder: registered by app/di/AppModule.kt
            factory<SummaryViewModel>(definition = SummaryViewModelDefinition)
            // StyleSource: registered by singleGkService (SingleGkService.kt)
            // The ad loader, position resolver and interstitial controller are singles. Every
            // screen that shows ads resolves the same three instances.
            single<AdViewLoader>(definition = SingleWithAnalyticsDeps)
            single<PositionResolver>(definition = DispatcherFactoryDef)
            // InterstitialAdController: registered by singleContextService (SingleContextService.kt)
            factory<FeedPagingSource>(definition = FactoryWithVendorDeps)
            factory<MosaicContentSource>(definition = RepositoryFactoryDef)
            // The one mosaic item of a theme page: the list's card for its content (mosaic cards get
            // the 2:3 portrait format of a show).
            factory<ItemStateResolver> {
                val cards = get<MixedContentItemUiStateFactory>()
                ItemStateResolver { item, type, _ -> cards.create(contentDto = item, isMosaic = type == ContentListTypeEnum.MOSAIC) }
            }
            factory { DownloadStateService(get(), get(), get()) }
            // ContentLoader and FeedRegionResolver are singles. FeedPagingSource and
            // MosaicContentSource above are factories and are built fresh for each lookup.
            // ContentLoader: registered by app/di/AppModule.kt
            single<FeedRegionResolver>(definition = FeedRegionResolverDefinition)
        }
    }
}
