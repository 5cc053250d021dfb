package search

import app.content.mapper.MixedContentItemUiStateFactory
import app.navigation2.ScreenRepository
import app.search2.SearchViewModel
import app.search6.SearchSource
import com.sydarix.qub.common.media.dto.library.ContentDto
import store.ContentStore
import tracking.AnalyticsEventService

/**
 * The app's universal search: [SearchViewModel] over the universal search source, with the search
 * event sent to the analytics.
 */
class UniversalSearchUseCase(
    searchSource: SearchSource<List<ContentDto>>,
    contentSource: ContentStore,
    screenRepository: ScreenRepository,
    eventService: AnalyticsEventService,
    factory: MixedContentItemUiStateFactory,
) : SearchViewModel(searchSource, contentSource, screenRepository, factory, eventService)
