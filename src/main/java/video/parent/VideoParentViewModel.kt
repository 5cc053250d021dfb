/*
 * Drives the video parent screen on top of BaseIxteViaViewModel, adding resume state, season
 * episodes and related lists. At construction it starts collecting resume states from
 * ResumeStateSource. Each emission rebuilds the content state, advertisement, season items and
 * multi-content list from currentIxteVia, then clears the loading flag. reloadSeasons passes the
 * current parent to the resume source. Related lists are lazy-loaded and cached in
 * relatedContentLists for later fills.
 */
package video.parent

import androidx.lifecycle.viewModelScope
import advertisement.PositionResolver
import ads2.AdViewLoader
import tracking.AnalyticsEventService
import markers.ContentScreenMarker
import multicontent.ContentItemHandler as ItemStateResolver
import app.config.ConfigProvider
import app.content.mapper.MultiContentStateMapper
import app.feature.FeatureChecker
import content4.ContentLazyLoader
import app.ixtevia.BaseIxteViaViewModel
import app.ixtevia.IxteViaPagingSource
import app.ixtevia.MediaUiStateMapper
import app.moremenu.command.ShareCommand
import app.network.api.ContentListApi
import app.popup.ExclusiveContentService
import app.time.Clock
import com.sydarix.qub.common.media.dto.TypologyEnum
import com.sydarix.qub.common.media.dto.VideoParentDto
import com.sydarix.qub.common.media.dto.VideoSeasonDto
import com.sydarix.qub.common.media.dto.library.ContentListDto
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

@ContentScreenMarker
class VideoParentViewModel(
    getEntityDetailsWithProgressionUseCase: ContentListApi,
    ixteViaPagingSource: IxteViaPagingSource,
    getCompleteInfoService: ItemStateResolver,
    private val analyticsEventService: AnalyticsEventService,
    private val lazyLoadContentUseCase: ContentLazyLoader,
    featureFlagService: FeatureChecker,
    exclusiveContentDialogService: ExclusiveContentService,
    private val multiContentStateMapper: MultiContentStateMapper,
    shareCommand: ShareCommand,
    clock: Clock,
    configService: ConfigProvider,
    advertisementPositionResolver: PositionResolver,
    adManagerService: AdViewLoader,
    private val videoParentResumeUiManager: ResumeStateSource,
) : BaseIxteViaViewModel(
    getEntityDetailsWithProgressionUseCase,
    ixteViaPagingSource,
    getCompleteInfoService,
    lazyLoadContentUseCase,
    featureFlagService,
    exclusiveContentDialogService,
    multiContentStateMapper,
    shareCommand,
    clock,
    configService,
    adManagerService,
    advertisementPositionResolver
) {

    init {
        viewModelScope.launch {
            // Collection lasts as long as viewModelScope, and every emitted value is handled by
            // ResumeCollector, including null states.
            videoParentResumeUiManager.observeState().collect(ResumeCollector(this@VideoParentViewModel))
        }
    }

    private class ResumeCollector(
        private val viewModel: VideoParentViewModel,
    ) : FlowCollector<VideoParentResumeUiState?> {
        override suspend fun emit(value: VideoParentResumeUiState?) {
            with(viewModel) {
                // When no entity is loaded yet, nothing is rebuilt, but loading is still set to
                // false below.
                currentIxteVia?.let {
                    // The resume value, which may be null, is merged into the content state
                    // together with the seasons flag.
                    mutableContentState.value = MediaUiStateMapper.toUiState(it, isSeasonsEnabled(), value)
                    updateAdvertisement()
                    mutableEpisodes.value = MediaUiStateMapper.buildSeasonItems(it, multiContentStateMapper)
                    // Runs after the season items are set, since it reads the selected season to
                    // pick its lists.
                    fillMultiContent()
                }
            }
            viewModel.loading.value = false
        }
    }

    private suspend fun addRelatedEntities(videoParent: VideoParentDto) {
        // A non-null result is reused by later fills; if the loader returns null, the next fill
        // tries again.
        if (relatedContentLists == null) {
            relatedContentLists = lazyLoadContentUseCase.loadContent(
                contentToLazyLoad = videoParent.relatedEntities?.filterIsInstance<ContentListDto>(),
                coroutineScope = viewModelScope,
            )
        }
    }

    override fun getTypology(): TypologyEnum = TypologyEnum.VIDEO_PARENT

    override suspend fun reloadSeasons() {
        (currentIxteVia as? VideoParentDto)?.let { videoParentResumeUiManager.updateForVideoParent(it) }
    }

    override fun onParentLoaded() {
        (currentIxteVia as? VideoParentDto)?.let { analyticsEventService.onVideoParent(it) }
    }

    override fun fillMultiContent() {
        viewModelScope.launch {
            // Only a VideoParentDto produces related items; any other entity leaves
            // mutableRelatedItems unchanged.
            val videoParent = currentIxteVia as? VideoParentDto ?: return@launch
            // Lists are added in this order: episode lists of the selected season, then its
            // associated entities when advertisement is enabled, then related contents when
            // enabled, then the lazy-loaded lists. For example, 2 episode lists, 1 associated
            // entity and 3 related lists with both flags on give 6 entries before the lazy ones.
            // selectedSeasonIndex must be a valid index into the season contents.
            val contents = mutableListOf<ContentListDto>()
            (videoParent.seasons?.contents?.get(selectedSeasonIndex) as? VideoSeasonDto)?.let { season ->
                contents.addAll(season.episodesLists)
                if (isAdvertisementEnabled()) {
                    contents.addAll(season.associatedEntities)
                }
            }
            // Entries that are not ContentListDto are dropped before the related-content flag is
            // checked.
            videoParent.relatedContents?.contents?.mapNotNull { content -> content as? ContentListDto }?.let {
                if (isRelatedContentEnabled()) {
                    contents.addAll(it)
                }
            }
            addRelatedEntities(videoParent)
            relatedContentLists?.let { contents.addAll(it) }
            val itemsWithLoader = toContentListUIs(contents)
            // The list is complete at this point, so it is mapped with isLoading set to false.
            mutableRelatedItems.value = multiContentStateMapper.map(itemsWithLoader, isLoading = false)
        }
    }
}
