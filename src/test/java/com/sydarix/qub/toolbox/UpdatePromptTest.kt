/*
 * Runs the app against a local replacement server whose version data is written fresh for each
 * test, then inspects the message dialog that comes up after sign-in. startSignedIn copies the
 * stub data to a temporary directory, writes versions.json from its two arguments, starts the
 * server, launches the app, passes the splash, signs in and cycles the main activity through pause
 * and resume so the version check runs. It returns the dialog found by its tag, or null. Each test
 * reads the dialog's arguments bundle for the title, the negative button and the message. tearDown
 * stops the app before the server.
 */
package com.sydarix.qub.toolbox

import app.popup.MessageDialogFragment
import com.netcosports.andjdm.R
import java.io.File
import java.nio.file.Files
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import server.ReplacementServer
import testing.AppStart

/** A signed-in user gets the forced or suggested update prompt that the version service asks for. */
@RunWith(RobolectricTestRunner::class)
class UpdatePromptTest {

    private val start = AppStart()
    /**
     * Nullable because each test creates its own server inside startSignedIn; tearDown stops it
     * only if one was started.
     */
    private var server: ReplacementServer? = null

    @After
    fun tearDown() {
        start.stop()
        server?.stop()
    }

    /** The app signed in against a server whose version service knows [minimum] and [latest]. */
    private fun startSignedIn(minimum: String, latest: String): MessageDialogFragment? {
        val data = Files.createTempDirectory("server-data").toFile()
        // A fresh temporary copy means rewriting versions.json never touches the files under
        // stubs, and every test starts from the same data.
        File("stubs/server/data").copyRecursively(data)
        // Replaces the whole file with just the two fields; minimum "4.0.0" and latest "4.1.0"
        // give {"minimum": "4.0.0", "latest": "4.1.0"}.
        File(data, "versions.json").writeText("""{"minimum": "$minimum", "latest": "$latest"}""")
        server = ReplacementServer(data).start()
        val main = start.launchAgainst(server!!.configBaseUrl)
        start.finishSplash()
        start.signIn()
        // Back from the sign-in page, the app checks its version as it resumes.
        start.main.pause().resume()
        // If no dialog with this tag ever appears, the function returns null and the caller's !!
        // fails with a NullPointerException rather than an assertion message.
        start.waitUntil(3_000) { main.supportFragmentManager.findFragmentByTag("ComposeDialogFragment") != null }
        return main.supportFragmentManager.findFragmentByTag("ComposeDialogFragment") as MessageDialogFragment?
    }

    @Test
    fun belowTheMinimumTheUpdateIsForced() {
        val dialog = startSignedIn(minimum = "4.0.0", latest = "4.1.0")!!
        assertEquals(R.string.app_update_forced_dialog_title, dialog.requireArguments().getInt("EXTRA_TITLE_RES"))
        // Bundle.getInt returns 0 for a missing key as well, so this passes whether the key is
        // absent or set to 0.
        assertEquals("only OK, which opens the store", 0, dialog.requireArguments().getInt("EXTRA_NEGATIVE_BUTTON_TEXT_RES"))
        assertEquals(false, dialog.isCancelable)
        assertEquals("A new version of QUB is required. Please update the app.", dialog.requireArguments().getString("EXTRA_MESSAGE"))
    }

    @Test
    fun belowTheLatestAnUpdateIsSuggested() {
        // The suggested prompt is expected here, so the app's own version must be at least the
        // minimum of 3.0.0 but below the latest of 3.40.0.
        val dialog = startSignedIn(minimum = "3.0.0", latest = "3.40.0")!!
        assertEquals(R.string.app_update_suggested_dialog_title, dialog.requireArguments().getInt("EXTRA_TITLE_RES"))
        assertEquals(android.R.string.cancel, dialog.requireArguments().getInt("EXTRA_NEGATIVE_BUTTON_TEXT_RES"))
        assertEquals("A new version of QUB is available. Update now?", dialog.requireArguments().getString("EXTRA_MESSAGE"))
    }
}
