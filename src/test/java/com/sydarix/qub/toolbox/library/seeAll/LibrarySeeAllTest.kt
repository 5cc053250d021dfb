package com.sydarix.qub.toolbox.library.seeAll

import android.view.View
import androidx.appcompat.widget.SearchView
import androidx.navigation.findNavController
import com.netcosports.andjdm.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.AppStart
import testing.ScreenDump
import testing.Taps

/** Job 36: a library section opens the user's library content of its kind, from the library service. */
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
        main.findViewById<View>(R.id.navBarSearchButton).performClick()
        start.waitUntil(2_000) { false }
        main.findViewById<SearchView>(R.id.searchView).setQuery("voisins", true)
        start.waitUntil(5_000) { false }
        Taps.cardOptions(main, title)
        start.waitUntil(3_000) { false }
        Taps.tap(Taps.topDialog()!!, main.getString(R.string.add_to_library))
        start.waitUntil(3_000) { false }
        main.onBackPressedDispatcher.onBackPressed()
        start.waitUntil(2_000) { false }
        main.findViewById<View>(R.id.navBarLibraryButton).performClick()
        start.waitUntil(4_000) { false }

        Taps.text(main, main.getString(R.string.library_section_videos))
        start.waitUntil(4_000) { false }
        val texts = ScreenDump.texts(main)
        assertEquals(R.id.librarySeeAllFragment, main.findNavController(R.id.navHostFragment).currentDestination?.id)
        assertTrue(texts.toString(), texts.contains("compose: $title"))
    }
}
