package com.sydarix.qub.toolbox.library.seeAll

import android.view.View
import androidx.navigation.findNavController
import com.netcosports.andjdm.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.AppStart
import testing.addFromSearchAndOpenLibrary
import testing.ScreenDump
import testing.Taps

/** A library section opens the user's library content of its kind, from the library service. */
@RunWith(RobolectricTestRunner::class)
class LibrarySeeAllTest {

    private val start = AppStart()

    @After
    fun tearDown() = start.stop()

    @Test
    fun theVideosSectionListsTheVideosInTheLibrary() {
        val title = "Les voisins, épisode 1"
        val main = start.launch()
        start.finishSplash()
        start.signIn()
        start.waitUntil(3_000) { false }
        start.addFromSearchAndOpenLibrary(main, "voisins", title)

        Taps.text(main, main.getString(R.string.library_section_videos))
        start.waitUntil(4_000) { false }
        val texts = ScreenDump.texts(main)
        assertEquals(R.id.librarySeeAllFragment, main.findNavController(R.id.navHostFragment).currentDestination?.id)
        assertTrue(texts.toString(), texts.contains("compose: $title"))
    }

    @Test
    fun aSectionWithNothingInItStopsLoading() {
        val main = start.launch()
        start.finishSplash()
        start.signIn()
        start.waitUntil(3_000) { false }
        main.findViewById<View>(R.id.navBarLibraryButton).performClick()
        start.waitUntil(4_000) { false }

        Taps.text(main, main.getString(R.string.library_section_videos))
        start.waitUntil(4_000) { false }
        assertEquals(R.id.librarySeeAllFragment, main.findNavController(R.id.navHostFragment).currentDestination?.id)
        // The empty list has arrived, so the loading view is gone.
        assertFalse(main.findViewById<View>(R.id.seeAllProgressBarLayout).isShown)
    }
}
