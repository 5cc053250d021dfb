/*
 * Each test brings up one prompt from a different cause: a session the back end stops renewing, a
 * last connection too long ago with no network, or build tags that mark the device as rooted. The
 * first test runs its own ReplacementServer over a temporary copy of the data, so it can edit
 * users.json mid-test; tearDown stops that server along with AppStart. Dialogs are found among the
 * activity's fragments by the message resource in their arguments.
 */
package com.sydarix.qub.toolbox

import android.content.Context
import androidx.fragment.app.FragmentActivity
import app.popup.MessageDialogFragment
import app.session.SessionApi
import com.netcosports.andjdm.R
import java.io.File
import java.nio.file.Files
import java.util.concurrent.TimeUnit
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.qualifier.named
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowBuild
import server.ReplacementServer
import testing.AppStart
import testing.offlineDevice
import testing.reopen

/**
 * The main screen's health prompts other than the update prompt (UpdatePromptTest): the
 * expired-session dialog, the offline-limit dialog and the rooted-device notice.
 */
@RunWith(RobolectricTestRunner::class)
class HealthPromptsTest {

    private val start = AppStart()
    /**
     * Set only by the test that needs its own server; null otherwise, so tearDown skips it.
     */
    private var server: ReplacementServer? = null

    @After
    fun tearDown() {
        start.stop()
        server?.stop()
    }

    /** The message dialog (tag "ComposeDialogFragment") whose message is [messageRes], once shown. */
    private fun dialogWith(activity: FragmentActivity, messageRes: Int): MessageDialogFragment? {
        // Matches on the EXTRA_MESSAGE_RES argument, so any other MessageDialogFragment showing at
        // the same time is ignored.
        fun find() = activity.supportFragmentManager.fragments.filterIsInstance<MessageDialogFragment>()
            .firstOrNull { it.arguments?.getInt("EXTRA_MESSAGE_RES") == messageRes }
        start.waitUntil(5_000) { find() != null }
        return find()
    }

    private fun session() = GlobalContext.get().get<SessionApi>(named("QUB_CONNECT_AUTH_SERVICE"))

    @Test
    fun aSessionTheServerNoLongerRenewsEndsWithTheExpiredSessionDialog() {
        val data = Files.createTempDirectory("server-data").toFile()
        // Copied so that editing users.json below leaves the files under stubs/server/data
        // untouched.
        File("stubs/server/data").copyRecursively(data)
        server = ReplacementServer(data).start()
        val main = start.launchAgainst(server!!.configBaseUrl)
        start.finishSplash()
        start.signIn()
        assertTrue(session().isLoggedIn())

        // The back end withdraws the account's access: its refresh token is refused from now on.
        val users = File(data, "users.json")
        // Only the u-1001 entry gains the flag; the rest of users.json is written back as read.
        users.writeText(JSONObject(users.readText()).apply { getJSONObject("u-1001").put("accessRevoked", true) }.toString())
        // Back in the app a moment later, the session is refreshed as the app resumes.
        start.waitUntil(700) { false }
        start.main.pause().resume()

        val dialog = dialogWith(main, R.string.refresh_token_disconnect_message)
        assertNotNull("the expired-session dialog", dialog)
        // isCancelable is false, so back or an outside tap cannot dismiss the dialog.
        assertFalse(dialog!!.isCancelable)
        assertFalse("the session is cleared", session().isLoggedIn())
    }

    @Test
    fun offlinePastTheConfiguredDelayTheUserIsAskedToReconnect() {
        start.launch()
        start.finishSplash()
        start.signIn()
        val prefs = start.app.getSharedPreferences(start.app.getString(R.string.shared_preferences), Context.MODE_PRIVATE)
        assertTrue("an online start records the connection", prefs.contains("LAST_CONNECTION_DATE"))

        // The last connection was 31 days ago (the configuration allows 30 offline), and the
        // device has no network when the user opens the app again.
        prefs.edit().putLong("LAST_CONNECTION_DATE", System.currentTimeMillis() - TimeUnit.DAYS.toMillis(31)).commit()
        // The network is cut before reopening, so the reopened app starts with no connection.
        start.offlineDevice()
        val main = start.reopen()

        val dialog = dialogWith(main, R.string.offline_limit_date_disconnect)
        assertNotNull("the offline-limit dialog", dialog)
        assertFalse(dialog!!.isCancelable)
    }

    @Test
    fun onARootedDeviceOnlyTheNoticeIsShown() {
        // Build tags of test-keys are what this test uses to make the device count as rooted.
        ShadowBuild.setTags("test-keys")
        val main = start.launch()
        start.finishSplash()

        // Read at once, with no wait: the notice is expected as soon as the splash has finished.
        val notice = main.supportFragmentManager.findFragmentByTag("ComposeDialogFragment") as MessageDialogFragment?
        assertEquals(
            main.getString(R.string.app_rooted_device_dialog_message, main.getString(R.string.app_name)),
            notice?.arguments?.getString("EXTRA_MESSAGE"),
        )
        // No nav host fragment means the rest of the main screen was never added.
        assertNull("the main screen is not set up", main.supportFragmentManager.findFragmentById(R.id.navHostFragment))
    }
}
