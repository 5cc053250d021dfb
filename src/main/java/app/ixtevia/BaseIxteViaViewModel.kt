/*
 * Holds the state for a show-like detail screen. It fetches one ShowDto by slug, keeps it in
 * currentIxteVia, and exposes tile, advertisement, episode and related-list state through
 * read-only StateFlows backed by mutable ones. Subclasses supply the typology, which keys the four
 * feature-flag checks, and implement onParentLoaded, reloadSeasons and fillMultiContent. A
 * successful loadIxteVia is what gives updateAdvertisement and the color choice in
 * toContentListUIs a show to work with. Changing selectedSeasonIndex re-runs fillMultiContent, and
 * refresh hands the paging source this model's live data before paging starts.
 */
package app.ixtevia

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import ads2.AdViewLoader
import app.config.ConfigProvider
import app.content.mapper.MultiContentStateMapper
import app.dto.SeasonDto
import app.dto.ShowDto
import app.feature.FeatureChecker
import app.moremenu.command.ShareCommand
import app.multicontent.MultiContentViewModel
import app.multicontent.filterNonEmptyLists
import app.multicontent.state.CardItemUiState
import app.multicontent.state.ContentListState
import app.multicontent.state.ItemUiState
import app.network.api.ContentListApi
import app.popup.ExclusiveContentService
import app.tile.TileUiState
import app.time.Clock
import advertisement.PositionResolver
import com.sydarix.qub.common.Status
import com.sydarix.qub.common.media.dto.TypologyEnum
import com.sydarix.qub.common.media.dto.library.ContentListDto
import com.sydarix.qub.common.media.ui.ContentListUI
import com.sydarix.qub.toolbox.automaticColorRes
import com.sydarix.qub.toolbox.orchestratedColorRes
import markers.ContentScreenMarker
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import multicontent.ContentItemHandler
import content4.ContentLazyLoader
import featureflag.AdvertisementFeatureFlag
import featureflag.EpisodesFeatureFlag
import featureflag.FeatureFlagKey
import featureflag.RelatedContentFeatureFlag

@ContentScreenMarker
abstract class BaseIxteViaViewModel(
    private val getEntityDetailsWithProgressionUseCase: ContentListApi,
    private val ixteViaPagingSource: IxteViaPagingSource,
    getCompleteInfoService: ContentItemHandler,
    lazyLoadContentUseCase: ContentLazyLoader,
    private val featureFlagService: FeatureChecker,
    exclusiveContentDialogService: ExclusiveContentService,
    private val multiContentStateMapper: MultiContentStateMapper,
    shareCommand: ShareCommand,
    clock: Clock,
    configService: ConfigProvider,
    private val adManagerService: AdViewLoader,
    advertisementPositionResolver: PositionResolver,
) : MultiContentViewModel(
    lazyLoadContentUseCase = lazyLoadContentUseCase,
    pagingSource = ixteViaPagingSource,
    getCompleteInfoService = getCompleteInfoService,
    configService = configService,
    exclusiveContentDialogService = exclusiveContentDialogService,
    shareCommand = shareCommand,
    clock = clock,
    advertisementPositionResolver = advertisementPositionResolver
) {

    /**
     * The loading flag starts cleared, and loadIxteVia raises it only while its fetch runs.
     */
    init { loading.value = false }

    val mutableContentState = MutableStateFlow<TileUiState?>(null)
    val contentState: StateFlow<TileUiState?> = mutableContentState.asStateFlow()

    private val mutableAdvertisement = MutableStateFlow<ItemUiState.AdItemUiState?>(null)
    val advertisement: StateFlow<ItemUiState.AdItemUiState?> = mutableAdvertisement.asStateFlow()

    val mutableEpisodes = MutableStateFlow<List<CardItemUiState>?>(null)
    val episodes: StateFlow<List<CardItemUiState>?> = mutableEpisodes.asStateFlow()

    val mutableRelatedItems = MutableStateFlow<List<ContentListState>?>(null)
    val relatedItems: StateFlow<List<ContentListState>?> = mutableRelatedItems.asStateFlow()

    /**
     * This is set on the first successful fetch. While it is non-null, loadIxteVia skips any
     * request, so loading a different slug needs this cleared first.
     */
    var currentIxteVia: ShowDto? = null
    var relatedContentLists: List<ContentListDto>? = null

    /**
     * The setter compares before assigning, so setting 0 when it is already 0 rebuilds nothing. A
     * change such as 0 to 2 calls fillMultiContent synchronously from inside the setter.
     */
    var selectedSeasonIndex: Int = 0
        set(value) {
            if (field != value) {
                field = value
                fillMultiContent()
            }
        }

    abstract fun getTypology(): TypologyEnum

    /**
     * The paging source is first given the selected-content, content and loading holders, this
     * model and the slug, then passed with both flags to updatePagingSource.
     */
    fun refresh(slug: String?, pagerInit: Boolean, preferCachedIfAvailable: Boolean) {
        ixteViaPagingSource.initialize(selectedContentState, contentLiveData, loadingLiveData, this, slug)
        updatePagingSource(ixteViaPagingSource, pagerInit, preferCachedIfAvailable)
    }

    abstract fun fillMultiContent()

    fun getAdManagerService() = adManagerService

    /**
     * This returns without a request when a show is already held. On success it stores the show
     * and then calls onParentLoaded before reloadSeasons, so both see currentIxteVia set. A null
     * call, a non-success status or null data stores nothing, but loading is still cleared
     * afterwards.
     */
    fun loadIxteVia(slug: String) {
        if (currentIxteVia != null) return
        loading.value = true
        viewModelScope.launch {
            getEntityDetailsWithProgressionUseCase.fetchContent<ShowDto>(slug).also { call ->
                val ixteVia = call?.data
                if (call?.status == Status.SUCCESS && ixteVia != null) {
                    currentIxteVia = ixteVia
                    onParentLoaded()
                    reloadSeasons()
                }
            }
            loading.value = false
        }
    }

    abstract fun onParentLoaded()

    abstract suspend fun reloadSeasons()

    /**
     * Nothing changes when no show is loaded or it has no advertisement. Otherwise the ad list is
     * mapped without a background color, and the result is published only if the mapper returns an
     * AdItemUiState; any other result publishes null.
     */
    fun updateAdvertisement() {
        val ixteVia = currentIxteVia
        if (ixteVia != null) {
            val advertisementItem = ixteVia.advertisement
            if (advertisementItem != null) {
                val contentListUI =
                    ContentListUI(data = advertisementItem, backgroundColor = null)
                val contentListState = multiContentStateMapper.mapContentList(contentListUI)
                mutableAdvertisement.value = when (contentListState) {
                    is ItemUiState.AdItemUiState -> contentListState
                    else -> null
                }
            }
        }
    }

    fun isAdvertisementEnabled() =
        featureFlagService.isEnabled(AdvertisementFeatureFlag(getTypology()))

    fun isSeasonsEnabled() =
        featureFlagService.isEnabled(FeatureFlagKey(getTypology()))

    fun isEpisodesEnabled() =
        featureFlagService.isEnabled(EpisodesFeatureFlag(getTypology()))

    fun isRelatedContentEnabled() =
        featureFlagService.isEnabled(RelatedContentFeatureFlag(getTypology()))

    /**
     * Empty lists are dropped by filterNonEmptyLists first. Each remaining list is then given a
     * background color chosen from currentIxteVia.
     */
    fun toContentListUIs(contentList: List<ContentListDto>): List<ContentListUI> =
        contentList.filterNonEmptyLists().map { item ->
            item.toContentListUI()
        }

    private fun ContentListDto.toContentListUI(): ContentListUI {
        // The orchestrated color is used when the show has a season with episodes, or has a
        // non-empty related list while that flag is on. The automatic color is used otherwise,
        // including when no show is loaded.
        val orchestratedColorRes =
            if (currentIxteVia.hasSeasonsOrRelatedContents()) currentIxteVia.orchestratedColorRes() else currentIxteVia.automaticColorRes()
        return ContentListUI(
            data = this,
            backgroundColor = orchestratedColorRes,
        )
    }

    /**
     * Related contents only count while the typology's related-content flag is enabled.
     */
    private fun ShowDto?.hasRelatedContents(): Boolean = isRelatedContentEnabled() &&
            this?.relatedContents?.contents?.filterIsInstance<ContentListDto>()
                ?.isNotEmpty() == true

    /**
     * Only SeasonDto entries are checked. A missing or empty season list gives false, otherwise
     * the result is true if any season has episodes.
     */
    private fun ShowDto?.hasSeasonsWithEpisodes(): Boolean {
        this?.seasons?.contents?.filterIsInstance<SeasonDto>()?.let {
            if (it.isNotEmpty()) return it.any { s -> s.hasEpisodes() }
        }
        return false
    }

    private fun ShowDto?.hasSeasonsOrRelatedContents() =
        this.hasSeasonsWithEpisodes() || this.hasRelatedContents()

}
