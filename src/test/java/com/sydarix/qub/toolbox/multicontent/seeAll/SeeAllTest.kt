/*
 * Opens the regional feed through FeedPath, taps the carousel's "Le Journal régional" footer by
 * its text, and waits for the see-all screen. It then checks the destination and two stories.
 */
package com.sydarix.qub.toolbox.multicontent.seeAll

import androidx.navigation.findNavController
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

/** A single-source carousel's "see more" footer opens the whole list on the see-all screen. */
@RunWith(RobolectricTestRunner::class)
class SeeAllTest {

    private val start = AppStart()

    @After
    fun tearDown() = start.stop()

    @Test
    fun seeMoreOpensTheWholeList() {
        val main = FeedPath.openRegionalFeed(start)
        // The message dumps the screen's texts if the footer text was not found.
        assertTrue(ScreenDump.texts(main).toString(), Touch.tap(main, "Le Journal régional"))
        // The same story already shows on the feed page, so the wait also requires the destination
        // to be aldeRixFragment; otherwise it could end before navigation.
        start.waitUntil(8_000) { ScreenDump.texts(main).any { it.endsWith("Un festival au centre-ville") } && main.findNavController(R.id.navHostFragment).currentDestination?.id == R.id.aldeRixFragment }

        assertEquals(R.id.aldeRixFragment, main.findNavController(R.id.navHostFragment).currentDestination?.id)
        val texts = ScreenDump.texts(main)
        // Both stories from the feed must be in the full list.
        assertTrue(texts.toString(), texts.any { it.endsWith("Le traversier reprend du service") })
        assertTrue(texts.toString(), texts.any { it.endsWith("Un festival au centre-ville") })
    }
}
