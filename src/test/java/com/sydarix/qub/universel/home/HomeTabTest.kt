/*
 * Enters the app as a guest and waits for the Home tab to fill from the content API, then checks
 * the texts dumped from the screen for a section title and for one of its items.
 */
package com.sydarix.qub.universel.home

import android.widget.Button
import com.netcosports.andjdm.R
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.AppStart
import testing.ScreenDump

/** The Home tab pages the family's home page from the content API into its carousels. */
@RunWith(RobolectricTestRunner::class)
class HomeTabTest {

    private val start = AppStart()

    @After
    fun tearDown() = start.stop()

    @Test
    fun homeShowsTheCarouselsOfTheHomePage() {
        val main = start.launch()
        start.finishSplash()
        main.findViewById<Button>(R.id.connectionTertiaryButton).performClick()
        // The wait ends as soon as the carousel title appears, so the assertions below run on a
        // loaded page rather than after a fixed pause.
        start.waitUntil(8_000) { ScreenDump.texts(main).any { it.endsWith("Dans le studio") } }

        val texts = ScreenDump.texts(main)
        assertTrue(texts.toString(), texts.any { it.endsWith(": Balados") })
        assertTrue(texts.toString(), texts.any { it.endsWith("Dans le studio") })
        assertTrue(texts.toString(), texts.any { it.endsWith("Dans le studio, épisode 1") })
    }
}
