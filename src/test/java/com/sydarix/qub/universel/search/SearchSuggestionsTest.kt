/*
 * Both tests open the search screen as a guest and read the screen dump for the suggestions page's
 * Vidéos header and one of its cards. The second test submits a query, checks that the header has
 * left, then empties the query without submitting and checks that the header returns.
 */
package com.sydarix.qub.universel.search

import android.view.View
import android.widget.Button
import androidx.appcompat.widget.SearchView
import com.netcosports.andjdm.R
import com.sydarix.qub.universel.MainActivity
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.AppStart
import testing.ScreenDump

/** Before a query, the search screen shows the suggestions page of the content API. */
@RunWith(RobolectricTestRunner::class)
class SearchSuggestionsTest {

    private val start = AppStart()

    @After
    fun tearDown() = start.stop()

    /** A guest opens the search screen from the navbar. */
    private fun openSearch(): MainActivity {
        val main = start.launch()
        start.finishSplash()
        main.findViewById<Button>(R.id.connectionTertiaryButton).performClick()
        start.waitUntil(3_000) { false }
        main.findViewById<View>(R.id.navBarSearchButton).performClick()
        // The 5 s pause after opening gives the suggestions page time to load before either test
        // reads the screen.
        start.waitUntil(5_000) { false }
        return main
    }

    @Test
    fun theSearchScreenOpensOnTheSuggestions() {
        val main = openSearch()

        val texts = ScreenDump.texts(main)
        assertTrue(texts.toString(), texts.contains("multiContentHeaderTitleTextView: Vidéos"))
        assertTrue(texts.toString(), texts.contains("compose: Les voisins, épisode 1"))
    }

    @Test
    fun clearingTheQueryBringsTheSuggestionsBack() {
        val main = openSearch()
        val searchView = main.findViewById<SearchView>(R.id.searchView)
        searchView.setQuery("voisins", true)
        start.waitUntil(5_000) { false }
        // The results take the suggestions' place, and an empty query brings them back.
        assertFalse(ScreenDump.texts(main).contains("multiContentHeaderTitleTextView: Vidéos"))

        // Submit is false here, so only the text change, not a new search, must bring the
        // suggestions back.
        searchView.setQuery("", false)
        start.waitUntil(5_000) { false }
        val texts = ScreenDump.texts(main)
        assertTrue(texts.toString(), texts.contains("multiContentHeaderTitleTextView: Vidéos"))
    }
}
