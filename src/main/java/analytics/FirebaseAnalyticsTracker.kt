/*
 * Logs analytics events to Firebase and refreshes the user identity before every event. Each
 * trackEvent call first sets the user id, plus the anonymous and connect ids as user properties.
 * It then copies the event properties, adds fixed app and login fields, packs them into a Bundle
 * and logs it under the event name. The connected flag is read from the preference store on each
 * event, so it follows the current login state.
 */
package analytics

import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import com.sydarix.qub.common.analytics.AnalyticsConstants.TrackingProperties
import com.sydarix.qub.common.analytics.EventType
import app.prefs.PreferenceStore
import app.prefs.isConnected
import tracking.AnalyticsProvider
import androidx.compose.runtime.internal.StabilityInferred
import ui.extensions.toBinaryString

@StabilityInferred(parameters = 0)
class FirebaseAnalyticsTracker(
    private val analytics: FirebaseAnalytics,
    private val propertiesService: PreferenceStore,
    private val firebaseUserProperties: FirebaseUserProperties,
    private val appName : String,
    private val appVersion : String
) : AnalyticsProvider {

    companion object {}

    override fun setSessionUuid(uuid: String) {
    }

    override fun trackEvent(
        type: EventType,
        name: String,
        properties: Map<String, String>?
    ) {
        // The identity comes from the fixed firebaseUserProperties, so every event sends the same
        // user id and ids again.
        applyIdentity()

        val bundle = toBundle(buildEventParams(type, properties))
        analytics.logEvent(name, bundle)
    }

    private fun buildEventParams(
        eventType: EventType,
        properties: Map<String, String>?
    ): Map<String, String> {
        // The caller's map is copied, so it is never changed, and a null map starts empty. The
        // keys set next overwrite any caller values that use the same names.
        val propertiesMutable = properties?.toMutableMap() ?: HashMap<String, String>()

        propertiesMutable["eventType"] = eventType.value
        propertiesMutable["app_name"] = appName
        propertiesMutable["app_version"] = appVersion
        // The subscribed flag is always sent as false, whatever the properties say.
        propertiesMutable[TrackingProperties.SUBSCRIBED.value] = false.toBinaryString()
        propertiesMutable[TrackingProperties.CONNECTED.value] = propertiesService.isConnected().toBinaryString()
        return propertiesMutable
    }

    override fun setUserIdentity(userId: String?, properties: Map<String, String?>?) {
        setUserId(userId)
        // A null properties map falls back to the anonymous id only. An empty map sets no user
        // properties.
        setUserProperties(properties ?: anonymousProperties())
    }

    private fun applyIdentity() {
        setUserIdentity(firebaseUserProperties.userId, identityProperties())
    }

    private fun identityProperties(): Map<String, String?> =
        mapOf(
            "anonymous_id" to firebaseUserProperties.anonymousId,
            "qub_connect_id" to firebaseUserProperties.userId
        )

    private fun anonymousProperties(): Map<String, String?> =
        mapOf("anonymous_id" to firebaseUserProperties.anonymousId)

    private fun setUserProperties(properties: Map<String, String?>?) {
        // Each entry becomes one user property, and a null value is passed through unchanged.
        properties?.forEach { (userId, userIdentifier) ->
            analytics.setUserProperty(userId, userIdentifier)
        }
    }

    private fun setUserId(userId: String?) {
        analytics.setUserId(userId)
    }

    // Returns null when there are no properties to send
    private fun toBundle(properties: Map<String, String?>?): Bundle? {
        val bundle = Bundle()
        if (properties == null) {
            return null
        }
        // A null value is stored with putString as it is.
        properties.forEach { (key, value) -> bundle.putString(key, value) }
        return bundle
    }
}
