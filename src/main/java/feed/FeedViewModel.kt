/*
 * View model for a feed screen, built on the shared multi-content view model and driving
 * FeedPagingSource. loadFeed must run first: it stores the slug that fallbackSlug reads,
 * initializes the paging source with this view model's live data, and hands it over for paging.
 * Each content update keeps the latest FeedDto. Each time UI states are set, that feed is posted
 * to feedLiveData and reported to analytics.
 */
package feed

import advertisement.PositionResolver
import tracking.AnalyticsEventService
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.home.browse.HomeBrowseRepository
import app.home.browse.HomeRefreshController
import com.sydarix.qub.common.media.dto.FeedDto
import com.sydarix.qub.common.media.dto.TypologyEnum
import com.sydarix.qub.common.media.dto.library.ContentDto
import app.config.ConfigProvider
import app.feature.FeatureChecker
import app.featureflag.FeatureFlagKey
import content4.ContentLazyLoader
import app.content.mapper.MultiContentStateMapper
import markers.ContentScreenMarker
import app.moremenu.command.ShareCommand
import multicontent.ContentItemHandler
import app.popup.ExclusiveContentService
import app.media.reference.ReferenceEntitiesDataSource
import app.multicontent.state.ContentListState
import app.time.Clock
import app.multicontent.MultiContentViewModel

@ContentScreenMarker
open class FeedViewModel(
    private val feedPagingSource: FeedPagingSource,
    private val analyticsEventService: AnalyticsEventService,
    featureFlagService: FeatureChecker,
    lazyLoadContentUseCase: ContentLazyLoader,
    exclusiveContentDialogService: ExclusiveContentService,
    browseStateService: HomeBrowseRepository,
    refreshStateService: HomeRefreshController,
    getCompleteInfoService: ContentItemHandler,
    referenceEntitiesDataSource: ReferenceEntitiesDataSource?,
    multiContentStateMapper: MultiContentStateMapper?,
    shareCommand: ShareCommand,
    clock: Clock,
    val configService: ConfigProvider,
    advertisementPositionResolver: PositionResolver,
) : MultiContentViewModel(
    lazyLoadContentUseCase,
    feedPagingSource,
    getCompleteInfoService,
    configService,
    exclusiveContentDialogService,
    browseStateService,
    refreshStateService,
    referenceEntitiesDataSource,
    multiContentStateMapper,
    shareCommand,
    clock,
    advertisementPositionResolver
) {

    /**
     * Read by fallbackSlug. Reading it before loadFeed has assigned it throws, because it is
     * lateinit.
     */
    lateinit var feedSlug: String
    /**
     * Holds the latest content cast to FeedDto. It is null when the content is absent or of
     * another type, and then nothing is published or tracked.
     */
    private var feedDto: FeedDto? = null

    private var mutableFeedLiveData: MutableLiveData<FeedDto> = MutableLiveData()
    val feedLiveData: LiveData<FeedDto>
        get() = mutableFeedLiveData

    /**
     * Evaluated once, at construction, so this instance does not see later flag changes.
     */
    val isFeatureEnabled: Boolean = featureFlagService.isEnabled(FeatureFlagKey(TypologyEnum.FEED))

    override fun isRefreshAllowed(): Boolean
        = true

    override fun onContentUpdated(dto: ContentDto?) {
        super.onContentUpdated(dto)
        feedDto = dto as? FeedDto
        // Loading more stays on only while the feed has a sticky story; a null feed turns it off.
        setLoadingMore(feedDto?.hasStickyStory ?: false)
    }

    override val fallbackSlug: String get() {
        return feedSlug
    }

    override fun setUiStates(simpleMappedStates: List<ContentListState>?) {
        super.setUiStates(simpleMappedStates)
        publishFeed()
        sendFeedAnalytics()
    }

    fun loadFeed(slug: String?, isEditable: Boolean, shouldRefresh: Boolean) {
        // A null slug is stored as an empty string, while the paging source still receives the
        // original null.
        feedSlug = slug ?: ""
        feedPagingSource.initialize(
            selectedContentState,
            contentLiveData,
            loadingLiveData,
            this,
            slug
        )
        updatePagingSource(feedPagingSource, isEditable, shouldRefresh)
        // postValue delivers asynchronously, so observers may see the disabled state only after
        // this method returns.
        refreshEnabledState.postValue(false)
    }

    private fun sendFeedAnalytics() {
        feedDto?.let { analyticsEventService.onFeed(it) }
    }

    private fun publishFeed() {
        feedDto?.let { mutableFeedLiveData.postValue(it) }
        // Clears the refreshing flag even when there is no feed to publish.
        refreshingLiveData.value = false
    }
}
