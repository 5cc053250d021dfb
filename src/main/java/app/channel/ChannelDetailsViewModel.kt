/*
 * Holds the state of a channel details screen on top of MultiContentViewModel. loadChannel binds
 * the shared paging source to this view model's live data and the requested slug, then hands it to
 * updatePagingSource. When the base class later reports new content through onContentUpdated, the
 * channel DTO is published in detailsLiveData. A channel-view analytics event is sent only when
 * the slug differs from the one shown before.
 */
package app.channel

import advertisement.PositionResolver
import tracking.AnalyticsEventService
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.config.ConfigProvider
import app.moremenu.command.ShareCommand
import app.multicontent.MultiContentViewModel
import app.popup.ExclusiveContentService
import app.time.Clock
import com.sydarix.qub.common.media.dto.ChannelDetailsDto
import com.sydarix.qub.common.media.dto.library.ContentDto
import content4.ContentLazyLoader
import markers.ContentScreenMarker
import multicontent.ContentItemHandler

@ContentScreenMarker
class ChannelDetailsViewModel(
    private val analyticsEventService: AnalyticsEventService,
    private val channelDetailsPagingSource: ChannelDetailsPagingSource,
    getCompleteInfoService: ContentItemHandler,
    lazyLoadContentUseCase: ContentLazyLoader,
    exclusiveContentDialogService: ExclusiveContentService,
    shareCommand: ShareCommand,
    clock: Clock,
    configService: ConfigProvider,
    advertisementPositionResolver: PositionResolver,
) : MultiContentViewModel(
    lazyLoadContentUseCase = lazyLoadContentUseCase,
    pagingSource = channelDetailsPagingSource,
    getCompleteInfoService = getCompleteInfoService,
    exclusiveContentDialogService = exclusiveContentDialogService,
    shareCommand = shareCommand,
    clock = clock,
    advertisementPositionResolver = advertisementPositionResolver,
    configService = configService,
) {
    /**
     * Latest channel details, or null when the updated content is not a ChannelDetailsDto. The
     * property is a public mutable var; detailsLiveDataPublic is its read-only view.
     */
    var detailsLiveData = MutableLiveData<ChannelDetailsDto?>()

    val detailsLiveDataPublic: LiveData<ChannelDetailsDto?>
        get() = detailsLiveData

    /**
     * Null details send no event.
     */
    private fun trackChannelView(dto: ChannelDetailsDto?) {
        dto?.let { contentDetails ->
            analyticsEventService.onTvChannel(contentDetails)
        }
    }

    private fun postDetails(dto: ChannelDetailsDto?) {
        // Assigns value directly rather than posting, so this must run on the main thread, as
        // LiveData requires for setValue.
        detailsLiveData.value = dto
    }

    override fun onContentUpdated(dto: ContentDto?) {
        super.onContentUpdated(dto)
        val newSlug = dto?.slug
        // Read before postDetails overwrites it; read afterwards, the two slugs would always match
        // and no view would ever be tracked.
        val oldSlug = detailsLiveData.value?.slug
        postDetails(dto as? ChannelDetailsDto)
        // Only track the view when a different channel is shown
        if (oldSlug != newSlug) {
            // Example: old slug "a" and new slug "b" track once, while a second update with "a"
            // tracks nothing. A non-channel DTO with a new slug stores null, and trackChannelView
            // then skips it.
            trackChannelView(detailsLiveData.value)
        }
    }

    fun loadChannel(slug: String, refresh: Boolean, reset: Boolean) {
        // Must come before updatePagingSource so the source writes into this view model's live
        // data for this slug.
        channelDetailsPagingSource.initialize(
            selectedContentState = selectedContentState,
            contentLiveData = contentLiveData,
            loadingLiveData = loadingLiveData,
            contentViewModel = this,
            slug = slug
        )
        // The refresh and reset flags are passed through unchanged to the base class.
        updatePagingSource(channelDetailsPagingSource, refresh, reset)
    }
}
