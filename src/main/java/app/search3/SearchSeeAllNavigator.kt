/*
 * Limits screen tracking to the search see-all screen and reports it under the SEE_ALL event
 * value.
 */
package app.search3

import tracking.AnalyticsService
import com.sydarix.qub.common.analytics.AnalyticsConstants.TrackingEventType
import markers.ContentScreenMarker
import app.navigation2.Screen
import app.navigation2.ScreenRepository
import app.analytics3.BaseAnalyticsInteractor

@ContentScreenMarker
class SearchSeeAllNavigator(qubNavigationService: ScreenRepository, analyticsService: AnalyticsService) :
    BaseAnalyticsInteractor(
        qubNavigationService,
        analyticsService
    ) {

    /**
     * Other screens get no name; this check and shouldTrackScreen use the same literal and must
     * change together.
     */
    override fun getScreenName(screen: Screen): String? {
        return if (screen.name == "QUB_SCREEN_SEARCH_SEE_ALL") {
            TrackingEventType.SEE_ALL.value
        } else {
            null
        }
    }

    override fun shouldTrackScreen(screen: Screen): Boolean {
        return screen.name == "QUB_SCREEN_SEARCH_SEE_ALL"
    }
}
