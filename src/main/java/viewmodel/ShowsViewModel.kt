/*
 * Feeds the shows tab through the shared MultiContentViewModel. fetchShows re-initializes the
 * mosaic paging source with this model's live data and the current shows slug, then asks the base
 * class to reload it. The slug is read from the remote config on every access, and the same slug
 * serves as fallbackSlug.
 */
package viewmodel

import advertisement.PositionResolver
import app.config.ConfigProvider
import app.home.browse.HomeBrowseRepository
import app.home.browse.HomeRefreshController
import app.moremenu.command.ShareCommand
import app.multicontent.MultiContentViewModel
import app.popup.ExclusiveContentService
import app.time.Clock
import content4.ContentLazyLoader
import multicontent.ContentItemHandler
import pagecontent.MosaicContentSource

/**
 * The shows tab: the multi content page whose slug the remote config gives as `showsSlug`, paged
 * like any other page.
 */
class ShowsViewModel(
    private val showsPagingSource: MosaicContentSource,
    getCompleteInfoService: ContentItemHandler,
    lazyLoadContentUseCase: ContentLazyLoader,
    exclusiveContentDialogService: ExclusiveContentService,
    browseStateService: HomeBrowseRepository,
    refreshStateService: HomeRefreshController,
    shareCommand: ShareCommand,
    clock: Clock,
    private val configService: ConfigProvider,
    advertisementPositionResolver: PositionResolver,
) : MultiContentViewModel(
    lazyLoadContentUseCase,
    showsPagingSource,
    getCompleteInfoService,
    configService,
    exclusiveContentDialogService,
    browseStateService,
    refreshStateService,
    shareCommand = shareCommand,
    clock = clock,
    advertisementPositionResolver = advertisementPositionResolver
) {

    private val showsSlug: String
        get() = configService.remoteConfig.showsSlug

    override val fallbackSlug: String
        get() = showsSlug

    /**
     * Loads the shows page. [isRefresh] asks for fresh data; after the first fetch the pages
     * already loaded are kept unless a refresh is asked.
     */
    fun fetchShows(isRefresh: Boolean, isFirstFetch: Boolean) {
        // Initialization runs on every fetch, so a slug changed in the remote config is used by
        // the next fetch.
        showsPagingSource.initialize(
            selectedContentState = selectedContentState,
            contentLiveData = contentLiveData,
            loadingLiveData = loadingLiveData,
            contentViewModel = this,
            slug = showsSlug
        )
        // The third argument is true for every fetch after the first.
        updatePagingSource(showsPagingSource, isRefresh, !isFirstFetch)
        // Refresh is turned off after each fetch request.
        refreshEnabledState.postValue(false)
    }
}
