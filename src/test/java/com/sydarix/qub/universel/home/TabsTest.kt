package com.sydarix.qub.universel.home

import android.widget.Button
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.netcosports.andjdm.R
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.AppStart
import testing.ScreenDump

/** Jobs 9 and 11: the Shows tab's page of shows and the More tab's page, from the bottom bar. */
@RunWith(RobolectricTestRunner::class)
class TabsTest {

    private val start = AppStart()

    @After
    fun tearDown() = start.stop()

    private fun openTab(tab: Int, expected: String): List<String> {
        val main = start.launch()
        start.finishSplash()
        main.findViewById<Button>(R.id.connectionTertiaryButton).performClick()
        start.waitUntil(3_000) { false }
        main.findViewById<BottomNavigationView>(R.id.bottomNavView).selectedItemId = tab
        start.waitUntil(8_000) { ScreenDump.texts(main).any { it.endsWith(expected) } }
        return ScreenDump.texts(main)
    }

    @Test
    fun showsListsTheShows() {
        val texts = openTab(R.id.showsFragment, "Les voisins")
        assertTrue(texts.toString(), texts.any { it.endsWith("Les voisins") })
    }

    @Test
    fun moreShowsItsPage() {
        val texts = openTab(R.id.moreFragment, "Dans le studio")
        assertTrue(texts.toString(), texts.any { it.endsWith("Dans le studio") })
    }
}
