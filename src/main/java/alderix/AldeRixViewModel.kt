/*
 * Loads one content list by slug, turns each entry into a card UI state through the factory, and
 * publishes the cards as a read-only state flow. It also records whether every entry is a poster
 * or a feed. loadContent toggles the inherited loading flag around a coroutine and reports
 * failures through the inherited errors holder, while navigateToSeeAll only pushes a see-all
 * screen event carrying the slug, media type and owner.
 */
package alderix

import androidx.lifecycle.viewModelScope

import com.sydarix.qub.common.Status
import com.sydarix.qub.common.media.dto.FeedDto
import com.sydarix.qub.common.media.dto.PosterDto
import com.sydarix.qub.common.media.dto.library.ContentListDto
import com.sydarix.qub.toolbox.BaseViewModel
import com.sydarix.qub.toolbox.Event2
import com.sydarix.qub.toolbox.seeAll.SeeAllMode

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

import app.content.mapper.MixedContentItemUiStateFactory

import app.navigation2.Screen
import app.navigation2.ScreenRepository

import app.multicontent.state.CardItemUiState

import app.network.api.ContentListApi

class AldeRixViewModel(
    private val getEntityDetailsWithProgressionUseCase: ContentListApi,
    private val mixedContentItemUiStateFactory: MixedContentItemUiStateFactory,
    qubNavigationService: ScreenRepository?
) : BaseViewModel(qubNavigationService = qubNavigationService) {

    private val mutableItems = MutableStateFlow<List<CardItemUiState>>(emptyList())
    val items: StateFlow<List<CardItemUiState>> = mutableItems.asStateFlow()

    /**
     * Stays false until a successful load; Kotlin's all returns true for an empty list, so an
     * empty result sets it to true.
     */
    private var onlyPostersOrFeeds = false

    fun isOnlyPostersOrFeeds(): Boolean = onlyPostersOrFeeds

    fun navigateToSeeAll(slug: String, mediaType: String, owner: String) {
        pushScreenEvent(
            Screen(
                "QUB_SCREEN_MULTI_CONTENT_SEE_ALL",
                mapOf("SLUG" to slug, "MEDIA_TYPES" to mediaType, "OWNER" to owner)
            )
        )
    }

    fun loadContent(slug: String, source: String?) {
        loading.postValue(true)
        viewModelScope.launch {
            val commonContentResult =
                getEntityDetailsWithProgressionUseCase.fetchContent<ContentListDto>(slug, 100, 0)
            val contentsList = commonContentResult?.data
            if (commonContentResult?.status == Status.SUCCESS && contentsList != null) {
                onlyPostersOrFeeds =
                    contentsList.contents.all { it is PosterDto || it is FeedDto }
                mutableItems.value =
                    contentsList.contents.map { item ->
                        mixedContentItemUiStateFactory.create(
                            item,
                            SeeAllMode.DEFAULT,
                            trackingSourceType = source
                        )
                    }
            } else {
                // A failure without an exception leaves both items and errors unchanged, so
                // earlier cards stay visible.
                commonContentResult?.exception?.let { errors.value = Event2(it) }
            }
            loading.postValue(false)
        }
    }
}
