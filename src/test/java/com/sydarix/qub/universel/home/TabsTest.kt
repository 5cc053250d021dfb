/*
 * Each test enters as a guest, picks a tab by setting the bottom bar's selected item, and waits
 * until a known text shows. The More test then works the overlay menu that selecting that tab
 * opens: it taps an entry by its label, waits for the menu to close and the matching page to load,
 * and then reselects More to reopen the menu for the second entry.
 */
package com.sydarix.qub.universel.home

import android.view.View
import android.webkit.WebView
import android.widget.Button
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.netcosports.andjdm.R
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import testing.AppStart
import testing.ScreenDump
import testing.Touch

/**
 * The Shows tab's page of shows and the More tab's page, from the bottom bar; the More
 * tab's overlay menu switches its family (Horaire: the schedule, Concours: the contest page).
 */
@RunWith(RobolectricTestRunner::class)
class TabsTest {

    private val start = AppStart()

    @After
    fun tearDown() = start.stop()

    /**
     * Launches a fresh activity on each call. It returns the screen's texts once the expected one
     * appears, or when the 8 s limit is reached, and the caller's assertion prints that dump on
     * failure.
     */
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

    /** Native graphics measure text as a phone does: the menu's rows must fit and show their labels to be tapped. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun moreShowsItsPageUnderTheMenu() {
        val texts = openTab(R.id.moreFragment, "Dans le studio")
        assertTrue(texts.toString(), texts.any { it.endsWith("Dans le studio") })

        // The tap opened the overlay menu: Horaire shows the configured schedule page.
        val main = start.main.get()
        val menu = main.findViewById<View>(R.id.navMoreMenuView)
        assertTrue(start.waitUntil(2_000) { menu.isShown })
        assertTrue(Touch.tap(main, "More menu schedule"))
        // Both conditions are needed: the menu must be hidden and the webview must exist before
        // its last loaded URL is read.
        start.waitUntil(4_000) { !menu.isShown && main.findViewById<WebView>(R.id.webview) != null }
        val url = shadowOf(main.findViewById<WebView>(R.id.webview)).lastLoadedUrl
        // The schedule page is served by the backend server, so its URL starts with that server's
        // base URL followed by /schedule/radio/.
        assertTrue(url, url.startsWith(start.backend.server!!.baseUrl + "/schedule/radio/"))
        assertFalse(menu.isShown)

        // More tapped again: Concours shows the contest page.
        main.findViewById<BottomNavigationView>(R.id.bottomNavView).selectedItemId = R.id.moreFragment
        assertTrue(start.waitUntil(2_000) { menu.isShown })
        assertTrue(Touch.tap(main, "More menu contest"))
        assertTrue(start.waitUntil(8_000) { ScreenDump.texts(main).any { it.endsWith(": À découvrir") } })
        // The navbar title switching to the tapped entry's label shows that the family changed,
        // not only the page.
        assertTrue(ScreenDump.texts(main).contains("navBarTextView: More menu contest"))
    }
}
