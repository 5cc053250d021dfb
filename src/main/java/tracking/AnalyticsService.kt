/*
 * Declarations only: events by type and name, the user identity, and the session. setUserId's
 * properties default to null, so callers may pass the user id alone.
 */
package tracking

import com.sydarix.qub.common.analytics.EventType

/**
 * The app's analytics entry point; [player.analytics.MultiAnalyticsService] sends each call to all
 * providers.
 */
interface AnalyticsService {
    fun trackEvent(type: EventType, name: String, properties: Map<String, String>?)

    /** Sets the user id (and optional user properties) on every provider. */
    fun setUserId(userId: String?, properties: Map<String, String>? = null)

    /** Starts tracking the session of the user with [uuid]. */
    fun trackSession(uuid: String)
}
