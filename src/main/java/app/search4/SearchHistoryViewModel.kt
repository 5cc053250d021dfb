/*
 * Turns the contents held by a ContentStore into card states for the search history list.
 */
package app.search4

import app.content.mapper.MixedContentItemUiStateFactory
import app.multicontent.state.CardItemUiState
import com.sydarix.qub.toolbox.BaseViewModel
import com.sydarix.qub.toolbox.seeAll.SeeAllMode
import store.ContentStore

class SearchHistoryViewModel(
    private val searchStateService: ContentStore,
    private val mixedContentItemUiStateFactory: MixedContentItemUiStateFactory
) : BaseViewModel() {

    /**
     * Maps each stored content one-to-one, in the store's order, using SEARCH_HISTORIC mode and
     * the caller's tracking source; an empty store yields an empty list.
     */
    fun buildHistoricItems(trackingSourceType: String): List<CardItemUiState> {
        return searchStateService.getContents().map {
            mixedContentItemUiStateFactory.create(it, SeeAllMode.SEARCH_HISTORIC, trackingSourceType = trackingSourceType)
        }
    }
}
