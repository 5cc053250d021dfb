/*
 * Signs in, opens the delete page from the profile tab and plays the user's part on that page with
 * OkHttp. It then checks that the app learns of the deletion only through its socket. Robolectric
 * builds DeleteProfileActivity from the intent that MainActivity started for a result, and that
 * activity's result is handed back to MainActivity by hand. The session from Koin must end up
 * logged out, with the profile tab still current.
 */
package com.sydarix.qub.connect

import android.app.Activity
import android.view.View
import android.webkit.WebView
import android.widget.Button
import androidx.navigation.findNavController
import app.session.SessionApi
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.netcosports.andjdm.R
import com.sydarix.qub.connect.presentation.DeleteProfileActivity
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.qualifier.named
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.AppStart

/**
 * "Delete my profile" on the profile tab opens the delete page; the page's delete
 * reaches the app as the socket event user_deleted, which ends the session and the page.
 */
@RunWith(RobolectricTestRunner::class)
class DeleteProfileTest {

    private val start = AppStart()

    @After
    fun tearDown() = start.stop()

    @Test
    fun theProfileIsDeletedOnTheServersWord() {
        val main = start.launch()
        start.finishSplash()
        start.signIn()
        val session = GlobalContext.get().get<SessionApi>(named("QUB_CONNECT_AUTH_SERVICE"))
        main.findViewById<BottomNavigationView>(R.id.bottomNavView).selectedItemId = R.id.profileFragment
        start.waitUntil(3_000) { false }

        main.findViewById<Button>(R.id.profileDeleteButton).performClick()
        // The intent the profile button started for a result. It builds the delete activity below
        // and routes that activity's result back.
        val request = shadowOf(main).nextStartedActivityForResult
        val delete = Robolectric.buildActivity(DeleteProfileActivity::class.java, request.intent).setup().get()
        // The app builds the page's authority with Uri.Builder.authority(), which encodes the colon
        // of a port; the configured host has none, the stand-in server's has one.
        val page = shadowOf(delete.findViewById<WebView>(R.id.authenticationWebView)).lastLoadedUrl.replaceFirst("%3A", ":")
        val sockets = start.backend.server!!.account.sockets
        // Waits up to 10 s for the app's socket to subscribe for the user, so the deletion event
        // has somewhere to arrive.
        assertTrue("the app's socket subscribes", start.waitUntil(10_000) { sockets.subscribed("u-1001") })

        // The user deletes the profile on the page; the app only hears of it through the socket.
        val browser = OkHttpClient()
        val html = browser.newCall(Request.Builder().url(page).build()).execute().body!!.string()
        // The page carries the account's qub_id in a form field. The regex takes the first such
        // value, and !! fails the test if it is absent.
        val qubId = Regex("""name="qub_id" value="([^"]*)"""").find(html)!!.groupValues[1]
        // The delete is posted to the page's URL with its query dropped.
        browser.newCall(Request.Builder().url(page.substringBefore("?")).post(FormBody.Builder().add("qub_id", qubId).build()).build()).execute()
        assertTrue(start.waitUntil(10_000) { delete.isFinishing })
        assertEquals(Activity.RESULT_OK, shadowOf(delete).resultCode)
        // Robolectric does not deliver the result of an activity it built; this hands the delete
        // activity's code and data to MainActivity.
        shadowOf(main).receiveResult(request.intent, shadowOf(delete).resultCode, shadowOf(delete).resultIntent)
        val deleted = { main.findViewById<View>(R.id.profileDeletedSnackBar)?.visibility == View.VISIBLE }
        assertTrue("the profile tells it was deleted", start.waitUntil(2_000) { deleted() })

        assertFalse(session.isLoggedIn())
        assertEquals(R.id.profileFragment, main.findNavController(R.id.navHostFragment).currentDestination?.id)
    }
}
