/*
 * Every item click first logs an analytics action named after the screen and carrying the item's
 * slug. Only then does the inherited navigation or playback run. The player is read from
 * ClickServices when the handler is built, and the analytics service is read on each click, so
 * Koin must be started before either happens.
 */
package zp

import android.content.Context
import androidx.navigation.NavController
import app.itemclick.MultiContentClickHandler
import com.sydarix.qub.common.analytics.AnalyticsConstants.TrackingSourceType
import com.sydarix.qub.common.analytics.EventType
import com.sydarix.qub.toolbox.multicontent.carousel.adapter.MultiContentData

/**
 * Item clicks of a screen, tracked as actions under the screen's name, then handled (navigation
 * or playback) by [MultiContentClickHandler].
 */
class AnalyticsTracker(
    context: Context?,
    navController: NavController,
    private val screenName: String,
    trackingSourceType: TrackingSourceType
) : MultiContentClickHandler(context, navController, ClickServices.player(), trackingSourceType) {

    override fun onItemClick(itemTypeOrdinal: Int, multiContentData: MultiContentData) {
        ClickServices.analytics()
            .trackEvent(EventType.ACTION, screenName, mapOf("slug" to multiContentData.slug.orEmpty()))
        super.onItemClick(itemTypeOrdinal, multiContentData)
    }
}
