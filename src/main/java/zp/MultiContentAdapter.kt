/*
 * The click flow matches AnalyticsTracker, but the analytics service is passed in and the event is
 * named after the page type. The player still comes from ClickServices when the handler is built.
 * The event is sent before super.onItemClick, so it is already logged if the navigation or
 * playback that follows throws.
 */
package zp

import android.content.Context
import androidx.navigation.NavController
import app.itemclick.MultiContentClickHandler
import com.sydarix.qub.common.analytics.AnalyticsConstants.TrackingSourceType
import com.sydarix.qub.common.analytics.EventType
import com.sydarix.qub.toolbox.multicontent.carousel.adapter.MultiContentData
import tracking.AnalyticsService

/**
 * Item clicks of a multi-content page: each click is tracked as an action of [pageType], then
 * handled (navigation or playback) by [MultiContentClickHandler].
 */
class MultiContentAdapter(
    context: Context?,
    navController: NavController,
    private val analytics: AnalyticsService,
    trackingSourceType: TrackingSourceType,
    private val pageType: String
) : MultiContentClickHandler(context, navController, ClickServices.player(), trackingSourceType) {

    override fun onItemClick(itemTypeOrdinal: Int, multiContentData: MultiContentData) {
        analytics.trackEvent(EventType.ACTION, pageType, mapOf("slug" to multiContentData.slug.orEmpty()))
        super.onItemClick(itemTypeOrdinal, multiContentData)
    }
}
