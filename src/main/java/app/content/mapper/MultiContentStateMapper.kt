/*
 * Picks a row shape for each content list and fills its state from the list's DTO. map walks a
 * whole screen, mapContentList handles one list, and mapResolvedContent rebuilds a row once a
 * reference has been fetched; all three end in the same type dispatch. buildCards keeps references
 * as placeholder cards, and rows report completeInfoNeeded while such placeholders remain, unless
 * an update is pending. Carousel and combo rows share the same helpers for cards, source detection
 * and title style.
 */
package app.content.mapper

import app.dto.ExtraData
import app.multicontent.state.CardItemUiState
import app.multicontent.state.ContentListState
import app.multicontent.state.ContentUiState
import app.multicontent.state.ItemUiState
import app.multicontent.state.MultiContentUiState
import app.navigation.ExternalStepData
import app.navigation.StepDataFactory
import com.netcosports.andjdm.R
import com.sydarix.qub.common.media.dto.ReferenceDto
import com.sydarix.qub.common.media.dto.TypologyEnum
import com.sydarix.qub.common.media.dto.VideoStreamDto
import com.sydarix.qub.common.media.dto.library.ContentDto
import com.sydarix.qub.common.media.dto.library.ContentListDto
import com.sydarix.qub.common.media.dto.library.ContentListTypeEnum
import com.sydarix.qub.common.media.dto.library.PresentationFormatEnum
import com.sydarix.qub.common.media.ui.ContentListUI
import com.sydarix.qub.toolbox.multicontent.state.ContainerOverlayMode
import markers.ContentScreenMarker
import ui.state.builder.VideoStreamStateFactory

/**
 * Turns the content lists of a screen into the rows of its multi content list: a combo, a
 * carousel (any list type drawn as a row of cards), a standalone item or an advertisement.
 *
 * [contentStateMapper] builds the cards, [playbackContentStateMapper] the standalone live stream
 * items, and [seeAllStateMapper] the steps of the see-all and linked-content buttons.
 */
@ContentScreenMarker
class MultiContentStateMapper(
    private val contentStateMapper: MixedContentItemUiStateFactory,
    private val playbackContentStateMapper: VideoStreamStateFactory,
    private val seeAllStateMapper: StepDataFactory,
) {

    /**
     * Maps every list in order. While [isLoading], the rows do not ask for their complete info yet.
     */
    fun map(contentListUIs: List<ContentListUI>, isLoading: Boolean = false): List<ContentListState> {
        // One clock read for the whole screen, so every standalone stream mapped in this pass
        // carries the same resolution timestamp.
        val now = System.currentTimeMillis()
        // Output keeps the input order, one row per list; no detail content is passed, so
        // references without their own extra data get null.
        return contentListUIs.mapIndexed { index, contentListUI ->
            mapContentList(contentListUI, index, null, now, isLoading)
        }
    }

    /**
     * Maps one content list to its row. [detailContent] is the extra data handed to references that
     * carry none; [currentTime] stamps the items; while [isPendingUpdate] (a load more is running)
     * the row does not ask for its complete info.
     */
    fun mapContentList(
        contentListUI: ContentListUI,
        position: Int = 0,
        detailContent: ExtraData? = null,
        currentTime: Long = System.currentTimeMillis(),
        isPendingUpdate: Boolean = false,
    ): ContentListState {
        val dto = contentListUI.data
        val listType = dto.contentListType
        // The ad check comes first, so a list of typology AD becomes an ad row whatever its list
        // type; after that only STANDALONE and COMBO get their own shapes, and every other type,
        // MOSAIC included, becomes a carousel.
        return when {
            dto.typology == TypologyEnum.AD -> buildAd(dto)
            listType == ContentListTypeEnum.STANDALONE ->
                buildStandalone(dto, detailContent, currentTime, isPendingUpdate)
            listType == ContentListTypeEnum.COMBO -> buildCombo(contentListUI, detailContent, isPendingUpdate)
            else -> buildCarousel(contentListUI, detailContent, isPendingUpdate)
        }
    }

    /**
     * Builds the row of a content that was resolved from a reference. The content takes the place of
     * [previousState] with its list type.
     */
    fun mapResolvedContent(
        previousState: ContentListState,
        contentDto: ContentDto,
        position: Int,
        shouldUseRefreshKey: Boolean,
        detailContent: ExtraData?,
        currentTime: Long,
        isPendingUpdate: Boolean,
    ): ContentListState {
        // The resolved content is wrapped as a one-item list that keeps the previous row's list
        // type, so a reference that stood in a STANDALONE row is mapped again as a standalone item
        // and one in a carousel as a one-card carousel.
        val list = ContentListDto(listOf(contentDto), previousState.listType).withBase(contentDto) as ContentListDto
        // The previous id carries over, so carousel, combo and ad rows built from this list keep
        // the id of the row they replace.
        list.id = previousState.id
        return mapContentList(
            ContentListUI(list, null, shouldUseRefreshKey),
            position,
            detailContent,
            currentTime,
            isPendingUpdate,
        )
    }

    private fun buildAd(dto: ContentListDto): ItemUiState.AdItemUiState {
        // Ad settings fall back from the list's own adContext to the first content's, and to an
        // empty map when neither has any.
        val adContext = dto.adContext.ifEmpty { dto.contents.firstOrNull()?.adContext.orEmpty() }
        // adSizes splits the "ad_sizes" value on commas, trims and drops blanks: "300x250,
        // 320x50," gives ["300x250", "320x50"]; a missing key gives an empty list, as a missing
        // "ad_unit_mobile" gives an empty ad unit.
        return ItemUiState.AdItemUiState(
            id = dto.id,
            adContext = adContext,
            adUnit = adContext["ad_unit_mobile"].orEmpty(),
            adSizes = adContext["ad_sizes"]?.split(",")?.map { it.trim() }?.filter { it.isNotEmpty() }.orEmpty(),
            contentListTypeEnum = dto.contentListType,
        )
    }

    private fun buildStandalone(
        dto: ContentListDto,
        detailContent: ExtraData?,
        currentTime: Long,
        isPendingUpdate: Boolean,
    ): ContentListState {
        // A standalone list with no content maps to the empty standalone state; when there are
        // several contents only the first is used.
        val content = dto.contents.firstOrNull() ?: return ItemUiState.EmptyStandaloneItemUiState
        // Video streams go to the playback mapper with completeInfoNeeded off during a pending
        // update; references become a placeholder keyed by the referenced content id, with the
        // detail content as fallback extra data; anything else becomes an ordinary card with the
        // factory defaults.
        return when (content) {
            is VideoStreamDto -> playbackContentStateMapper.buildVideoStreamItemUiState(
                videoStreamDto = content,
                completeInfoNeeded = !isPendingUpdate,
                resolutionTimestamp = currentTime,
            )
            is ReferenceDto -> ItemUiState.RefCardSixItemUiState(
                id = content.contentId,
                contentListTypeEnum = dto.contentListType,
                extraData = content.extraData ?: detailContent,
            )
            else -> contentStateMapper.create(content)
        }
    }

    /**
     * One card per content in list order; references stay placeholder cards carrying the list
     * type, which is what needsCompleteInfo looks for.
     */
    private fun buildCards(dto: ContentListDto, detailContent: ExtraData?): List<CardItemUiState> =
        dto.contents.map { content ->
            if (content is ReferenceDto) {
                CardItemUiState.RefCardItemUiState(
                    contentId = content.contentId,
                    extraData = content.extraData ?: detailContent,
                    contentListType = dto.contentListType,
                )
            } else {
                // Only MOSAIC lists ask the factory for mosaic cards; see-all mode and tracking
                // source stay at their defaults.
                contentStateMapper.create(
                    contentDto = content,
                    isMosaic = dto.contentListType == ContentListTypeEnum.MOSAIC,
                )
            }
        }

    /** True while some card is still a reference, so the row needs its complete info. */
    private fun needsCompleteInfo(items: List<CardItemUiState>, isPendingUpdate: Boolean): Boolean =
        !isPendingUpdate && items.any { it is CardItemUiState.RefCardItemUiState }

    /** The one source of all the contents, or null when they come from several sources. */
    private fun monoSource(dto: ContentListDto): ContentDto? {
        // Example: sources "A", "A" give the first content; "A", "B" give null; an empty list or a
        // blank first source also give null, so a list whose contents carry no source is never
        // mono-source. The comparison is exact string equality.
        val first = dto.contents.firstOrNull() ?: return null
        if (first.source.isBlank()) return null
        return if (dto.contents.all { it.source == first.source }) first else null
    }

    private fun buildCarousel(
        contentListUI: ContentListUI,
        detailContent: ExtraData?,
        isPendingUpdate: Boolean,
    ): MultiContentUiState.CarouselUiState {
        val dto = contentListUI.data
        val items = buildCards(dto, detailContent)
        val monoSource = monoSource(dto)
        // A list without a background color gets 0, and the same value is used for start and end,
        // so the two always match.
        val background = contentListUI.backgroundColor ?: 0
        // The title shows only for a non-blank label; the see-all step comes from the list and the
        // linked-content step from its linked content, or an empty ExternalStepData when there is
        // none; a missing presentation format falls back to _16X9; the source text is the first
        // content's source reference name only for mono-source lists.
        return MultiContentUiState.CarouselUiState(
            containerId = dto.id,
            title = dto.label.orEmpty(),
            description = dto.containerDescription.orEmpty(),
            startBackgroundColor = background,
            endBackgroundColor = background,
            isSeeAllVisible = dto.isSeeMore,
            isLinkedContentIndicatorVisible = dto.linkedContentDto != null,
            isLinkedContentFollowable = dto.linkedContentDto?.typology == TypologyEnum.FEED,
            isTitleVisible = !dto.label.isNullOrBlank(),
            isMonoSource = monoSource != null,
            sourceText = monoSource?.sourceReference?.name.orEmpty(),
            sourceImageUrl = "",
            isSourceTintLight = false,
            containerOverlayMode = ContainerOverlayMode.NONE,
            presentationFormatEnum = dto.presentationFormatEnum ?: PresentationFormatEnum._16X9,
            items = items,
            linkedContentStepData = dto.linkedContentDto?.let { seeAllStateMapper.fromContent(it) }
                ?: ExternalStepData(),
            viewUiState = null,
            stepData = seeAllStateMapper.fromContent(dto),
            contentListTypeEnum = dto.contentListType,
            uiStateConfiguration = ContentUiState.ContentConfiguration(dto),
            completeInfoNeeded = needsCompleteInfo(items, isPendingUpdate),
            isUseBackgroundActive = dto.useBackground,
            titleStyle = titleStyle(dto),
        )
    }

    /**
     * Fills the same fields as buildCarousel from the same helpers, except that a combo state has
     * no title visibility, overlay mode, presentation format or view state, and is always built
     * with isTablet false.
     */
    private fun buildCombo(
        contentListUI: ContentListUI,
        detailContent: ExtraData?,
        isPendingUpdate: Boolean,
    ): MultiContentUiState.ComboUiState {
        val dto = contentListUI.data
        val items = buildCards(dto, detailContent)
        val monoSource = monoSource(dto)
        val background = contentListUI.backgroundColor ?: 0
        return MultiContentUiState.ComboUiState(
            containerId = dto.id,
            title = dto.label.orEmpty(),
            description = dto.containerDescription.orEmpty(),
            startBackgroundColor = background,
            endBackgroundColor = background,
            isSeeAllVisible = dto.isSeeMore,
            isLinkedContentIndicatorVisible = dto.linkedContentDto != null,
            isLinkedContentFollowable = dto.linkedContentDto?.typology == TypologyEnum.FEED,
            isMonoSource = monoSource != null,
            isTablet = false,
            sourceText = monoSource?.sourceReference?.name.orEmpty(),
            sourceImageUrl = "",
            items = items,
            linkedContentStepData = dto.linkedContentDto?.let { seeAllStateMapper.fromContent(it) }
                ?: ExternalStepData(),
            stepData = seeAllStateMapper.fromContent(dto),
            contentListTypeEnum = dto.contentListType,
            uiStateConfiguration = ContentUiState.ContentConfiguration(dto),
            completeInfoNeeded = needsCompleteInfo(items, isPendingUpdate),
            isUseBackgroundActive = dto.useBackground,
            titleStyle = titleStyle(dto),
        )
    }

    /**
     * The list's useSmallTitle flag picks the smaller title style for both carousel and combo
     * rows.
     */
    private fun titleStyle(dto: ContentListDto): Int =
        if (dto.useSmallTitle) R.style.MultiContentSmallTitle else R.style.MultiContentTitle
}
