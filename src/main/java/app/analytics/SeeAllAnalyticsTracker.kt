/*
 * Picks out the multi-content "see all" screen for analytics and names it with the SEE_ALL
 * tracking event value.
 */
package app.analytics

import tracking.AnalyticsService
import app.analytics3.BaseAnalyticsInteractor
import app.navigation2.Screen
import app.navigation2.ScreenRepository
import com.sydarix.qub.common.analytics.AnalyticsConstants

class SeeAllAnalyticsTracker(
    qubNavigationService: ScreenRepository,
    analyticsService: AnalyticsService
) : BaseAnalyticsInteractor(qubNavigationService, analyticsService) {

    override fun shouldTrackScreen(screen: Screen): Boolean {
        return screen.name == "QUB_SCREEN_MULTI_CONTENT_SEE_ALL"
    }

    override fun getScreenName(screen: Screen): String? {
        // This uses the same name test as shouldTrackScreen, so every screen accepted there gets a
        // non-null name and all others get null.
        return if (screen.name == "QUB_SCREEN_MULTI_CONTENT_SEE_ALL") {
            AnalyticsConstants.TrackingEventType.SEE_ALL.value
        } else null
    }
}
