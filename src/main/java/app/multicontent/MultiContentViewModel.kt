package app.multicontent

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.map
import advertisement.PositionResolver
import app.config.ConfigProvider
import content4.ContentLazyLoader
import app.content.mapper.MultiContentStateMapper
import app.dto.ExtraData
import app.home.browse.HomeBrowseRepository
import app.home.browse.HomeRefreshController
import app.media.reference.ReferenceEntitiesDataSource
import app.moremenu.command.CommandConfiguration
import app.moremenu.command.ShareCommand
import app.multicontent.state.ContentListState
import app.multicontent.state.ExtendedContentState
import app.multicontent.state.MultiContentUiState
import app.paging.PagedViewModel
import app.popup.ExclusiveContentService
import app.time.Clock
import com.sydarix.qub.common.home.BrowseState
import com.sydarix.qub.common.media.dto.library.ContentDto
import com.sydarix.qub.common.media.dto.library.ContentListDto
import com.sydarix.qub.common.media.dto.library.FamilyTypeEnum
import com.sydarix.qub.common.media.ui.ContentListUI
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import multicontent.BasePagingSource
import multicontent.ContentItemHandler
import multicontent.ContentListTransformer

/**
 * `MultiContentViewModel` serves as the base ViewModel for screens that display a list of content.
 * It manages the lifecycle of paged data, handles refresh logic, and coordinates with various
 * data-fetching services and UI state updates.
 *
 * @param lazyLoadContentUseCase Handles lazy loading of associated entities for content lists.
 * @param pagingSource The data source for paging content items.
 * @param getCompleteInfoService Service for fetching complete information of a content item.
 * @param configService Provides configuration values like the cache duration and the default slug.
 * @param exclusiveContentDialogService Manages dialogs related to exclusive content.
 * @param browseStateService Service for managing the browse state, e.g., last saved time for a family type.
 * @param refreshStateService Controls the auto-refresh behavior of the content list.
 * @param referenceEntitiesDataSource Resolves references to other data entities.
 * @param multiContentStateMapper Maps raw content data into UI-specific states (`ContentListState`).
 * @param shareCommand Command for handling content sharing functionality.
 * @param clock Provides the current time, used for cache control and refresh logic.
 * @param advertisementPositionResolver Resolves ad positions in the content list.
 */
abstract class MultiContentViewModel(
    private val lazyLoadContentUseCase: ContentLazyLoader,
    pagingSource: BasePagingSource,
    private val getCompleteInfoService: ContentItemHandler,
    private val configService: ConfigProvider,
    // optional services
    exclusiveContentDialogService: ExclusiveContentService? = null,
    private val browseStateService: HomeBrowseRepository? = null,
    private val refreshStateService: HomeRefreshController? = null,
    private val referenceEntitiesDataSource: ReferenceEntitiesDataSource? = null,
    private val multiContentStateMapper: MultiContentStateMapper? = null,
    private val shareCommand: ShareCommand,
    // service
    val clock: Clock,
    // resolvers
    val advertisementPositionResolver: PositionResolver,
) : PagedViewModel<ContentListState>(exclusiveContentDialogService), ContentListTransformer {

    var pagingSource: BasePagingSource = pagingSource
        private set

    private var currentContent: ContentDto? = null
    private var contentSlug: String? = null
    private var uiStates: MutableList<ContentListState>? = null

    // --- Coroutine Jobs for Service Listeners ---
    private var browseStateJob: Job? = null
    private var refreshStateJob: Job? = null

    private val currentUiStates: MutableList<ContentListState> = mutableListOf()

    private val uiStatesFlow = MutableStateFlow(emptyList<ContentListState>())
    private val updatedUiStatesFlow = MutableStateFlow(emptyList<ContentListState>())

    /**
     * Reading updatedMultiContentUiStates before createPagingUpdatedFlow has run throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var _updatedMultiContentUiStates: Flow<PagingData<ContentListState>>

    /**
     * A combined flow of paged data and partial updates for specific UI states.
     * This allows the UI to react to both full list refreshes and individual item changes.
     */
    var updatedMultiContentUiStates: Flow<PagingData<ContentListState>>
        get() = _updatedMultiContentUiStates
        set(value) {
            _updatedMultiContentUiStates = value
        }

    /**
     * Holds the currently selected content.
     */
    val selectedContentState = MutableLiveData<ContentDto>()

    /**
     * Indicates whether refreshing the content list is currently enabled.
     */
    val refreshEnabledState = MutableLiveData<Boolean>()

    private val enabled = true


    /**
     * A flag indicating if a "load more" operation is currently in progress.
     */
    var isLoadingMore: Boolean = false
        private set

    /**
     * A flag indicating if a refresh was triggered while a load more operation was in progress.
     */
    var hasPendingRefresh: Boolean = false
        private set

    /**
     * The underlying slug data. This is private and should be updated via [updateSlug].
     */
    private val slugState = MutableLiveData<String>()
    val slugLiveData: LiveData<String> get() = slugState

    init {
        // Both observers start during base-class construction, before subclass properties are
        // initialised.
        observeReferenceEntitiesResolution()
        observeCompleteInfoFetch()
    }

    /**
     * Defines the default FamilyTypeEnum for a specific content list screen.
     * This provides a default key for browse and refresh services.
     * Returns `UNKNOWN` by default if not overridden by a subclass.
     */
    open val defaultFamilyType: FamilyTypeEnum
        get() = FamilyTypeEnum.UNKNOWN

    /**
     * A fallback slug for persisting data for the whole content list screen, used when FamilyType is `UNKNOWN`.
     * Defaults to an empty string.
     */
    open val fallbackSlug: String
        get() = ""

    /**
     * Sets the current content or merges new content data into the existing content.
     *
     * - If no content exists, the provided [contentDto] is used as the new current content.
     * - If content already exists, the associated entities of [contentDto] are merged into it.
     *
     * This method is called internally from [onContentUpdated].
     *
     * @param contentDto The new or updated content object.
     *
     * @see onContentUpdated
     * @see currentContent
     * @see mergeAssociatedEntities
     */
    private fun setOrMergeContent(contentDto: ContentDto?) {
        // Once content is set, later updates contribute only associated entities; their other
        // fields are ignored. A null argument while nothing is set leaves currentContent null.
        if (currentContent == null) {
            currentContent = contentDto
        } else {
            mergeAssociatedEntities(contentDto)
        }
    }

    /**
     * Adds the associated entities of [contentDto] whose slug is not yet present
     * to the associated entities of the current content.
     */
    private fun mergeAssociatedEntities(contentDto: ContentDto?) {
        // Merging only happens when the current content already has an associated entity list. If
        // that list is null, the new entities are dropped, because mergedEntities stays null.
        val mergedEntities = currentContent?.associatedEntities?.toMutableList()
        contentDto?.associatedEntities?.let { newEntities ->
            val missingEntities = newEntities.filter { entity ->
                mergedEntities != null && mergedEntities.none { it.slug == entity.slug }
            }
            mergedEntities?.addAll(missingEntities)
        }
        if (mergedEntities != null) {
            currentContent?.associatedEntities = mergedEntities
        }
    }

    /**
     * Updates the slug for content operations like refresh and browse state tracking.
     *
     * @param slug The new content slug, or null to clear it.
     */
    private fun updateSlug(slug: String?) {
        // Only update if the new slug is not null.
        if (slug != null) {
            // A null slug keeps the previous contentSlug, while slugLiveData is still set to "",
            // so the two can disagree.
            contentSlug = slug
        }
        if (slugState.value != slug) {
            slugState.value = slug ?: ""
        }
    }

    /**
     * Processes newly resolved reference content and updates the corresponding UI state in the list.
     *
     * Called when a [ContentDto] has been fully resolved from a reference. If a matching [ContentListState]
     * exists and is incomplete (i.e., contains [ExtendedContentState] items), it is replaced with a fresh
     * state built from the resolved content. Carousel states preserve their presentation format.
     *
     * No action is taken if no matching state is found or all items are already complete.
     *
     * @param contentDto The fully resolved content DTO returned from reference resolution.
     */
    private suspend fun buildStateFromResolvedReference(contentDto: ContentDto) {
        uiStates?.let { states ->
            val state = states.firstOrNull { it.id == contentDto.id }
            if (state != null && hasIncompleteEntries(state)) {
                val index = states.indexOf(state)
                // The index comes from an element found in the same list, so this check always
                // passes.
                if (index > -1) {
                    val newContentState = if (contentDto is ContentListDto) {
                        val customContentState = state as? MultiContentUiState.CarouselUiState
                        val customContent = if (customContentState != null) {
                            // The copy keeps the carousel's presentation format instead of the one
                            // from the resolved content.
                            contentDto.copy(presentationFormatEnum = customContentState.presentationFormatEnum).withBase(contentDto) as ContentListDto
                        } else {
                            contentDto
                        }
                        multiContentStateMapper?.mapContentList(
                            contentListUI = ContentListUI(
                                customContent,
                                null,
                                shouldUseRefreshKey()
                            ),
                            position = index,
                            detailContent = extractContentInfo(state),
                            currentTime = clock.currentTimeMillis(),
                            isPendingUpdate = isLoadingMore
                        )
                    } else {
                        multiContentStateMapper?.mapResolvedContent(
                            previousState = state,
                            contentDto = contentDto,
                            position = index,
                            shouldUseRefreshKey = shouldUseRefreshKey(),
                            detailContent = extractContentInfo(state),
                            currentTime = clock.currentTimeMillis(),
                            isPendingUpdate = isLoadingMore
                        )
                    }

                    // When no mapper is injected, nothing is mapped and both lists stay unchanged.
                    // Otherwise the new state is written to uiStates and to the override list, so
                    // later resolutions and the paged flow both see it.
                    newContentState?.let { newState ->
                        states[index] = newState
                        upsertUiState(newState)
                    }

                }
            }
        }
    }

    private fun createPagingFlow(): Flow<PagingData<ContentListState>> {
        return Pager(
            config = pagingSource.pagingConfig,
            pagingSourceFactory = { pagingSource }
        ).flow.cachedIn(viewModelScope)
    }

    private suspend fun upsertUiState(state: ContentListState) {
        // Unlike replaceUiState, an existing entry keeps its position.
        val index = currentUiStates.indexOfFirst { it.id == state.id }
        if (index > -1) {
            // Update existing state if found.
            currentUiStates[index] = state
        } else {
            currentUiStates.add(state)
        }
        uiStatesFlow.emit(listOf(state))
    }

    /**
     * Extracts [ExtraData] from the last item of a [ContentListState].
     *
     * - For [ComboUiState] and [CarouselUiState], checks if the last item is an [ExtendedContentState]
     *   and extracts its [ExtraData].
     * - For [ExtendedContentState], directly retrieves its [ExtraData].
     * - Returns `null` in all other cases.
     *
     * @param state The [ContentListState] instance to extract [ExtraData] from.
     * @return The [ExtraData] if present, otherwise `null`.
     */
    private fun extractContentInfo(state: ContentListState): ExtraData? {
        return if (state is MultiContentUiState.ComboUiState) {
            (state.items.lastOrNull() as? ExtendedContentState)?.details
        } else if (state is MultiContentUiState.CarouselUiState) {
            (state.items.lastOrNull() as? ExtendedContentState)?.details
        } else {
            (state as? ExtendedContentState)?.details
        }
    }


    /**
     * Checks if a [ContentListState] contains any incomplete content items.
     *
     * - For [ExtendedContentState], returns `true` since it represents a standalone incomplete content item.
     * - For [ComboUiState] and [CarouselUiState], checks if any of their items are [ExtendedContentState].
     * - Returns `false` for fully loaded content states.
     *
     * @param state The [ContentListState] instance to check.
     * @return `true` if the state contains incomplete content, otherwise `false`.
     */
    private fun hasIncompleteEntries(state: ContentListState): Boolean {
        val items = when (state) {
            is ExtendedContentState -> return true
            is MultiContentUiState.ComboUiState -> state.items
            is MultiContentUiState.CarouselUiState -> state.items
            else -> return false
        }

        // Combo and carousel states count as incomplete while any of their items is still an
        // ExtendedContentState.
        return items.any { it is ExtendedContentState }
    }

    private suspend fun resolveAssociatedEntities(contentList: List<ContentListDto>?): List<ContentListDto>? {
        return lazyLoadContentUseCase.loadContent(contentList, viewModelScope)
    }

    open fun onFamilyTypeSelected(familyType: FamilyTypeEnum) = Unit

    /**
     * Handles content updates by setting or merging the current content and updating the slug.
     *
     * @param contentDto The updated content item, or `null` if no content is available.
     */
    open fun onContentUpdated(contentDto: ContentDto?) {
        setOrMergeContent(contentDto)
        updateSlug(contentDto?.contentSlug)
    }

    open fun setUiStates(list: List<ContentListState>?) {
        // A mutable copy is stored, so replacing entries during resolution does not change the
        // caller's list.
        uiStates = list?.toMutableList()
    }

    fun createPagingUpdatedFlow() {
        // The values from uiStatesFlow and updatedUiStatesFlow are ignored; they only make combine
        // run the transform again, which reads currentUiStates. Because both are StateFlows,
        // emitting a list equal to the current value does not trigger a new pass.
        val pagingUpdatedFlow = combine(
            flow = getPagingFlowForUi(),
            flow2 = uiStatesFlow,
            flow3 = updatedUiStatesFlow,
            transform = { input, _, _ ->
                input.map { item ->
                    currentUiStates.firstOrNull { it.id == item.id } ?: item
                }
            }
        )

        updatedMultiContentUiStates = pagingUpdatedFlow
    }

    fun updatePagingSource(
        pagingSource: BasePagingSource,
        doesNeedIncrementKey: Boolean,
        changed: Boolean
    ) {
        this.pagingSource = pagingSource

        // The paging source is always replaced, but the flows are rebuilt only when shouldLoad
        // agrees. The combined flow is created after the paging flow so it wraps the new one.
        if (shouldLoad(doesNeedIncrementKey, changed)) {
            _pagingFlow = createPagingFlow()
            createPagingUpdatedFlow()
        }
    }

    /**
     * Starts listening to the browse state and refresh state services.
     */
    fun startListening() {
        listenToBrowseStateService()
        listenToRefreshStateService()
    }

    private fun listenToBrowseStateService() {
        // Cancel any existing job to avoid duplicate listeners.
        browseStateJob?.cancel()
        browseStateJob = viewModelScope.launch {
            // With no browse service, the job completes at once and nothing is observed.
            browseStateService?.observeBrowseState()?.collect { state ->
                // Only process if the browse state key matches the current screen's key.
                if (state.browseKey == defaultFamilyType.value || state.browseKey == fallbackSlug) {
                    onBrowseStateChanged(state)
                }
            }
        }
    }

    private fun listenToRefreshStateService() {
        // Cancel any existing job.
        refreshStateJob?.cancel()
        refreshStateJob = viewModelScope.launch {
            refreshStateService?.observeRefreshState()?.collect { state ->
                // Update UI only if the refresh key matches the current screen's key.
                if (state.refreshKey == defaultFamilyType.value || state.refreshKey == fallbackSlug) {
                    // Refresh stays disabled while a load more is in progress, even when the
                    // screen allows refreshing.
                    refreshEnabledState.value = isRefreshAllowed() && !isLoadingMore
                }
            }
        }
    }

    private suspend fun replaceUiState(state: ContentListState) {
        // The existing state is removed and the new one is appended, so order in currentUiStates
        // is not kept. Lookups are by id, so order does not matter.
        currentUiStates.firstOrNull { it.id == state.id }
            ?.let { currentUiStates.remove(it) }

        currentUiStates.add(state)

        // This emits on a separate flow from upsertUiState, but both only serve as triggers for
        // the combined flow.
        updatedUiStatesFlow.emit(listOf(state))
    }

    private fun observeCompleteInfoFetch() {
        viewModelScope.launch {
            getCompleteInfoService.state.collect { updateState ->
                replaceUiState(updateState)
            }
        }
    }

    private fun observeReferenceEntitiesResolution() {
        viewModelScope.launch {
            referenceEntitiesDataSource?.observeContent()?.collect { content ->
                buildStateFromResolvedReference(content)
            }
        }
    }

    /**
     * Passed to the state mapper when building content list states. Returns `false` by default.
     */
    open fun shouldUseRefreshKey(): Boolean {
        return false
    }

    /**
     * Indicates whether the underlying screen supports refreshing. Implementations should override this method based on
     * the specific requirements of the screen.
     */
    open fun isRefreshAllowed(): Boolean {
        return false
    }

    override suspend fun transformContentLists(listToTransform: List<ContentListDto>?): List<ContentListDto>? {
        return resolveAssociatedEntities(listToTransform)
    }

    /**
     * Handles browse state changes by scheduling auto-refresh based on saved preferences.
     *
     * If refreshing is allowed, the refresh is scheduled on the injected [HomeRefreshController];
     * otherwise any scheduled refresh is cancelled and refreshing is disabled.
     *
     * @param browseState The updated browse state containing the content identifier and timestamp.
     */
    open fun onBrowseStateChanged(browseState: BrowseState) {
        if (isRefreshAllowed()) {
            // The refresh is scheduled from the browse state's own key and saved time, not from
            // the screen's key.
            refreshStateService?.scheduleRefresh(browseState.browseKey, browseState.time, viewModelScope)
        } else {
            refreshStateService?.cancelRefresh()
            // Refreshing is disabled even when no refresh service is injected.
            refreshEnabledState.value = false
        }
    }

    fun onCompleteInfoFetchNeeded(multiContentUiState: ContentListState) {
        // The listener is set on every request, before the item update is launched.
        getCompleteInfoService.setListener(viewModelScope)

        viewModelScope.launch {
            getCompleteInfoService.updateItemState(multiContentUiState)
        }
    }

    fun onReferenceResolutionNeeded(itemId: String) {
        viewModelScope.launch {
            referenceEntitiesDataSource?.resolveReferenceDtoIds(listOf(itemId))
        }
    }

    /**
     * Manually schedules a refresh on the [HomeRefreshController] for the default family type or the
     * fallback slug, when refreshing is allowed and currently disabled.
     */
    open fun refreshBrowseState() {
        // An unset (null) refreshEnabledState does not count as disabled, so nothing is scheduled
        // until a value has been posted.
        if (isRefreshAllowed() && refreshEnabledState.value == false) {
            val familyType = defaultFamilyType
            // The key prefers the family type value, then a non-blank fallback slug, and otherwise
            // falls back to an empty key.
            val key = if (familyType != FamilyTypeEnum.UNKNOWN) {
                familyType.value
            } else if (fallbackSlug.isNotBlank()) {
                fallbackSlug
            } else {
                ""
            }
            // The saved time is 0 when no browse service is injected or no key is available.
            val lastSavedTime = when {
                familyType != FamilyTypeEnum.UNKNOWN -> browseStateService?.getFamilyTime(familyType) ?: 0L
                key.isNotBlank() -> browseStateService?.getTime(key) ?: 0L
                else -> 0L
            }
            refreshStateService?.scheduleRefresh(key, lastSavedTime, viewModelScope)
        }
    }

    /**
     * Cancels the currently scheduled refresh job in [HomeRefreshController].
     */
    open fun cancelRefreshing() {
        if (isRefreshAllowed()) {
            // Cancels the active refresh job if it exists.
            refreshStateService?.cancelRefresh()
        }
    }

    /**
     * Updates the `isLoadingMore` flag to track "load more" operations.
     */
    fun setLoadingMore(isLoadingMore: Boolean) {
        this.isLoadingMore = isLoadingMore
    }

    /**
     * Sets the `hasPendingRefresh` flag.
     */
    fun setPendingRefresh(hasPendingRefresh: Boolean) {
        this.hasPendingRefresh = hasPendingRefresh
    }

    /**
     * Triggers the share action for a given content.
     *
     * @param contentDto The content to be shared.
     */
    fun shareContent(contentDto: ContentDto) {
        shareCommand.execute(CommandConfiguration(contentDto, viewModelScope))
    }
}
