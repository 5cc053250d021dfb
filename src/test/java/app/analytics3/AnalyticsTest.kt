/*
 * Runs the whole app under Robolectric through AppStart, signs in and opens the Library tab. It
 * then checks that a screen message for that tab, with a family type and the signed-in flag,
 * reaches the test backend's server. The @Before reset runs ahead of each launch, and AppStart is
 * stopped after each test.
 */
package app.analytics3

import android.view.View
import androidx.navigation.findNavController
import com.netcosports.andjdm.R
import com.sydarix.qub.common.analytics.AnalyticsConstants.TrackingEventType
import com.sydarix.qub.common.analytics.AnalyticsConstants.TrackingProperties
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import server.segmentMessages
import testing.AppStart

/**
 * A screen the user opens is tracked (ScreenRepository → the InteractorInitializer's
 * trackers → MultiAnalyticsService), and Segment's batch reaches the collector that the
 * configuration names.
 */
@RunWith(RobolectricTestRunner::class)
class AnalyticsTest {

    private val start = AppStart()

    /**
     * Each run of the app is a new process on a device; this JVM keeps Segment's process-wide client
     * from an earlier test, which MainActivity would then keep using. It is dropped so this start
     * builds its own.
     */
    @Before
    fun freshSegmentClient() {
        val segment = com.segment.analytics.Analytics::class.java
        // Both statics are cleared by reflection. set(null, null) writes the static singleton
        // field, which has no receiver, and the INSTANCES list is emptied in place.
        segment.getDeclaredField("singleton").apply { isAccessible = true }.set(null, null)
        (segment.getDeclaredField("INSTANCES").apply { isAccessible = true }.get(null) as MutableList<*>).clear()
    }

    @After
    fun tearDown() = start.stop()

    @Test
    fun theLibraryScreenReachesTheAnalyticsCollector() {
        val main = start.launch()
        start.finishSplash()
        start.signIn()
        // The predicate is never true, so this waits the full two seconds for sign-in to settle
        // before the tap.
        start.waitUntil(2_000) { false }
        main.findViewById<View>(R.id.navBarLibraryButton).performClick()
        start.waitUntil(4_000) { main.findNavController(R.id.navHostFragment).currentDestination?.id == R.id.libraryFragment }

        // Segment sends its queue every 30 s or 20 messages; the test has it send now.
        com.segment.analytics.Analytics.with(start.app).flush()
        val server = start.backend.server!!
        // Re-reads server.segmentMessages on every call, so the wait below sees batches that
        // arrive after the flush.
        fun libraryScreen(): JSONObject? = server.segmentMessages
            .firstOrNull { it.optString("type") == "screen" && it.optString("name") == TrackingEventType.LIBRARY.value }
        start.waitUntil(10_000) { libraryScreen() != null }

        val screen = libraryScreen()
        // On failure, the message lists every received message as "type name", showing what did
        // arrive instead.
        assertNotNull(server.segmentMessages.map { it.optString("type") + " " + it.optString("name") }.toString(), screen)
        val properties = screen!!.getJSONObject("properties")
        assertTrue("the family it was opened for", properties.optString(TrackingProperties.FAMILY_TYPE.value).isNotEmpty())
        assertEquals("the user is signed in", "1", properties.optString(TrackingProperties.CONNECTED.value))
    }
}
