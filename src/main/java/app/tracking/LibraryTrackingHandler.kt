/*
 * Maps the library screen and its see-all screen to their analytics event names for the shared
 * BaseAnalyticsInteractor. Both overrides key on the same two screen names.
 */
package app.tracking

import tracking.AnalyticsService
import com.sydarix.qub.common.analytics.AnalyticsConstants.TrackingEventType
import app.navigation2.Screen
import app.navigation2.ScreenRepository
import app.analytics3.BaseAnalyticsInteractor

internal class LibraryTrackingHandler(
    qubNavigationService: ScreenRepository,
    analyticsService: AnalyticsService
) : BaseAnalyticsInteractor(qubNavigationService, analyticsService) {

    /**
     * Any other screen name gets null here.
     */
    override fun getScreenName(screen: Screen) = when (screen.name) {
        "QUB_SCREEN_LIBRARY" -> TrackingEventType.LIBRARY.value
        "QUB_SCREEN_LIBRARY_SEE_ALL" -> TrackingEventType.SEE_ALL.value
        else -> null
    }

    /**
     * Returns true only for the two names that getScreenName maps.
     */
    override fun shouldTrackScreen(screen: Screen) =
        screen.name == "QUB_SCREEN_LIBRARY" || screen.name == "QUB_SCREEN_LIBRARY_SEE_ALL"
}
