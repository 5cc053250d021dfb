/*
 * Opens the library from the navbar button in two states and tells them apart by which views
 * appear in the screen dump. A guest gets the connection screen's primary button, while a
 * signed-in user gets the recently-added section header and no sign-in button.
 */
package com.sydarix.qub.universel.library

import android.view.View
import android.widget.Button
import androidx.navigation.findNavController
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

/** The library from the navbar's library button, for a guest and for a signed-in user. */
@RunWith(RobolectricTestRunner::class)
class LibraryTest {

    private val start = AppStart()

    @After
    fun tearDown() = start.stop()

    /**
     * Waits before and after the click so the navbar, and then the library fragment, can settle.
     * It asserts the destination before returning the texts.
     */
    private fun openLibrary(main: MainActivity): List<String> {
        start.waitUntil(3_000) { false }
        main.findViewById<View>(R.id.navBarLibraryButton).performClick()
        start.waitUntil(4_000) { false }
        assertEquals(R.id.libraryFragment, main.findNavController(R.id.navHostFragment).currentDestination?.id)
        return ScreenDump.texts(main)
    }

    @Test
    fun aGuestIsAskedToSignIn() {
        val main = start.launch()
        start.finishSplash()
        main.findViewById<Button>(R.id.connectionTertiaryButton).performClick()

        val texts = openLibrary(main)
        // Only the view id prefix is matched, so the check does not depend on the button's
        // wording.
        assertTrue(texts.toString(), texts.any { it.startsWith("connectionPrimaryButton:") })
    }

    @Test
    fun aSignedInUserSeesTheLibrarySections() {
        val main = start.launch()
        start.finishSplash()
        start.signIn()

        val texts = openLibrary(main)
        assertTrue(texts.toString(), texts.any { it.startsWith("libraryRecentlyAddedTextView:") })
        // This negative check matters, because a page showing both the sections and the sign-in
        // prompt would pass the first assertion on its own.
        assertFalse(texts.toString(), texts.any { it.startsWith("connectionPrimaryButton:") })
    }
}
