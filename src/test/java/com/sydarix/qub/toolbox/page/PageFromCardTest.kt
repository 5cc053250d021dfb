/*
 * Opens the Home tab as a guest, scrolls to the videos page card and taps it. One test checks that
 * the page fragment shows the page's title and a carousel item. The other stops the backend before
 * the tap, checks the error and empty state, then restarts the backend and retries.
 */
package com.sydarix.qub.toolbox.page

import android.app.Activity
import android.view.View
import androidx.navigation.findNavController
import com.netcosports.andjdm.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import testing.AppStart
import testing.Listening
import testing.ScreenDump
import testing.Touch

/** A page card on the Home tab opens the page with the page's carousels. */
@RunWith(RobolectricTestRunner::class)
class PageFromCardTest {

    private val start = AppStart()

    @After
    fun tearDown() = start.stop()

    /** A guest on Home, scrolled to the videos page's card. */
    private fun homeAtThePageCard(): Activity {
        val main = Listening.openHome(start)
        // The card must be on screen before it can be tapped; the assertion fails early if it is
        // never reached.
        assertTrue(Touch.scrollTo(start, main, "Toutes les vidéos"))
        return main
    }

    @Test
    fun aPageCardOpensThePage() {
        val main = homeAtThePageCard()
        assertTrue(Touch.tap(main, "Toutes les vidéos"))
        // ScreenDump entries carry a prefix before the shown text, so endsWith matches whatever
        // view holds it.
        start.waitUntil(8_000) { ScreenDump.texts(main).any { it.endsWith("La traversée") } }

        assertEquals(R.id.pageFragment, main.findNavController(R.id.navHostFragment).currentDestination?.id)
        val texts = ScreenDump.texts(main)
        assertTrue(texts.toString(), texts.any { it.endsWith(": Vidéos") })
        assertTrue(texts.toString(), texts.any { it.endsWith("La traversée") })
    }

    @Test
    fun aPageThatFailsToLoadShowsTheErrorAndRetries() {
        val main = homeAtThePageCard()
        val server = start.backend.server!!
        // Stopped after Home has loaded, so only the page's own request fails.
        server.stop()
        assertTrue(Touch.tap(main, "Toutes les vidéos"))
        // Looked up anew on each call, so it finds the fragment now on top of the nav host rather
        // than one captured earlier.
        fun page() = start.main.get().supportFragmentManager.findFragmentById(R.id.navHostFragment)!!.childFragmentManager.primaryNavigationFragment!!.requireView()
        fun retry() = page().findViewById<View>(R.id.multiContentRefreshButton)
        // Both a toast and the shown retry button must appear within the wait.
        assertTrue("error and retry", start.waitUntil(10_000) { ShadowToast.shownToastCount() > 0 && retry().isShown })
        assertTrue("empty state", page().findViewById<View>(R.id.multiContentProgressBarLayout).isShown)

        // Restarts the backend on the port it had, the number after the last colon of its base
        // URL, so the address the app already holds answers again.
        start.backend.startOn(server.baseUrl.substringAfterLast(':').toInt())
        retry().performClick()
        assertTrue(start.waitUntil(8_000) { ScreenDump.texts(main).any { it.endsWith("La traversée") } })
    }
}
