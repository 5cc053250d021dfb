package tracking

import com.sydarix.qub.common.analytics.EventType

/**
 * One analytics back end (Segment, Firebase, comScore). [player.analytics.MultiAnalyticsService]
 * hands every call on to each registered provider.
 */
interface AnalyticsProvider {
    /** Sends one event of [type] named [name] with its properties. */
    fun trackEvent(type: EventType, name: String, properties: Map<String, String>?)

    /** Attaches the session (user) uuid to later events. */
    fun setSessionUuid(uuid: String)

    /** Sets the user id and the user properties that go with it. */
    fun setUserIdentity(userId: String?, properties: Map<String, String?>?)
}
