/*
 * Drives the review prompt under Robolectric through an AppStart harness, entering as a guest via
 * the connection screen's tertiary button first. One test reaches the prompt from the profile tab
 * and answers it; the other reopens the app and reads the top dialog. Each test has its own
 * AppStart, stopped afterwards, so no app state carries over.
 */
package app.review

import android.content.DialogInterface
import android.widget.Button
import androidx.appcompat.app.AlertDialog
import androidx.navigation.findNavController
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.netcosports.andjdm.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import testing.AppStart
import testing.Taps
import testing.reopen

/**
 * "Rate the app" asks first; "No" opens the feedback page in the app's WebView. The app asks by
 * itself once it has been opened as often as the configuration says (minAppOpenedCount).
 */
@RunWith(RobolectricTestRunner::class)
class RateAppTest {

    private val start = AppStart()

    @After
    fun tearDown() = start.stop()

    @Test
    fun answeringNoOpensTheFeedbackPage() {
        val main = start.launch()
        start.finishSplash()
        main.findViewById<Button>(R.id.connectionTertiaryButton).performClick()
        // A condition that is never true makes the wait run its full three seconds, letting the
        // guest entry settle.
        start.waitUntil(3_000) { false }
        main.findViewById<BottomNavigationView>(R.id.bottomNavView).selectedItemId = R.id.profileFragment
        start.waitUntil(3_000) { false }

        main.findViewById<android.view.View>(R.id.profile_evaluate_app_cl).performClick()
        // The cast below relies on this wait and fails if the newest dialog is not an AlertDialog.
        start.waitUntil(2_000) { ShadowDialog.getLatestDialog() is AlertDialog }
        val prompt = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(true, prompt.isShowing)
        prompt.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        start.waitUntil(2_000) { false }
        assertEquals(R.id.internalWebviewFragment, main.findNavController(R.id.navHostFragment).currentDestination?.id)
    }

    @Test
    fun openingTheAppOftenEnoughAsksForAReview() {
        val main = start.launch()
        start.finishSplash()
        main.findViewById<Button>(R.id.connectionTertiaryButton).performClick()
        start.waitUntil(3_000) { false }

        // Five reopens must reach the configured minAppOpenedCount; a higher configured value
        // leaves the prompt unshown.
        repeat(5) { start.reopen() }
        val texts = Taps.topDialog()?.let { Taps.texts(it) }.orEmpty()
        // The dialog's texts are the failure message, so a miss shows what it held; with no dialog
        // the list is empty.
        assertTrue(texts.toString(), texts.contains(main.getString(R.string.app_review_dialog_message)))
    }
}
