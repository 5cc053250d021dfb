/*
 * Launches the app and calls PermissionChecker from Koin directly, as a player would before
 * starting. The result's data is true when the stream may start and false when refused, and its
 * status tells a failed check apart.
 */
package app.playback

import app.permission.PermissionChecker
import com.sydarix.qub.common.CommonResult
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import testing.AppStart

/** The stream limit of a signed-in user, as the players ask for it before they start. */
@RunWith(RobolectricTestRunner::class)
class StreamLimitTest {

    private val start = AppStart()

    @After
    fun tearDown() = start.stop()

    @Test
    fun aStreamPastTheLimitIsRefusedAndAnOpenOneResumes() {
        start.launch()
        start.finishSplash()
        start.signIn()
        val limit = GlobalContext.get().get<PermissionChecker>()
        // runBlocking waits for the suspend check. A null data fails every equality assert below.
        fun canStart(channel: String): Boolean? = runBlocking { limit.checkPermission(channel, "premium").data }

        // The stand-in user may watch two streams at once.
        assertEquals(true, canStart("channel-tele"))
        assertEquals(true, canStart("channel-sport"))
        // A third channel is refused while two are open.
        assertEquals(false, canStart("channel-news"))
        assertEquals("a stream already open resumes", true, canStart("channel-tele"))
    }

    @Test
    fun aFailedCheckIsAnErrorNotARefusal() {
        start.launch()
        start.finishSplash()
        // Signed out, the service turns the request away.
        val result = runBlocking { GlobalContext.get().get<PermissionChecker>().checkPermission("channel-tele", "premium") }
        // The status is compared with an error result's, so a failed check that came back as a
        // success holding false would fail this test.
        assertEquals(CommonResult.error<Boolean>().status, result.status)
    }
}
