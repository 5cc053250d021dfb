/*
 * Backs a see-all list of search results. openSeeAll records which search type is shown and pushes
 * a screen event carrying its typology. load must come after it, since load searches by that
 * stored type, maps each returned content item into a card state and publishes the list through
 * items. The loading flag is set for the length of the request, and failures surface as a one-shot
 * error event.
 */
package search.seeall

import androidx.lifecycle.viewModelScope
import com.sydarix.qub.common.Status
import com.sydarix.qub.common.media.SearchTypeItem
import com.sydarix.qub.common.media.dto.library.ContentDto
import com.sydarix.qub.toolbox.BaseViewModel
import com.sydarix.qub.toolbox.Event2
import com.sydarix.qub.toolbox.seeAll.SeeAllMode
import app.search.toSubTypology
import app.search.toTypology
import app.content.mapper.MixedContentItemUiStateFactory
import app.multicontent.state.CardItemUiState
import app.navigation2.Screen
import app.navigation2.ScreenRepository
import app.search6.TypologySearchSource
import store.ContentStore
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class SearchSeeAllViewModel(
    private val typologySearchSource: TypologySearchSource,
    private val searchStateService: ContentStore,
    private val mixedContentItemUiStateFactory: MixedContentItemUiStateFactory,
    qubNavigationService: ScreenRepository,
) : BaseViewModel(qubNavigationService = qubNavigationService) {

    private val itemsState = MutableStateFlow(emptyList<CardItemUiState>())
    val items: StateFlow<List<CardItemUiState>> = itemsState.asStateFlow()

    /**
     * This stays UNKNOWN until openSeeAll sets it, so a load before that searches with whatever
     * typology UNKNOWN maps to.
     */
    private var searchTypeItem: SearchTypeItem = SearchTypeItem.UNKNOWN

    fun openSeeAll(searchTypeItem: SearchTypeItem) {
        this.searchTypeItem = searchTypeItem
        pushScreenEvent(
            screen = Screen(
                name = "QUB_SCREEN_SEARCH_SEE_ALL",
                params = mapOf(
                    "MEDIA_TYPES" to toTypology(searchTypeItem).value,
                ),
            ),
        )
    }

    fun load(query: String, trackingSourceType: String) {
        loading.value = true
        viewModelScope.launch {
            val response = typologySearchSource.searchByTypology(
                query,
                toTypology(searchTypeItem),
                toSubTypology(searchTypeItem),
            )
            when {
                // A successful response with null data falls to the else branch, which posts no
                // error when exception is null and leaves the previous items in place.
                response.status == Status.SUCCESS && response.data != null -> {
                    val cardItems = mutableListOf<CardItemUiState>()

                    val responseData = response.data as List<ContentDto>
                    responseData.onEach {
                        cardItems.add(mixedContentItemUiStateFactory.create(it, SeeAllMode.SEARCH_SEE_ALL, trackingSourceType = trackingSourceType))
                    }
                    // The whole list is replaced rather than appended to, so each load shows only
                    // the latest query's results.
                    itemsState.value = cardItems
                }
                else -> response.exception?.let { errors.value = Event2(it) }
            }
            // Placed after the when block, so loading is cleared after either branch.
            loading.value = false
        }
    }

    fun addContent(contentDto: ContentDto) {
        searchStateService.addContent(contentDto)
    }
}
