/*
 * Runs a text search through a search source and publishes the outcome as LiveData for the UI. It
 * also records opened content in a store and maps results to card UI states. search() trims the
 * query, sets the inherited loading flag and launches a coroutine in viewModelScope. The response
 * then goes to errors, to the searching flag or to contentResults. getItemsOfType reads the last
 * delivered contentResults, so it returns an empty list until a search with results has been
 * delivered. Analytics are sent on every search call, even for a blank query.
 */
package app.search2

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import tracking.AnalyticsEventService
import app.content.mapper.MixedContentItemUiStateFactory
import markers.ContentScreenMarker
import app.multicontent.state.CardItemUiState
import app.navigation2.ScreenRepository
import app.search6.SearchSource
import com.sydarix.qub.common.Status
import com.sydarix.qub.common.analytics.AnalyticsConstants
import com.sydarix.qub.common.media.dto.library.ContentDto
import com.sydarix.qub.toolbox.BaseViewModel
import com.sydarix.qub.toolbox.Event2
import kotlinx.coroutines.launch
import store.ContentStore

@ContentScreenMarker
open class SearchViewModel :
    BaseViewModel {
    private val searchUseCase: SearchSource<List<ContentDto>>
    private val searchStateService: ContentStore
    private val contentItemUiStateFactory: MixedContentItemUiStateFactory
    private val analyticsEventService: AnalyticsEventService?

    constructor(
        searchUseCase: SearchSource<List<ContentDto>>,
        searchStateService: ContentStore,
        qubNavigationService: ScreenRepository,
        mixedContentItemUiStateFactory: MixedContentItemUiStateFactory,
        analyticsEventService: AnalyticsEventService?
    ) : super(qubNavigationService = qubNavigationService) {
        this.searchUseCase = searchUseCase
        this.contentItemUiStateFactory = mixedContentItemUiStateFactory
        this.searchStateService = searchStateService
        this.analyticsEventService = analyticsEventService
    }

    private fun flushAnalytics() {
        analyticsEventService?.onSearch()
    }

    val query = MutableLiveData<String>()
    val inputQuery: MutableLiveData<String?> = MutableLiveData()
    val contentResults: MutableLiveData<List<ContentDto?>?> = MutableLiveData()
    val searching: MutableLiveData<Boolean> = MutableLiveData()

    /**
     * Reads the store that addRecentContent writes to, which is separate from the search results
     * held in contentResults.
     */
    val currentResults: List<ContentDto>
        get() = searchStateService.getContents()

    /**
     * inputQuery keeps the raw text and query only the trimmed text. A null or blank input such as
     * "   " trims to null or "" and launches nothing, but still reaches flushAnalytics.
     */
    fun search(query: String?) {
        inputQuery.value = query
        val trimmedQuery = query?.trim()

        if (!trimmedQuery.isNullOrEmpty()) {
            loading.value = true
            this@SearchViewModel.query.value = trimmedQuery
            viewModelScope.launch {
                val searchResponse = searchUseCase.search(trimmedQuery)
                loading.value = false
                // loading is cleared before branching. On error only the exception, if present, is
                // wrapped in an Event2, and contentResults and searching keep their previous
                // values.
                if (searchResponse.status == Status.ERROR) {
                    searchResponse.exception?.let { errors.setValue(Event2(it)) }
                } else if (searchUseCase.isEmpty(searchResponse.data)) {
                    // searching becomes true when the source reports the data as empty;
                    // contentResults is left unchanged in that case.
                    searching.setValue(true)
                } else {
                    searching.setValue(false)
                    // postValue hands the list to the main thread later, so contentResults.value
                    // may still hold the previous list right after this line.
                    contentResults.postValue(searchResponse.data)
                }
            }
        }

        flushAnalytics()
    }

    fun addRecentContent(contentDto: ContentDto) {
        searchStateService.addContent(contentDto)
    }

    fun mapToUiState(contentDto: ContentDto): CardItemUiState {
        // The play session and carousel flag keep the factory's defaults.
        return contentItemUiStateFactory.create(
            contentDto = contentDto,
            trackingSourceType = AnalyticsConstants.TrackingSourceType.SOURCE_TYPE_SEARCH.value
        )
    }

    /**
     * filterIsInstance keeps only non-null elements of the given class. For example, results [A1,
     * null, B1] with A's class yield one card for A1.
     */
    fun <T : ContentDto> getItemsOfType(type: Class<T>): List<CardItemUiState?> {
        val results = contentResults.getValue()
        if (results != null) {
            return results.filterIsInstance(type).map { contentDto: T ->
                this.mapToUiState(
                    contentDto
                )
            }
        }
        return emptyList<CardItemUiState?>()
    }
}
