/*
 * Links the incentive sheet to its service and to analytics. Closing calls the service's close
 * first and then tracks a close action. A screen view is tracked separately, and neither event
 * carries extra parameters.
 */
package app.incentive

import tracking.AnalyticsService
import androidx.lifecycle.ViewModel
import com.sydarix.qub.common.analytics.AnalyticsConstants
import com.sydarix.qub.common.analytics.EventType

class IncentiveConnectionViewModel(
    private val incentiveConnectionService: IncentiveConnectionService,
    private val analyticsService: AnalyticsService
) : ViewModel() {

    fun closeConnection() {
        incentiveConnectionService.close()
        analyticsService.trackEvent(
            EventType.ACTION,
            AnalyticsConstants.TrackingEventType.INCENTIVE_CONNECTION_CLOSE.value,
            null
        )
    }

    fun logScreenView() {
        analyticsService.trackEvent(
            EventType.SCREEN,
            AnalyticsConstants.TrackingEventType.INCENTIVE_CONNECTION_VIEW.value,
            null
        )
    }
}
