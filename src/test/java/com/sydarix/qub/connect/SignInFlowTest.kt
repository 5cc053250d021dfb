/*
 * Uses AppStart.signIn, which goes through the login WebView and returns the connect activity,
 * once completing and once cancelling. Each test then checks the result code, the SessionApi from
 * Koin and the nav destination.
 */
package com.sydarix.qub.connect

import android.app.Activity
import androidx.navigation.findNavController
import app.session.SessionApi
import com.netcosports.andjdm.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.qualifier.named
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.AppStart

/** Sign in from the first-start connection screen, through the app's login WebView. */
@RunWith(RobolectricTestRunner::class)
class SignInFlowTest {

    private val start = AppStart()

    @After
    fun tearDown() = start.stop()

    /**
     * Looked up on each call from Koin's global container, under the QUB_CONNECT_AUTH_SERVICE
     * name.
     */
    private fun session() = GlobalContext.get().get<SessionApi>(named("QUB_CONNECT_AUTH_SERVICE"))

    @Test
    fun signInOpensHomeSignedIn() {
        val main = start.launch()
        start.finishSplash()
        val connect = start.signIn()

        // RESULT_OK shows that the connect activity reported success to its caller.
        assertEquals(Activity.RESULT_OK, shadowOf(connect).resultCode)
        assertTrue(session().isLoggedIn())
        // The email comes from the account AppStart signs in with.
        assertEquals("alex.tremblay@example.test", session().getUserEmail())
        assertEquals(R.id.homeFragment, main.findNavController(R.id.navHostFragment).currentDestination?.id)
    }

    @Test
    fun cancelledSignInGoesOnSignedOut() {
        val main = start.launch()
        start.finishSplash()
        val connect = start.signIn(cancel = true)

        // The page always reports completion, signed in or not, and the app goes on as a guest.
        assertTrue(connect.isFinishing)
        assertFalse(session().isLoggedIn())
        // Cancelling does not lead back to the connection screen; Home is current.
        assertEquals(R.id.homeFragment, main.findNavController(R.id.navHostFragment).currentDestination?.id)
    }
}
