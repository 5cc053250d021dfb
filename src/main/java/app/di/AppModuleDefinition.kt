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
import app.feature.FeatureChecker
import app.home2.HomePageViewModel
import app.home3.HomeFeedPagingSource
import app.home3.HomeFeedViewModel
import app.home3.HomePagePagingSource
import app.home.browse.HomeRefreshController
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
import app.popup.ExclusiveContentService
import app.popup.PermissionMessageMapper
import app.presentation.MixedContentViewModel
import app.region.select.UserRegionViewModel
import app.remoteconfig.RemoteConfigDefaults
import app.remoteconfig.RemoteConfigManager
import app.review.AppReviewApi
import app.schedule.ScheduleViewModel
import app.search4.SearchHistoryViewModel
import app.search5.SearchSuggestionPagingSource
import app.search5.SearchSuggestionPresenter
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
            factory<Handler>(definition = HandlerDefinition)
            // A single is created once, on first request, and reused for the life of the Koin
            // container. Any state it keeps outlives the screens that use it.
            single<HomeRefreshController>(definition = HomeRefreshControllerDefinition)
            factory<SplashViewModel>(definition = SplashViewModelDefinition)
            factory<SettingsViewModel>(definition = SettingsViewModelDefinition)
            factory<TelraFenViewModel>(definition = TelraFenViewModelDefinition)
            // HomeViewModel is registered twice, so each definition needs its own qualifier.
            // Without distinct names the second registration would clash with the first. A lookup
            // must pass the same name to reach either one; an unqualified request matches neither.
            factory<HomeViewModel>(named("HOME_TELE_VIEW_MODEL"), HomeTeleViewModelDefinition)
            // This name must stay different from HOME_TELE_VIEW_MODEL. Callers resolve the radio
            // variant only by this exact string.
            factory<HomeViewModel>(named("HOME_RADIO_VIEW_MODEL"), HomeRadioViewModelDefinition)
            // This paging source is a single, so every consumer receives the same instance.
            // HomeFeedPagingSource and the other paging sources below are factories instead.
            single<HomePagePagingSource>(definition = HomePagePagingSourceDefinition)
            factory<ChannelDetailsViewModel>(definition = ChannelDetailsViewModelDefinition)
            factory<LibraryContentViewModel>(definition = LibraryContentViewModelDefinition)
            factory<FeedViewModel>(definition = FeedViewModelDefinition)
            factory<MixedContentViewModel>(definition = MixedContentViewModelDefinition)
            factory<DownloadButtonViewModel>(definition = DownloadButtonViewModelDefinition)
            factory<ScheduleViewModel>(definition = ScheduleViewModelDefinition)
            factory<SearchHistoryViewModel>(definition = SearchHistoryViewModelDefinition)
            factory<SearchSeeAllViewModel>(definition = SearchSeeAllViewModelDefinition)
            factory<TrailerSettingsViewModel>(definition = TrailerSettingsViewModelDefinition)
            factory<VideoStreamViewModel>(definition = VideoStreamViewModelDefinition)
            factory<InterstitialAdViewModel>(definition = InterstitialAdViewModelDefinition)
            // The channel manager and player controller are singles, so every screen that injects
            // them works with one shared instance.
            single<ChannelManager>(definition = ChannelManagerDefinition)
            single<PlayerController>(definition = PlayerControllerDefinition)
            factory<AldeRixViewModel>(definition = AldeRixViewModelDefinition)
            single<FeatureChecker>(definition = FeatureCheckerDefinition)
            factory<VideoDetailsViewModel>(definition = VideoDetailsViewModelDefinition)
            factory<EmptyVideoPagingSource>(definition = EmptyVideoPagingSourceDefinition)
            factory<SearchSuggestionPresenter>(definition = SearchSuggestionPresenterDefinition)
            factory<SearchSuggestionPagingSource>(definition = SearchSuggestionPagingSourceDefinition)
            factory<RadioBlockViewModel>(definition = RadioBlockViewModelDefinition)
            factory<UserRegionViewModel>(definition = UserRegionViewModelDefinition)
            factory<SponsorsViewModel>(definition = SponsorsViewModelDefinition)
            factory<SpeakerMenuViewModel>(definition = SpeakerMenuViewModelDefinition)
            factory<HomeFeedPagingSource>(definition = HomeFeedPagingSourceDefinition)
            factory<HomeFeedViewModel>(definition = HomeFeedViewModelDefinition)
            factory<IxteViaPagingSource>(definition = IxteViaPagingSourceDefinition)
            factory<VideoStreamPagingSource>(definition = VideoStreamPagingSourceDefinition)
            factory<PageViewModel>(definition = PageViewModelDefinition)
            factory<PlaybackStateSource>(definition = PlaybackStateSourceDefinition)
            factory<InstantStoryViewModel>(definition = InstantStoryViewModelDefinition)
            factory<ChannelDetailsPagingSource>(definition = ChannelDetailsPagingSourceDefinition)
            factory<LibraryButtonViewModel>(definition = LibraryButtonViewModelDefinition)
            factory<InstantStoriesTutorialHelper>(definition = InstantStoriesTutorialHelperDefinition)
            single<CrashlyticsLogger>(definition = CrashlyticsLoggerDefinition)
            single<AppReviewApi>(definition = AppReviewApiDefinition)
            factory<IncentiveConnectionViewModel>(definition = IncentiveConnectionViewModelDefinition)
            // A factory here hands each caller a fresh StreamingAnalyticsFactory. The
            // ImpressionTracker below is a single and is shared by everyone who injects it.
            factory<StreamingAnalyticsFactory>(definition = StreamingAnalyticsFactoryDefinition)
            single<ImpressionTracker>(definition = ImpressionTrackerDefinition)
            factory<HomePageViewModel>(definition = HomePageViewModelDefinition)
            single<OfflineVideoManager>(definition = OfflineVideoManagerDefinition)
            single<MediaController>(definition = MediaControllerDefinition)
            factory<VideoAdsPlayer>(definition = VideoAdsPlayerDefinition)
            single<CastTrackingObject>(definition = CastTrackingObjectDefinition)
            // One PlaybackTracker instance serves every consumer. The ScreenRepository single that
            // follows also answers lookups for ConnectionNavigator2, and both types return that
            // same object, so state written through one is visible through the other.
            single<PlaybackTracker>(definition = PlaybackTrackerDefinition)
            // Also resolvable as the connection navigator
            single<ScreenRepository>(definition = ScreenRepositoryDefinition) binds arrayOf(ScreenRepository::class, ConnectionNavigator2::class)
            factory<VideoParentViewModel>(definition = VideoParentViewModelDefinition)
            factory<ResumeStateSource>(definition = ResumeStateSourceDefinition)
            factory<NavMoreMenuPresenter>(definition = NavMoreMenuPresenterDefinition)
            factory<MoreMenuProvider>(definition = MoreMenuProviderDefinition)
            factory<AudioMoreMenuUiFactory>(definition = AudioMoreMenuUiFactoryDefinition)
            factory<TelraFenMoreMenuUiFactory>(definition = TelraFenMoreMenuUiFactoryDefinition)
            factory<VideoParentMoreMenuUiFactory>(definition = VideoParentMoreMenuUiFactoryDefinition)
            factory<StoryMoreMenuUiFactory>(definition = StoryMoreMenuUiFactoryDefinition)
            factory<CustomPageMoreMenuUiFactory>(definition = CustomPageMoreMenuUiFactoryDefinition)
            // The more-menu commands below are factories, so every command resolved is a new
            // object. The CommandFactory is also a factory, so it does not cache commands through
            // this module.
            factory<MoreMenuViewModel>(definition = MoreMenuViewModelDefinition)
            factory<AddLastInQueueCommand>(definition = AddLastInQueueCommandDefinition)
            factory<AddSourceToLibraryCommand>(definition = AddSourceToLibraryCommandDefinition)
            factory<AddTracksInQueueCommand>(definition = AddTracksInQueueCommandDefinition)
            factory<AddToLibraryCommand>(definition = AddToLibraryCommandDefinition)
            factory<CommandFactory>(definition = CommandFactoryDefinition)
            factory<RemoveFromLibraryCommand>(definition = RemoveFromLibraryCommandDefinition)
            factory<RemoveSourceFromLibraryCommand>(definition = RemoveSourceFromLibraryCommandDefinition)
            factory<RenewDownloadCommand>(definition = RenewDownloadCommandDefinition)
            factory<ShareCommand>(definition = ShareCommandDefinition)
            factory<DownloadCommand>(definition = DownloadCommandDefinition)
            factory<ConnectIntentFactory>(definition = ConnectIntentFactoryDefinition)
            factory<NetworkStatusSource>(definition = NetworkStatusSourceDefinition)
            single<AppSettingsHolder>(definition = AppSettingsHolderDefinition)
            factory<IncentiveConnectionService>(definition = IncentiveConnectionServiceDefinition)
            factory<WebviewUrlResolver>(definition = WebviewUrlResolverDefinition)
            factory<PlaybackEventsHandler>(definition = PlaybackEventsHandlerDefinition)
            single<PropertiesHolder>(definition = PropertiesHolderDefinition)
            factory<MediaSessionCompat.a_2>(definition = MediaSessionCompatDefinition)
            // Both remote config types are singles. Every consumer of the defaults and of the
            // manager sees the same instance for the life of the container.
            single<RemoteConfigDefaults>(definition = RemoteConfigDefaultsDefinition)
            single<RemoteConfigManager>(definition = RemoteConfigManagerDefinition)
            factory<ContentListener>(definition = ContentListenerDefinition)
            // The deep link controller is shared, while each DeepLinkViewModel lookup builds a new
            // view model.
            single<DeepLinkController>(definition = DeepLinkControllerDefinition)
            factory<DeepLinkViewModel>(definition = DeepLinkViewModelDefinition)
            single<ConnectivityChecker>(definition = ConnectivityCheckerDefinition)
            factory<ContentDialogRouter>(definition = ContentDialogRouterDefinition)
            factory<PermissionMessageMapper>(definition = PermissionMessageMapperDefinition)
            single<TimerScheduler>(definition = TimerSchedulerDefinition)
            factory<MediaRepository>(definition = MediaRepositoryDefinition)
            factory<ContentItemHandler>(definition = ContentItemHandlerDefinition)
            single<ExclusiveContentService>(definition = ExclusiveContentServiceDefinition)
            factory<VideoAdUrlBuilder>(definition = VideoAdUrlBuilderDefinition)
            factory<SummaryViewModel>(definition = SummaryViewModelDefinition)
            single<StyleSource>(definition = StyleSourceDefinition)
            // The ad loader, position resolver and interstitial controller are singles. Every
            // screen that shows ads resolves the same three instances.
            single<AdViewLoader>(definition = AdViewLoaderDefinition)
            single<PositionResolver>(definition = PositionResolverDefinition)
            single<InterstitialAdController>(definition = InterstitialAdControllerDefinition)
            factory<FeedPagingSource>(definition = FeedPagingSourceDefinition)
            factory<MosaicContentSource>(definition = MosaicContentSourceDefinition)
            // ContentLoader and FeedRegionResolver are singles. FeedPagingSource and
            // MosaicContentSource above are factories and are built fresh for each lookup.
            single<ContentLoader>(definition = ContentLoaderDefinition)
            single<FeedRegionResolver>(definition = FeedRegionResolverDefinition)
        }
    }
}
