/*
 * Sends app analytics events to a Segment client and adds connection and subscription properties
 * to each one. trackEvent merges those defaults into a copy of the caller's map, converts the
 * result to Segment Properties, then calls screen or track according to the event type. When the
 * context is null no client is built, and every call does nothing.
 */
package analytics

import tracking.AnalyticsProvider
import android.content.Context
import app.prefs.PreferenceStore
import app.prefs.isConnected
import com.sydarix.qub.common.analytics.AnalyticsConstants
import com.sydarix.qub.common.analytics.EventType
import com.segment.analytics.Analytics
import com.segment.analytics.Properties
import ui.extensions.toBinaryString

class AnalyticsTracker(context: Context?, private val propertiesService: PreferenceStore?) :
		AnalyticsProvider {
	private val analytics = context?.let { Analytics.with(it) }

	private fun toSegmentProperties(properties: Map<String, String>?) =
			if (properties.isNullOrEmpty()) null else Properties().apply {
				properties.entries.forEach { entry ->
					put(entry.key, entry.value)
				}
			}

	/**
	 * The caller's map is copied, so it is never changed. The two default keys overwrite any
	 * caller values stored under the same keys.
	 */
	private fun withDefaultProperties(properties: Map<String, String>?) = (properties?.toMutableMap() ?: HashMap<String, String>()).also { map ->
		map[AnalyticsConstants.TrackingProperties.CONNECTED.value] = propertiesService?.isConnected().toBinaryString()
		// The subscription status is always reported as not subscribed
		map[AnalyticsConstants.TrackingProperties.SUBSCRIBED.value] = false.toBinaryString()
	}

	override fun trackEvent(type: EventType, name: String, properties: Map<String, String>?) {
		val completedProperties = withDefaultProperties(properties)
		// After the defaults are added the map is never empty, so Segment always receives
		// properties. Event types other than SCREEN, TRACK and ACTION are dropped.
		when (type) {
			EventType.SCREEN -> analytics?.screen(name, toSegmentProperties(completedProperties))
			EventType.TRACK,
			EventType.ACTION -> analytics?.track(name, toSegmentProperties(completedProperties))
			else -> Unit
		}
	}

	override fun setUserIdentity(name: String?, properties: Map<String, String?>?) {
	}

	override fun setSessionUuid(uuid: String) {
		// With no analytics client the uuid is ignored and nothing is thrown.
		// Segment throws IllegalArgumentException for an empty uuid.
		analytics?.identify(uuid)
	}
}
