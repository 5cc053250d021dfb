/*
 * Signs in, adds a titled episode to the library through search using a shared helper, and checks
 * that the library lists it as a compose text. It then removes the same item through the card's
 * options dialog and checks that the text is gone.
 */
package com.sydarix.qub.universel.library

import com.netcosports.andjdm.R
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.AppStart
import testing.addFromSearchAndOpenLibrary
import testing.ScreenDump
import testing.Taps

/** "Add to library" from a card's options reaches the server's favourites and shows in the library. */
@RunWith(RobolectricTestRunner::class)
class LibraryFavouritesTest {

    private val start = AppStart()

    @After
    fun tearDown() = start.stop()

    @Test
    fun addedContentShowsInTheLibraryUntilRemoved() {
        val title = "Les voisins, épisode 1"
        val main = start.launch()
        start.finishSplash()
        start.signIn()
        start.waitUntil(3_000) { false }
        start.addFromSearchAndOpenLibrary(main, "voisins", title)
        // The exact "compose: title" entry is matched, so a different episode of the same show
        // would not pass.
        assertTrue(ScreenDump.texts(main).toString(), ScreenDump.texts(main).contains("compose: $title"))

        Taps.cardOptions(main, title)
        start.waitUntil(3_000) { false }
        // topDialog() must find the options dialog opened above. The entry is matched by the app's
        // own remove string, so the tap follows the resource's text.
        Taps.tap(Taps.topDialog()!!, main.getString(R.string.remove_from_library))
        start.waitUntil(4_000) { false }
        assertFalse(ScreenDump.texts(main).toString(), ScreenDump.texts(main).contains("compose: $title"))
    }
}
