/*
 * Signs in, searches, opens the first result and comes back, then empties the query and refocuses
 * the search field so the recent searches list shows. The history must then hold exactly one
 * entry: the result that was opened.
 */
package com.sydarix.qub.universel.search

import android.view.View
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.RecyclerView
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

/** A result opened from the search is kept, and shows among the recent searches. */
@RunWith(RobolectricTestRunner::class)
class SearchHistoryTest {

    private val start = AppStart()

    @After
    fun tearDown() = start.stop()

    @Test
    fun anOpenedResultShowsInTheRecentSearches() {
        val main = start.launch()
        start.finishSplash()
        start.signIn()
        start.waitUntil(3_000) { false }
        main.findViewById<View>(R.id.navBarSearchButton).performClick()
        start.waitUntil(2_000) { false }
        // Passing true submits the query, as if the user had pressed search.
        main.findViewById<SearchView>(R.id.searchView).setQuery("pont", true)
        start.waitUntil(5_000) { false }
        // The story found (its search card shows only its image).
        Taps.firstCard(main)
        start.waitUntil(4_000) { false }
        main.onBackPressedDispatcher.onBackPressed()
        start.waitUntil(3_000) { false }

        val searchView = main.findViewById<SearchView>(R.id.searchView)
        // Emptying the query without submitting, then dropping and regaining focus, returns the
        // field to the state where the history is listed instead of results.
        searchView.setQuery("", false)
        searchView.clearFocus()
        start.waitUntil(500) { false }
        searchView.requestFocus()
        start.waitUntil(3_000) { false }
        val texts = ScreenDump.texts(main)
        assertTrue(texts.toString(), texts.any { it.startsWith("historicTitleTextView:") })
        val history = main.findViewById<RecyclerView>(R.id.historicRecyclerView)
        // Exactly one item is expected: the result opened above.
        assertEquals(1, history.adapter!!.itemCount)
    }
}
