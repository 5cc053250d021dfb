/*
 * Starts as a guest, switches the bottom navigation to the Shows tab and taps the show's card. It
 * checks the show page: its destination, the show's name, and its first season's three episode
 * titles.
 */
package com.sydarix.qub.toolbox.video

import android.widget.Button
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
import testing.ScreenDump
import testing.Touch

/** A video show's page, as a show card on the Shows tab opens it: the show and its first season's episodes. */
@RunWith(RobolectricTestRunner::class)
class VideoShowPageTest {

    private val start = AppStart()

    @After
    fun tearDown() = start.stop()

    @Test
    fun theShowCardOpensTheShowWithItsEpisodes() {
        val main = start.launch()
        start.finishSplash()
        main.findViewById<Button>(R.id.connectionTertiaryButton).performClick()
        start.waitUntil(3_000) { false }
        // Setting selectedItemId acts like a tap on the tab.
        main.findViewById<BottomNavigationView>(R.id.bottomNavView).selectedItemId = R.id.showsFragment
        start.waitUntil(8_000) { ScreenDump.texts(main).any { it.endsWith("Les voisins") } }
        assertTrue(Touch.tap(main, "Les voisins"))
        val navController = main.findNavController(R.id.navHostFragment)
        // The first episode's title is the sign that the seasons have loaded.
        start.waitUntil(10_000) { ScreenDump.texts(main).any { it.endsWith("Les voisins, épisode 1") } }

        assertEquals(R.id.videoParentFragment, navController.currentDestination?.id)
        val texts = ScreenDump.texts(main)
        assertTrue(texts.toString(), texts.any { it.endsWith("Les voisins") })
        // The first season's episodes, from the show's seasons.
        assertTrue(texts.toString(), (1..3).all { n -> texts.any { it.endsWith("Les voisins, épisode $n") } })
    }
}
