package search

import app.content.mapper.MixedContentItemUiStateFactory
import app.navigation2.ScreenRepository
import app.search2.SearchViewModel
import app.search6.SearchSource
import app.multicontent.state.CardItemUiState
import com.sydarix.qub.common.media.dto.AudioDto
import com.sydarix.qub.common.media.dto.StoryDto
import com.sydarix.qub.common.media.dto.TelraFenDto
import com.sydarix.qub.common.media.dto.VideoDto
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
) : SearchViewModel(searchSource, contentSource, screenRepository, factory, eventService) {

    /** Cards of the audio shows (podcasts) among the current results. */
    val audioShows: List<CardItemUiState> get() = getItemsOfType(TelraFenDto::class.java).filterNotNull()

    /** Cards of the audio episodes among the current results. */
    val audio: List<CardItemUiState> get() = getItemsOfType(AudioDto::class.java).filterNotNull()

    /** Cards of the stories (articles) among the current results. */
    val stories: List<CardItemUiState> get() = getItemsOfType(StoryDto::class.java).filterNotNull()

    /** Cards of the videos among the current results. */
    val videos: List<CardItemUiState> get() = getItemsOfType(VideoDto::class.java).filterNotNull()
}
