/*
 * Starts the app as a guest and navigates straight to the page with slug en-direct through its
 * generated direction, then waits for the live stream's title. It walks the whole window for shown
 * RecyclerViews and checks that one of their attached rows is bound by CardSixViewHolder.
 */
package com.sydarix.qub.toolbox.page

import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import app.multicontent3.CardSixViewHolder
import com.netcosports.andjdm.R
import com.sydarix.qub.toolbox.PageNavigationDirections
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.AppStart
import testing.ScreenDump

/** Card six: a live stream standing on its own in a page shows as a card six row with its title. */
@RunWith(RobolectricTestRunner::class)
class StandaloneCardTest {

    private val start = AppStart()

    @After
    fun tearDown() = start.stop()

    @Test
    fun aStandaloneLiveStreamShowsAsCardSix() {
        val main = start.launch()
        start.finishSplash()
        // The connection screen's tertiary button continues as a guest, the route AppStartTest
        // checks.
        main.findViewById<Button>(R.id.connectionTertiaryButton).performClick()
        start.waitUntil(3_000) { false }
        val navController = main.findNavController(R.id.navHostFragment)
        // Skips the tabs: the page is opened directly by slug and title.
        navController.navigate(PageNavigationDirections.create("en-direct", "En direct"))
        start.waitUntil(8_000) { ScreenDump.texts(main).any { it == "compose: Canal Info" } }
        assertEquals(R.id.pageFragment, navController.currentDestination?.id)

        // Depth-first over the view tree, keeping only RecyclerViews that are shown; lists nested
        // in other lists are found too.
        fun lists(view: View): List<RecyclerView> = (if (view is RecyclerView && view.isShown) listOf(view) else emptyList()) +
            ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { lists(group.getChildAt(it)) } } ?: emptyList())
        // Only attached children are read here, so the card row must be on screen.
        val holders = lists(main.window.decorView).flatMap { list -> (0 until list.childCount).map { list.getChildViewHolder(list.getChildAt(it)) } }
        assertTrue(holders.toString(), holders.any { it is CardSixViewHolder })
        val texts = ScreenDump.texts(main)
        assertTrue(texts.toString(), texts.contains("compose: Canal Info"))
    }
}
