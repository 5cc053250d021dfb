/*
 * Searches as a guest for a term whose videos outnumber what the result screen shows per category,
 * then follows the category header's see-all button. The item counts of the two recycler views
 * prove both the cut and the full list.
 */
package com.sydarix.qub.universel.search

import android.view.View
import android.widget.Button
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.RecyclerView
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

/** A category with more results than the search screen lists opens them all in "see all". */
@RunWith(RobolectricTestRunner::class)
class SearchSeeAllTest {

    private val start = AppStart()

    @After
    fun tearDown() = start.stop()

    @Test
    fun seeAllListsTheWholeCategory() {
        val main = start.launch()
        start.finishSplash()
        main.findViewById<Button>(R.id.connectionTertiaryButton).performClick()
        start.waitUntil(3_000) { false }
        main.findViewById<View>(R.id.navBarSearchButton).performClick()
        start.waitUntil(2_000) { false }
        main.findViewById<SearchView>(R.id.searchView).setQuery("voisins", true)
        start.waitUntil(5_000) { false }
        // The search screen lists three of the videos found, and offers the rest in "see all".
        val results = main.findViewById<RecyclerView>(R.id.searchResultRecyclerView)
        // This counts adapter items, not visible rows: one category header plus three result cards
        // gives 4.
        assertEquals("a header and three cards", 4, results.adapter!!.itemCount)
        assertTrue(ScreenDump.texts(main).toString(), ScreenDump.texts(main).any { it.startsWith("searchCategoryHeaderSeeAllButton:") })

        // findViewById returns the first see-all button in the view tree, and the count above
        // shows that only one category is listed.
        main.findViewById<View>(R.id.searchCategoryHeaderSeeAllButton).performClick()
        start.waitUntil(5_000) { false }
        assertEquals(R.id.searchSeeAllFragment, main.findNavController(R.id.navHostFragment).currentDestination?.id)
        val all = main.findViewById<RecyclerView>(R.id.seeAllRecyclerView)
        // Six episodes here, against three on the search screen, show that see-all does not apply
        // the screen's cap.
        assertEquals("the six episodes", 6, all.adapter!!.itemCount)
    }
}
