/*
 * Signs in and opens the library's videos section on the see-all page. One test first adds a video
 * from search through the shared testing extension, then expects its title as a Compose text
 * entry. The other opens the library without adding anything and checks that the progress layout
 * is hidden. Both use openVideosSection, which taps the section by its localized label and asserts
 * the destination.
 */
package com.sydarix.qub.toolbox.library.seeAll

import android.view.View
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
import testing.addFromSearchAndOpenLibrary
import testing.ScreenDump
import testing.Taps

/** A library section opens the user's library content of its kind, from the library service. */
@RunWith(RobolectricTestRunner::class)
class LibrarySeeAllTest {

    private val start = AppStart()

    @After
    fun tearDown() = start.stop()

    /** Starts the app and signs in. */
    private fun signedIn(): MainActivity {
        // Launches, passes the splash and signs in; the fixed wait that follows has a condition
        // that is never true.
        val main = start.launch()
        start.finishSplash()
        start.signIn()
        start.waitUntil(3_000) { false }
        return main
    }

    /** From the library, opens its videos section on the see-all page. */
    private fun openVideosSection(main: MainActivity) {
        // The label comes from the app's resource, so the tap finds the section whatever text it
        // has.
        Taps.text(main, main.getString(R.string.library_section_videos))
        start.waitUntil(4_000) { false }
        // Asserted here, so every test that opens the section first checks that it reached
        // librarySeeAllFragment.
        assertEquals(R.id.librarySeeAllFragment, main.findNavController(R.id.navHostFragment).currentDestination?.id)
    }

    @Test
    fun theVideosSectionListsTheVideosInTheLibrary() {
        // The same title is the one added and the one the section must list.
        val title = "Les voisins, épisode 1"
        val main = signedIn()
        start.addFromSearchAndOpenLibrary(main, "voisins", title)

        openVideosSection(main)
        val texts = ScreenDump.texts(main)
        // Exact match on the entry, with its "compose: " prefix.
        assertTrue(texts.toString(), texts.contains("compose: $title"))
    }

    @Test
    fun aSectionWithNothingInItStopsLoading() {
        val main = signedIn()
        // Goes to the library from the nav bar without adding anything, so the section is reached
        // with no items added by this test.
        main.findViewById<View>(R.id.navBarLibraryButton).performClick()
        start.waitUntil(4_000) { false }

        openVideosSection(main)
        // The empty list has arrived, so the loading view is gone.
        assertFalse(main.findViewById<View>(R.id.seeAllProgressBarLayout).isShown)
    }
}
