/*
 * Exercises the concurrent-stream limit three ways. Streams are opened by navigating straight to
 * VideoStreamActions.create(slug), as a card would, after HostPlaybackTracker.install(). Outcomes
 * are read by searching the fragment tree for the limit dialog and the JW player fragment. The
 * first test fills the limit through the PermissionChecker from Koin. The third fills it through a
 * second Socket.IO client, which the back end's socket service counts against the same user.
 */
package app.popup

import androidx.fragment.app.FragmentManager
import app.player4.JwVideoPlayerFragment
import androidx.navigation.findNavController
import com.netcosports.andjdm.R
import com.sydarix.qub.toolbox.VideoStreamActions
import org.junit.After
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import kotlinx.coroutines.runBlocking
import org.koin.core.context.GlobalContext
import permission2.PermissionChecker
import app.session.SessionApi
import io.socket.client.IO
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONArray
import org.json.JSONObject
import org.koin.core.qualifier.named
import testing.AppStart
import testing.HostPlaybackTracker

/**
 * The stream limit in force. A signed-in user whose limit is two streams, with two open
 * elsewhere, opens a live stream: the concurrent-playback service refuses it, the limit dialog
 * shows and no player starts. A guest, whom the service can't check, is shown the same dialog.
 * A playing live stream reports playback on the socket; another device's stream past the
 * user's limit (one) makes the socket service tell playback_limit_reached, which stops the player
 * with the limit dialog.
 */
@RunWith(RobolectricTestRunner::class)
class StreamLimitDialogTest {

    private val start = AppStart()

    @After
    fun tearDown() = start.stop()

    /**
     * Searches recursively: a fragment that is the dialog is returned at once, otherwise its child
     * fragments are searched. Returns null if there is none anywhere.
     */
    private fun limitDialog(fragments: FragmentManager): LimitReachedDialogFragment? = fragments.fragments.firstNotNullOfOrNull {
        it as? LimitReachedDialogFragment ?: limitDialog(it.childFragmentManager)
    }

    private fun player(fragments: FragmentManager): JwVideoPlayerFragment? = fragments.fragments.firstNotNullOfOrNull {
        it as? JwVideoPlayerFragment ?: player(it.childFragmentManager)
    }

    /** Opens a live stream as its card does and gives its player time to be unlocked. */
    private fun openStream(slug: String): LimitReachedDialogFragment? {
        val main = start.main.get()
        // Navigates through the nav controller instead of tapping a card, so no list has to be
        // scrolled first.
        main.findNavController(R.id.navHostFragment).navigate(VideoStreamActions.create(slug, null))
        // The wait's outcome is not asserted here; callers assert on the returned dialog instead.
        start.waitUntil(6_000) { limitDialog(main.supportFragmentManager) != null }
        return limitDialog(main.supportFragmentManager)
    }

    @Test
    fun aStreamPastTheLimitShowsTheLimitDialog() {
        start.launch()
        HostPlaybackTracker.install()
        start.finishSplash()
        start.signIn()
        // Two streams of the same entitlement are open elsewhere (the user's other devices, through
        // the same service); the stand-in user's limit is two.
        val limit = GlobalContext.get().get<PermissionChecker>()
        // checkPermission suspends, so runBlocking makes both registrations complete before the
        // stream is opened.
        runBlocking {
            limit.checkPermission("tablet", "PREMIUM")
            limit.checkPermission("smart-tv", "PREMIUM")
        }

        assertNotNull(openStream("canal-info"))
        // The dialog alone is not enough: the player fragment must never have been added either.
        assertNull(player(start.main.get().supportFragmentManager))
    }

    @Test
    fun aGuestIsShownTheLimitDialog() {
        val main = start.launch()
        start.finishSplash()
        HostPlaybackTracker.install()
        main.findViewById<android.widget.Button>(R.id.connectionTertiaryButton).performClick()
        // A fixed 3 s pause for the guest choice to settle, since the condition never holds.
        start.waitUntil(3_000) { false }

        assertNotNull(openStream("canal-info"))
    }

    @Test
    fun aStreamPastTheLimitOnAnotherDeviceStopsThePlayingOne() {
        val main = start.launch()
        val server = start.backend.server!!
        HostPlaybackTracker.install()
        // Set before sign-in, so a single stream from another device is enough to exceed a limit
        // of one.
        server.signIn.setUserData("u-1001", "streamLimit", 1)
        start.finishSplash()
        start.signIn()
        val sockets = server.account.sockets
        main.findNavController(R.id.navHostFragment).navigate(VideoStreamActions.create("canal-info", null))
        // Waits up to 20 s for the player to start and for the app's socket to report exactly one
        // stream for the user.
        assertTrue("the playing stream is reported", start.waitUntil(20_000) { sockets.streams("u-1001") == 1 })

        // The user's second device plays a stream, reported on its own socket.
        val bearer = GlobalContext.get().get<SessionApi>(named("QUB_CONNECT_AUTH_SERVICE")).getSession()!!.accessToken
        // The second device needs its own socket token, obtained with the app's bearer token from
        // the session service; the POST body is empty.
        val tokenRequest = Request.Builder().url(sockets.baseUrl + "/socket/token").header("Authorization", "Bearer $bearer").post(ByteArray(0).toRequestBody()).build()
        val token = JSONObject(OkHttpClient().newCall(tokenRequest).execute().body!!.string()).getString("socketToken")
        val device = IO.socket(sockets.baseUrl).connect()
        device.emit("subscribe", JSONObject().put("socketToken", token).put("channels", JSONArray()))
        // This playback makes two streams against a limit of one. The service's
        // playback_limit_reached reply must then reach the app's socket.
        device.emit("playback_in_progress", JSONObject().put("channels", JSONArray().put("channel-tele")), JSONObject().put("owner", "TVAN"))

        assertTrue(start.waitUntil(10_000) { limitDialog(main.supportFragmentManager) != null })
        // The playing player must be gone, not just covered by the dialog.
        assertNull(player(main.supportFragmentManager))
        device.close()
    }
}
