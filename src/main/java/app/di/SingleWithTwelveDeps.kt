package app.di

import multicontent.ContentItemHandler
import app.config.ConfigProvider
import app.home3.HomePagePagingSource
import app.home3.HomeViewModel
import app.home.browse.HomeBrowseRepository
import app.home.browse.HomeRefreshController
import app.time.Clock
import app.prefs.PreferenceStore
import app.moremenu.command.ShareCommand
import app.home3.HomePageViewModel
import advertisement.PositionResolver
import tracking.AnalyticsEventService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import content4.ContentLazyLoader

internal object SingleWithTwelveDeps : Function2<Scope, ParametersHolder, HomeViewModel> {
    /**
     * Arguments resolve in written order, so the first missing definition throws before later ones
     * are looked up. childrenViewModels holds exactly two entries, tele then radio, in a fixed-size list from
     * asList; both come from qualified definitions, as does analyticsEventService.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): HomeViewModel = HomeViewModel(
        homePagePagingSource = scope.get<HomePagePagingSource>(null, null),
        // qualified dependencies are resolved under named qualifiers
        analyticsEventService = scope.get<AnalyticsEventService>(named("ANALYTICS_EVENT_SERVICE"), null),
        getCompleteInfoService = scope.get<ContentItemHandler>(null, null),
        lazyLoadContentUseCase = scope.get<ContentLazyLoader>(null, null),
        childrenViewModels = arrayOf<HomePageViewModel>(scope.get<HomePageViewModel>(named("HOME_TELE_VIEW_MODEL"), null), scope.get<HomePageViewModel>(named("HOME_RADIO_VIEW_MODEL"), null)).asList(),
        browseStateService = scope.get<HomeBrowseRepository>(null, null),
        refreshStateService = scope.get<HomeRefreshController>(null, null),
        shareCommand = scope.get<ShareCommand>(null, null),
        clock = scope.get<Clock>(null, null),
        configService = scope.get<ConfigProvider>(null, null),
        advertisementPositionResolver = scope.get<PositionResolver>(null, null),
        propertiesService = scope.get<PreferenceStore>(null, null)
    )
}
