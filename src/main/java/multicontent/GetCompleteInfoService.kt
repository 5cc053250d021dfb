/*
 * Completes list states that still need information, choosing a path by the kind of content
 * inside. Instant-story carousels are marked against the library and reordered, custom pages get
 * their transactions, and video streams get refreshed on a timer. Every result is emitted on one
 * shared flow exposed as `state`. Stream refreshes run as coroutines in the scope passed to
 * `setListener`, so that call must happen before any stream path runs. Each coroutine waits for
 * the current schedule item to end, reapplies the schedule, emits a new state and repeats while
 * the stream stays on air.
 */
package multicontent

import ui.state.builder.CustomPageStateFactory
import ui.state.builder.VideoStreamStateFactory
import com.sydarix.qub.common.Status
import com.sydarix.qub.common.media.dto.CustomPageDto
import com.sydarix.qub.common.media.dto.InstantStoryDto
import com.sydarix.qub.common.media.dto.VideoStreamDto
import com.sydarix.qub.common.media.dto.library.ContentDto
import com.sydarix.qub.common.media.dto.library.ContentListDto
import com.sydarix.qub.toolbox.multicontent.state.ContainerOverlayMode
import factory.CardItemUiStateFactory
import app.network.api.ContentSelectionApi
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch
import java.util.Collections
import java.util.IdentityHashMap
import java.util.concurrent.atomic.AtomicReference
import markers.ContentScreenMarker
import app.transaction.api.TransactionApi
import app.multicontent.state.CardItemUiState
import app.multicontent.state.MultiContentUiState as ContainerUiState
import app.multicontent.state.ContentListState
import app.multicontent.state.ContentUiState
import app.multicontent.state.UiStateProvider

/*
 * This class is responsible to complete the use case for state by inject a the specific
 * state builder depending on the type of the content/stateFlow.
 * It also contains the auto update feature for the used use cases.
 */
@ContentScreenMarker
class GetCompleteInfoService(
    private val getStateFavoriteUseCase: ContentSelectionApi,
    private val getRealEstateTransactionsUseCase: TransactionApi,
    private val standaloneCustomPageItemUiStateBuilder: CustomPageStateFactory,
    private val standaloneVideoStreamItemUiStateBuilder: VideoStreamStateFactory,
    private val cardItemUiStateFactory: CardItemUiStateFactory,
) : ContentItemHandler {

    /**
     * This is lateinit, so reaching a stream path before `setListener` throws
     * UninitializedPropertyAccessException at `launch`.
     */
    private lateinit var coroutineScope: CoroutineScope

    /**
     * Built with no replay and no buffer, so `emit` suspends until subscribers take the value, and
     * a value emitted with no subscriber is lost.
     */
    private val stateFlow = MutableSharedFlow<ContentListState>()

    /**
     * Latest carousel state shared by all tracked streams of the same carousel.
     */
    private val carouselStates: MutableMap<VideoStreamDto, AtomicReference<ContentListState>> =
        Collections.synchronizedMap(IdentityHashMap())

    /**
     * Only the first scope is kept and later calls are ignored, so every tracking coroutine runs
     * in that first scope.
     */
    override fun setListener(coroutineScope: CoroutineScope) {
        if (!this::coroutineScope.isInitialized)
            this.coroutineScope = coroutineScope
    }

    override val state: SharedFlow<ContentListState>
        get() = stateFlow


    /**
     * Emit next valid tile stateFlow UI stateFlow.
     */
    private suspend fun emitNewStandaloneVideoStreamUiState(
        streamDto: VideoStreamDto
    ) {


        // At this point `applyCurrentSchedule` has already moved the DTO to its current item, so
        // the tile reflects the new live entry.
        val videoStreamUi = standaloneVideoStreamItemUiStateBuilder.buildVideoStreamItemUiState(
            videoStreamDto = streamDto,
            completeInfoNeeded = false
        )

        stateFlow.emit(videoStreamUi)

        // Recursively continue.
        scheduleNextResolveStandalone(streamDto)
    }

    /**
     * The order matters: the schedule is reapplied only after waiting out the current item, so it
     * picks up the next one. A remaining time of zero or less makes `delay` return at once.
     */
    private suspend fun delayAndUpdateVideoStream(videoStreamDto: VideoStreamDto)  {
        // Delay current Tile by remaining millis until its end.
        delay(videoStreamDto.getRemainingMillis())

        // Capture next live item.
        videoStreamDto.applyCurrentSchedule()
    }

    /**
     * This works as a self-repeating chain. Each call emits the carousel, and while the stream is
     * on air it launches a coroutine that waits and calls itself again. The chain ends by removing
     * the stream's shared-state entry.
     */
    private suspend fun emitNewVideoStreamCarouselUiState(
        oldState: ContentListState,
        streamDto: VideoStreamDto
    ) {

        // Extract the carousel ui state so we can mutate it
        val carouselUiState = oldState as ContainerUiState.CarouselUiState
        // If the entry was removed or never stored, a fresh reference is seeded from `oldState`,
        // and that reference is not shared with other streams.
        val latestState = carouselStates[streamDto] ?: AtomicReference<ContentListState>(oldState)
        // The card is built outside `updateAndGet` because that lambda may be retried under
        // contention, and building it outside keeps the factory to one call per update.
        val updatedItem = cardItemUiStateFactory.createVideoStreamCardItem(
            videoStreamDto = streamDto,
            contentListViewType = oldState.listType,
            imagePresentationFormat = carouselUiState.presentationFormatEnum,
            currentlyVisibleItemOverlayMode = ContainerOverlayMode.NONE,
        )
        // Return an updated Carousel list object with new item
        val updatedCarousel = latestState.updateAndGet { current ->
            val currentCarousel = current as ContainerUiState.CarouselUiState
            // Only the item with a matching id is replaced, and the rest come from the latest
            // shared state. For example, if A's update has already landed in the carousel [A, B],
            // B's update keeps the new A.
            val carouselItems: List<CardItemUiState> = currentCarousel.items
            currentCarousel.copy(
                items = carouselItems.map { carouselItem ->
                    if (carouselItem.id == updatedItem.id) updatedItem else carouselItem
                },
                completeInfoNeeded = false
            )
        }

        // Return the updated carousel with updated (re-calculated) item
        stateFlow.emit(updatedCarousel)

        // If item is on air, add a supplementary coroutine to track when it will end
        if (streamDto.isOnAir()) {
            coroutineScope.launch {
                delayAndUpdateVideoStream(videoStreamDto = streamDto)
                // Recursively continue.
                emitNewVideoStreamCarouselUiState(
                    oldState = updatedCarousel,
                    streamDto = streamDto
                )
            }
        } else {
            // The map compares keys by identity, so only this exact DTO instance's entry is
            // dropped.
            carouselStates.remove(streamDto)
        }
    }

    private suspend fun getCompleteStateForCustomPage(
        customPageDto: CustomPageDto
    ) {
        // On a non-success status nothing is emitted, and the page keeps its incomplete state.
        val pageItemsUseCaseResult = getRealEstateTransactionsUseCase.getTransactions()
        if (pageItemsUseCaseResult.status != Status.SUCCESS) return

        // Get the new state for the tile
        val customPageItemUiState =
            standaloneCustomPageItemUiStateBuilder.buildCustomPageItemUiState(
                customPageDto = customPageDto,
                transactions = pageItemsUseCaseResult.data ?: emptyList(),
                completeInfoNeeded = false
            )

        stateFlow.emit(customPageItemUiState)
    }

    /* region (Private Methods) */
    private suspend fun getCompleteStateForInstantStories(
        itemUiState: ContentListState
    ) {
        // Any other state type is left without an emission.
        if (itemUiState !is ContainerUiState.CarouselUiState) return

        // `updateItemState` reaches this only after `containsInstantStories` has seen a
        // ContentListDto from the same conversion, so the cast holds on that path.
        val itemContentDto: ContentListDto =
            itemUiState.toContentDto() as ContentListDto
        val stateFavoriteUseCaseResult =
            getStateFavoriteUseCase.collectContent(itemContentDto.contents)
        if (stateFavoriteUseCaseResult.status != Status.SUCCESS) return

        // `markItemsInLibrary` drops any card that is not a CardTwentyItemUiState. The comparator
        // then ranks library membership in reverse (true before false), and because `sortedWith`
        // is stable, order within each group is kept. For example, [X, Y, Z] with only Z in the
        // library becomes [Z, X, Y].
        val carouselItems = itemUiState.items

        // A null data payload is treated as an empty library, so no card gets marked.
        val listOfIdsInLibrary =
            stateFavoriteUseCaseResult.data?.map { it.id } ?: listOf()

        // Items already in the library come first
        val validRearrangedItems =
            markItemsInLibrary(listOfIdsInLibrary, carouselItems)
                .sortedWith { item, nextItem ->
                    compareValues(
                        listOfIdsInLibrary.contains(nextItem.itemId),
                        listOfIdsInLibrary.contains(item.itemId)
                    )
                }

        // The flag is cleared so the emitted state is marked complete.
        val updatedObject = itemUiState.copy(
            items = validRearrangedItems,
            completeInfoNeeded = false
        )

        stateFlow.emit(updatedObject)
    }

    /**
     * A standalone stream tracks a single tile, while any other DTO (a list holding streams)
     * tracks the streams inside a carousel.
     */
    private fun emitUpdateForItem(itemUiState: ContentListState) {
        val contentDto = itemUiState.toContentDto() ?: return

        when (contentDto) {
            is VideoStreamDto -> scheduleNextResolveStandalone(contentDto)
            else -> scheduleNextResolveCarousel(itemUiState)
        }
    }

    /**
     * Returns null when the state is not a UiStateProvider or its uiState is not a
     * ContentConfiguration, and callers treat null as nothing to do.
     */
    private fun ContentListState.toContentDto() : ContentDto? {

        val extractedItem = (this as? UiStateProvider)?.uiState

        val contentConfigurationUiState =
            extractedItem as? ContentUiState.ContentConfiguration

        return contentConfigurationUiState?.contentDto
    }

    /**
     * The returned list can be shorter than `oldItems`, since cards of other types are skipped.
     */
    private fun markItemsInLibrary(
        listOfIdsInLibrary: List<String>,
        oldItems: List<CardItemUiState>
    ): List<CardItemUiState.CardTwentyItemUiState> {

        val updatedItems = mutableListOf<CardItemUiState.CardTwentyItemUiState>()

        oldItems.forEach { item ->
            val tw = (item as? CardItemUiState.CardTwentyItemUiState) ?: return@forEach
            val newTile  = tw.copy(isInLibrary = listOfIdsInLibrary.contains(tw.itemId))
            updatedItems.add(newTile)
        }
        return updatedItems
    }

    /**
     * The check is true only for a list holding at least one InstantStoryDto.
     */
    private fun containsInstantStories(
        contentDto: ContentDto
    ) =
        (contentDto is ContentListDto &&
         contentDto.contents.any { it is InstantStoryDto })

    /**
     * The check is true for a lone stream or for a list holding at least one stream.
     */
    private fun containsVideoStream(
        contentDto: ContentDto
    ) =
        (contentDto is VideoStreamDto ||
                (contentDto is ContentListDto &&
                        contentDto.contents.any { it is VideoStreamDto }))

    /**
     * A single AtomicReference is created per call and shared by all of this carousel's on-air
     * streams, so their concurrent replacements stack up instead of overwriting each other.
     */
    private fun scheduleNextResolveCarousel(
        itemUiState: ContentListState
    ) {
        val contentDto: ContentListDto =
            itemUiState.toContentDto() as? ContentListDto ?: return

        // Extract item with video stream inside
        val streams: List<VideoStreamDto> =
            contentDto.contents.filterIsInstance<VideoStreamDto>()

        // Each on-air stream gets its own coroutine, and all of them share the latest carousel state.
        val latestState = AtomicReference(itemUiState)
        streams.forEach { stream ->
            // Make sure the current Tile is still applicable.
            if (stream.isOnAir()) {
                // A later call for the same DTO instance replaces this reference with its own.
                carouselStates[stream] = latestState
                // Supplementary coroutine to track when item will end
                coroutineScope.launch {
                    delayAndUpdateVideoStream(stream)
                    // The original state is passed here, but the update reads and writes the
                    // shared reference stored above. `oldState` only supplies the list type and
                    // the presentation format.
                    emitNewVideoStreamCarouselUiState(
                        itemUiState, stream
                    )
                }
            }
        }

    }

    /**
     * An off-air stream schedules nothing and emits nothing.
     */
    private fun scheduleNextResolveStandalone(
        streamDto: VideoStreamDto
    ) {
        // Make sure the current Tile is still applicable.
        if (streamDto.isOnAir()) {
            // Supplementary coroutine to track when item will end
            coroutineScope.launch {
                delayAndUpdateVideoStream(streamDto)
                emitNewStandaloneVideoStreamUiState(streamDto)
            }
        }
    }

    /**
     * The first matching branch wins. A list with both instant stories and streams takes only the
     * instant-story path, and content matching no branch emits nothing.
     */
    override suspend fun updateItemState(itemUiState: ContentListState) {

        val contentDto = itemUiState.toContentDto() ?: return

        when {
            containsInstantStories(contentDto) -> getCompleteStateForInstantStories(itemUiState)

            contentDto is CustomPageDto -> getCompleteStateForCustomPage(contentDto)

            containsVideoStream(contentDto) -> emitUpdateForItem(itemUiState)

        }
    }

}
