/*
 * Opens the regional feed through the shared FeedPath helper, then reads the screen's texts. It
 * asserts the feed destination, the exact toolbar entry and two of the feed's stories.
 */
package com.sydarix.qub.toolbox.feed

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

/** A feed card on the Home tab opens the feed with its header and its stories. */
@RunWith(RobolectricTestRunner::class)
class FeedTest {

    private val start = AppStart()

    @After
    fun tearDown() = start.stop()

    @Test
    fun aFeedCardOpensTheFeed() {
        val main = FeedPath.openRegionalFeed(start)

        assertEquals(R.id.feedFragment, main.findNavController(R.id.navHostFragment).currentDestination?.id)
        val texts = ScreenDump.texts(main)
        // An exact entry, including the view name, so this pins the title to the toolbar's title
        // view.
        assertTrue(texts.toString(), texts.contains("toolbarTitle: Nouvelles régionales"))
        // Story texts are matched on their end, whatever view-name prefix they carry.
        assertTrue(texts.toString(), texts.any { it.endsWith("Le traversier reprend du service") })
        assertTrue(texts.toString(), texts.any { it.endsWith("Un festival au centre-ville") })
    }
}
