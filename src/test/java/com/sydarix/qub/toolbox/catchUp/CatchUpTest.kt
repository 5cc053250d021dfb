/*
 * Reaches the regional feed through the shared FeedPath helper, taps the menu's "Rattrapage" entry
 * by its text, and waits for the latest episode. It then checks the catch-up destination and its
 * texts. Finally it selects the Home tab on the bottom navigation and waits for navigation to land
 * back on homeFragment.
 */
package com.sydarix.qub.toolbox.catchUp

import androidx.navigation.findNavController
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.netcosports.andjdm.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.AppStart
import testing.FeedPath
import testing.ScreenDump
import testing.Touch

/**
 * The "Rattrapage" link of a feed's menu opens the catch-up with the latest videos; the Home
 * tab tapped there goes back home.
 */
@RunWith(RobolectricTestRunner::class)
class CatchUpTest {

    private val start = AppStart()

    @After
    fun tearDown() = start.stop()

    @Test
    fun theCatchUpLinkOpensTheLatestVideos() {
        val main = FeedPath.openRegionalFeed(start)
        // Touch.tap reports whether it found the text; on failure, the message dumps every
        // on-screen text to show what was there instead.
        assertTrue(ScreenDump.texts(main).toString(), Touch.tap(main, "Rattrapage"))
        // Waits for the newest episode because the list arrives from the server after navigation.
        start.waitUntil(8_000) { ScreenDump.texts(main).any { it.endsWith("Les voisins, épisode 3") } }

        assertEquals(R.id.catchUpFragment, main.findNavController(R.id.navHostFragment).currentDestination?.id)
        val texts = ScreenDump.texts(main)
        // Only the end of the entry is fixed; whatever comes before ": Épisodes récents" is not
        // checked.
        assertTrue(texts.toString(), texts.any { it.endsWith(": Épisodes récents") })
        assertTrue(texts.toString(), texts.any { it.endsWith("Les voisins, épisode 3") })

        // MainActivity intercepts the catch-up: the Home tab, tapped again, goes back home.
        main.findViewById<BottomNavigationView>(R.id.bottomNavView).selectedItemId = R.id.homeFragment
        // Setting selectedItemId goes through the navigation listener, and the destination changes
        // afterwards, so the test waits for it before asserting.
        start.waitUntil(4_000) { main.findNavController(R.id.navHostFragment).currentDestination?.id == R.id.homeFragment }
        assertEquals(R.id.homeFragment, main.findNavController(R.id.navHostFragment).currentDestination?.id)
    }
}
