/*
 * Specialises the shared screen model for audio shows. It builds the list of content sections,
 * reports the show to analytics and rebuilds screen state on reload. reloadSeasons fills the
 * content state, the advertisement and the season items in order, then calls fillMultiContent.
 * fillMultiContent launches a coroutine that publishes the mapped sections to mutableRelatedItems.
 * Nothing is published when the current item is not a TelraFenDto.
 */
package app.telrafen

import androidx.lifecycle.viewModelScope
import tracking.AnalyticsEventService
import advertisement.PositionResolver
import ads2.AdViewLoader
import app.config.ConfigProvider
import content4.ContentLazyLoader
import app.content.mapper.MultiContentStateMapper
import app.feature.FeatureChecker
import markers.ContentScreenMarker
import app.ixtevia.BaseIxteViaViewModel
import app.ixtevia.IxteViaPagingSource
import app.ixtevia.MediaUiStateMapper
import app.moremenu.command.ShareCommand
import app.network.api.ContentListApi
import app.popup.ExclusiveContentService
import multicontent.ContentItemHandler as ItemStateResolver
import app.time.Clock
import com.sydarix.qub.common.media.dto.AudioSeasonDto
import com.sydarix.qub.common.media.dto.TelraFenDto
import com.sydarix.qub.common.media.dto.TypologyEnum
import com.sydarix.qub.common.media.dto.library.ContentDto
import com.sydarix.qub.common.media.dto.library.ContentListDto
import kotlinx.coroutines.launch

@ContentScreenMarker
class TelraFenViewModel(
    getEntityDetailsWithProgressionUseCase: ContentListApi,
    ixteViaPagingSource: IxteViaPagingSource,
    getCompleteInfoService: ItemStateResolver,
    private val analyticsEventService: AnalyticsEventService,
    lazyLoadContentUseCase: ContentLazyLoader,
    featureFlagService: FeatureChecker,
    exclusiveContentDialogService: ExclusiveContentService,
    private val multiContentStateMapper: MultiContentStateMapper,
    shareCommand: ShareCommand,
    clock: Clock,
    configService: ConfigProvider,
    adManagerService: AdViewLoader,
    advertisementPositionResolver: PositionResolver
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
    /**
     * Sections are added in a fixed order. The selected season's episode lists come first, then
     * its associated entities when advertisement is enabled. If there is no audio season at that
     * index, the show's own associated entities are used instead. Related content lists are added
     * last. For example, 3 episode lists, 2 associated entities and 1 related content list give 6
     * sections.
     */
    override fun fillMultiContent() {
        viewModelScope.launch {
            (currentIxteVia as? TelraFenDto)?.let { telraFen: TelraFenDto ->
                val contentLists = mutableListOf<ContentListDto>()
                (telraFen.seasons?.contents?.get(selectedSeasonIndex) as? AudioSeasonDto)?.let { season ->
                    contentLists.addAll(season.episodesLists)
                    // A null flag counts as disabled. Both branches of the let return a non-null
                    // value, so the elvis fallback runs only when no audio season is found.
                    if (isAdvertisementEnabled() == true) {
                        contentLists.addAll(season.associatedEntities)
                    }
                } ?: contentLists.addAll(telraFen.associatedEntities)
                // Only content lists among the related contents are shown
                telraFen.relatedContents?.contents?.filterIsInstance<ContentListDto>()?.let { contents ->
                    if (isRelatedContentEnabled() == true) {
                        contentLists.addAll(contents)
                    }
                }
                val items = toContentListUIs(contentLists)
                // This replaces the whole related-items value with isLoading false, so sections
                // from an earlier season are not kept.
                mutableRelatedItems.value = multiContentStateMapper.map(items, isLoading = false)
            }
        }
    }

    /**
     * Identifies this screen's content as an audio show for the shared base logic.
     */
    override fun getTypology(): TypologyEnum = TypologyEnum.AUDIO_SHOW

    override suspend fun reloadSeasons() {
        currentIxteVia
            ?.let { show ->
                mutableContentState.value = MediaUiStateMapper.toUiState(show, isSeasonsEnabled() == true)
                // Runs after the content state is set and before the episodes and sections are
                // rebuilt.
                updateAdvertisement()
                mutableEpisodes.value =
                    MediaUiStateMapper.buildSeasonItems(show, multiContentStateMapper)
                fillMultiContent()
            }
        // Runs whether or not a show is loaded, so loading ends in both cases. It is posted right
        // after fillMultiContent launches, not after its coroutine finishes.
        loading.postValue(false)
    }

    override fun onParentLoaded() {
        (currentIxteVia as? TelraFenDto)?.let {
            // Only an audio show is reported. Any other current item sends no event.
            analyticsEventService.onRadioShow(it)
        }
    }
}
