/*
 * Opens a podcast show's page as a guest by navigating straight to telraFenFragment with the
 * generated directions, then reads every on-screen text through ScreenDump. After the splash, the
 * tertiary connection button continues without signing in. The test waits for the first episode's
 * title before it checks the destination, the show's title, its description and three episode
 * titles.
 */
package com.sydarix.qub.toolbox.audio.show

import android.widget.Button
import androidx.navigation.findNavController
import com.netcosports.andjdm.R
import com.sydarix.qub.toolbox.TelraFenFragmentDirections
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.AppStart
import testing.ScreenDump

/** A podcast show's page, as a podcast card opens it, with its first season's episodes. */
@RunWith(RobolectricTestRunner::class)
class PodcastPageTest {

    private val start = AppStart()

    @After
    fun tearDown() = start.stop()

    @Test
    fun thePodcastPageShowsTheShow() {
        val main = start.launch()
        start.finishSplash()
        main.findViewById<Button>(R.id.connectionTertiaryButton).performClick()
        // The condition is always false, so this wait cannot end early; it only gives the app time
        // to settle after the click.
        start.waitUntil(3_000) { false }
        val navController = main.findNavController(R.id.navHostFragment)
        // "dans-le-studio" is the show's slug in the stub data; the second argument is passed
        // empty.
        navController.navigate(TelraFenFragmentDirections.create("dans-le-studio", ""))
        start.waitUntil(8_000) { ScreenDump.texts(main).any { it.contains("Dans le studio, épisode 1") } }

        assertEquals(R.id.telraFenFragment, navController.currentDestination?.id)
        val texts = ScreenDump.texts(main)
        // ScreenDump entries carry a view-name prefix, such as "toolbarTitle: " in the feed test,
        // so the check matches on the end of the text.
        assertTrue(texts.toString(), texts.any { it.endsWith("Dans le studio") })
        assertTrue(texts.toString(), texts.any { it.endsWith("Les coulisses de la musique, dans le studio.") })
        // 1..3 is inclusive, so episodes 1, 2 and 3 must all be listed.
        for (n in 1..3) assertTrue(texts.toString(), texts.any { it.contains("Dans le studio, épisode $n") })
    }
}
