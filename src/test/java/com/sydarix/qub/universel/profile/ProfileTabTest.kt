/*
 * Opens the Profile tab in three setups: as a guest, signed in, and signed in and then signing
 * out. The screen dump tells a guest from an account by the sign-in button and the account's
 * email, while signing out is checked against the session service fetched from Koin under its
 * named qualifier rather than against the screen.
 */
package com.sydarix.qub.universel.profile

import android.widget.Button
import app.session.SessionApi
import org.koin.core.context.GlobalContext
import org.koin.core.qualifier.named
import androidx.navigation.findNavController
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.netcosports.andjdm.R
import com.sydarix.qub.universel.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.AppStart
import testing.ScreenDump

/** The Profile tab, for a guest and for a signed-in user. */
@RunWith(RobolectricTestRunner::class)
class ProfileTabTest {

    private val start = AppStart()

    @After
    fun tearDown() = start.stop()

    /**
     * Selects the tab through the bottom bar and asserts the destination, so every test starts its
     * checks on the profile fragment.
     */
    private fun openProfile(main: MainActivity): List<String> {
        main.findViewById<BottomNavigationView>(R.id.bottomNavView).selectedItemId = R.id.profileFragment
        start.waitUntil(3_000) { false }
        assertEquals(R.id.profileFragment, main.findNavController(R.id.navHostFragment).currentDestination?.id)
        return ScreenDump.texts(main)
    }

    @Test
    fun aGuestIsOfferedToSignIn() {
        val main = start.launch()
        start.finishSplash()
        main.findViewById<Button>(R.id.connectionTertiaryButton).performClick()
        start.waitUntil(3_000) { false }

        val texts = openProfile(main)
        assertTrue(texts.toString(), texts.any { it.startsWith("connectionPrimaryButton:") })
        // The exact version label is matched, so it must change together with the build's version
        // values.
        assertTrue(texts.toString(), texts.contains("profile_app_version_value_tv: Version 3.33.2 (2025041701)"))
    }

    @Test
    fun aSignedInUserSeesTheirAccount() {
        val main = start.launch()
        start.finishSplash()
        start.signIn()

        val texts = openProfile(main)
        assertTrue(texts.toString(), texts.any { it.contains("alex.tremblay@example.test") })
        assertFalse(texts.toString(), texts.any { it.startsWith("connectionPrimaryButton:") })
    }

    /** Signing out from the profile. */
    @Test
    fun signingOutEndsTheSession() {
        val main = start.launch()
        start.finishSplash()
        start.signIn()
        openProfile(main)
        // The session must report logged in before the tap, or the final check would prove
        // nothing.
        val session = GlobalContext.get().get<SessionApi>(named("QUB_CONNECT_AUTH_SERVICE"))
        assertTrue(session.isLoggedIn())

        // The profile fragment is reached through the nav host's child fragment manager, and the
        // cast fails if another fragment is primary.
        val profile = main.supportFragmentManager.findFragmentById(R.id.navHostFragment)!!
            .childFragmentManager.primaryNavigationFragment as ProfileFragment
        profile.disconnectButton!!.performClick()
        // The wait polls isLoggedIn for up to 3 s and ends early once the session is closed.
        start.waitUntil(3_000) { !session.isLoggedIn() }
        assertFalse(session.isLoggedIn())
    }
}
