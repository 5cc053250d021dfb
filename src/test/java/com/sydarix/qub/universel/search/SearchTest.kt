/*
 * Each test takes a full guest path to the search screen through one helper and submits a query,
 * then reads the result screen. A matching query must show the audio and video category headers
 * with a card in each, and a query with no match must show the empty placeholder and no card.
 */
package com.sydarix.qub.universel.search

import android.view.View
import android.widget.Button
import androidx.appcompat.widget.SearchView
import androidx.navigation.findNavController
import com.netcosports.andjdm.R
import com.sydarix.qub.universel.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.AppStart
import testing.ScreenDump
import testing.Touch

/** Search from the navbar's search button, against the search service. */
@RunWith(RobolectricTestRunner::class)
class SearchTest {

    private val start = AppStart()

    @After
    fun tearDown() = start.stop()

    private fun search(query: String): MainActivity {
        val main = start.launch()
        start.finishSplash()
        main.findViewById<Button>(R.id.connectionTertiaryButton).performClick()
        start.waitUntil(3_000) { false }
        main.findViewById<View>(R.id.navBarSearchButton).performClick()
        start.waitUntil(2_000) { false }
        // Asserts the search destination before typing, so a failed navigation is reported here
        // and not as missing results.
        assertEquals(R.id.searchFragment, main.findNavController(R.id.navHostFragment).currentDestination?.id)
        main.findViewById<SearchView>(R.id.searchView).setQuery(query, true)
        start.waitUntil(5_000) { false }
        return main
    }

    @Test
    fun aQueryListsTheMatchingContentByCategory() {
        val main = search("épisode")
        val texts = ScreenDump.texts(main)
        assertTrue(texts.toString(), texts.contains("searchCategoryHeaderTitleTextView: " + main.getString(R.string.audio_category_title)))
        assertTrue(texts.toString(), texts.contains("compose: Dans le studio, épisode 1"))
        // The video category may sit below the visible area, so it is reached by scrolling rather
        // than read from the dump.
        assertTrue(Touch.scrollTo(start, main, main.getString(R.string.video_category_title)))
        assertTrue(Touch.scrollTo(start, main, "Les voisins, épisode 1"))
    }

    @Test
    fun aQueryWithoutMatchShowsNoResults() {
        val main = search("zzzz")
        val texts = ScreenDump.texts(main)
        assertTrue(texts.toString(), texts.any { it.endsWith(main.getString(R.string.search_empty_placeholder_title)) })
        // No compose text at all means no card of any category was drawn.
        assertTrue(texts.toString(), texts.none { it.startsWith("compose:") })
    }
}
