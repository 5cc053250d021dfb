package app.search5

import advertisement.PositionResolver
import app.config.ConfigProvider
import app.moremenu.command.ShareCommand
import app.multicontent.MultiContentViewModel
import app.time.Clock
import content4.ContentLazyLoader
import multicontent.ContentItemHandler

/**
 * The rows of the search suggestions page, paged by [SearchSuggestionPagingSource], with the
 * lazy loading, item info, share and ad positions of the other content screens.
 */
class SearchSuggestionPresenter(
    searchSuggestionPagingSource: SearchSuggestionPagingSource,
    lazyLoadContentUseCase: ContentLazyLoader,
    getCompleteInfoService: ContentItemHandler,
    configService: ConfigProvider,
    shareCommand: ShareCommand,
    clock: Clock,
    advertisementPositionResolver: PositionResolver,
) : MultiContentViewModel(
    lazyLoadContentUseCase = lazyLoadContentUseCase,
    pagingSource = searchSuggestionPagingSource,
    getCompleteInfoService = getCompleteInfoService,
    configService = configService,
    shareCommand = shareCommand,
    clock = clock,
    advertisementPositionResolver = advertisementPositionResolver,
)
