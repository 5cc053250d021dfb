/*
 * Fans each event, user id and session id out to every non-null provider in the list. Event
 * properties first receive a platform-name entry derived from the configured platform string.
 */
package player.analytics

import tracking.AnalyticsProvider
import tracking.AnalyticsService
import com.sydarix.qub.common.analytics.AnalyticsConstants.TrackingProperties
import com.sydarix.qub.common.analytics.EventType

class MultiAnalyticsService(private val analyticsProviderList: List<AnalyticsProvider?>, private val platformName: String) :
    AnalyticsService {
    // Adds the platform name property derived from the configured platform.
    private fun withPlatformName(map: Map<String, String>, platformName: String): Map<String, String> =
        map.toMutableMap().apply {
            put(
                TrackingProperties.PLATFORM_NAME_KEY.value,
                when (platformName) {
                    "ANDROIDAPP" -> TrackingProperties.PLATFORM_NAME_ANDROID.value
                    "ANDROIDTVAPP" -> TrackingProperties.PLATFORM_NAME_ANDROID_TV.value
                    else -> "NULL"
                },
            )
        }

    override fun trackEvent(type: EventType, name: String, map: Map<String, String>?) {
        // A null map stays null, so providers then get no platform name either.
        val data = map?.let {
            withPlatformName(it, platformName)
        }

        // Null entries in the list are skipped; the others receive the event in list order.
        analyticsProviderList.forEach { it?.trackEvent(type, name, data) }
    }

    override fun setUserId(objectName: String?, data: Map<String, String>?) {
        analyticsProviderList.forEach { it?.setUserIdentity(objectName, data) }
    }

    override fun trackSession(uuid: String) {
        analyticsProviderList.forEach { it?.setSessionUuid(uuid) }
    }
}
