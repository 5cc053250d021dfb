/*
 * Drives the home feed screen with HomeFeedPagingSource. Each time the base class sets new list
 * states, setUiStates reads the selected content. It switches loading-more on when that content is
 * a feed with a sticky story, and it sends a feed analytics event. The overrides make the base
 * class use a refresh key, always allow refresh, and report familyType as the default family.
 */
package app.home3

import advertisement.PositionResolver
import tracking.AnalyticsEventService
import app.config.ConfigProvider
import app.content.mapper.MultiContentStateMapper
import app.home.browse.HomeBrowseRepository
import app.home.browse.HomeRefreshController
import app.media.reference.ReferenceEntitiesDataSource
import app.moremenu.command.ShareCommand
import app.multicontent.MultiContentViewModel
import app.multicontent.state.ContentListState
import app.time.Clock
import com.sydarix.qub.common.media.dto.FeedDto
import com.sydarix.qub.common.media.dto.library.ContentDto
import com.sydarix.qub.common.media.dto.library.FamilyTypeEnum
import content4.ContentLazyLoader
import markers.ContentScreenMarker
import multicontent.ContentItemHandler

@ContentScreenMarker
open class HomeFeedViewModel(
    private val analyticsEventService: AnalyticsEventService,
    private var homeFeedPagingSource: HomeFeedPagingSource,
    getCompleteInfoService: ContentItemHandler,
    lazyLoadContentUseCase: ContentLazyLoader,
    browseStateService: HomeBrowseRepository,
    refreshStateService: HomeRefreshController,
    referenceEntitiesDataSource: ReferenceEntitiesDataSource?,
    multiContentStateMapper: MultiContentStateMapper?,
    shareCommand: ShareCommand,
    clock: Clock,
    configService: ConfigProvider,
    advertisementPositionResolver: PositionResolver,
) : MultiContentViewModel(
    lazyLoadContentUseCase = lazyLoadContentUseCase,
    pagingSource = homeFeedPagingSource,
    getCompleteInfoService = getCompleteInfoService,
    browseStateService = browseStateService,
    refreshStateService = refreshStateService,
    referenceEntitiesDataSource = referenceEntitiesDataSource,
    multiContentStateMapper = multiContentStateMapper,
    shareCommand = shareCommand,
    clock = clock,
    advertisementPositionResolver = advertisementPositionResolver,
    configService = configService,
) {

    /**
     * Starts as UNIVERSEL and is not reassigned in this class; defaultFamilyType reads it.
     */
    private var familyType: FamilyTypeEnum = FamilyTypeEnum.UNIVERSEL

    override fun setUiStates(newUIState: List<ContentListState>?) {
        super.setUiStates(newUIState)
        // With no selected content, neither the loading flag nor tracking is touched.
        selectedContentState.value?.let { contentDetails ->
            val hasStickyContent = (contentDetails as? FeedDto)?.hasStickyStory ?: false
            setLoadingMore(hasStickyContent)
            // Runs on every setUiStates call that has selected content, so the same feed can be
            // tracked more than once.
            trackFeedView(contentDetails)
        }
    }

    /**
     * Open so subclasses can change tracking; here only FeedDto content sends an event.
     */
    open fun trackFeedView(contentDetails: ContentDto) {
        (contentDetails as? FeedDto)?.let { feeDto ->
            analyticsEventService.onFeed(feeDto)
        }
    }

    /**
     * Constant true, so the base class always takes the refresh-key path for this screen.
     */
    override fun shouldUseRefreshKey(): Boolean = true

    override val defaultFamilyType: FamilyTypeEnum get() = familyType

    /**
     * Constant true: refresh is never refused for the home feed.
     */
    override fun isRefreshAllowed(): Boolean = true
}
