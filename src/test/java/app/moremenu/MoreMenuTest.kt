/*
 * Both tests reach a card's options sheet through Taps and read its entries. One uses a signed-in
 * user's search result. The other uses a guest's Home card, whose add-to-library tap opens a
 * second dialog asking the guest to sign in.
 */
package app.moremenu

import android.view.View
import android.widget.Button
import androidx.appcompat.widget.SearchView
import com.netcosports.andjdm.R
import com.sydarix.qub.universel.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.AppStart
import testing.Taps

/**
 * A card's options button opens the options sheet with the commands for that content; a
 * guest is offered no download, and adding to the library asks a guest to sign in.
 */
@RunWith(RobolectricTestRunner::class)
class MoreMenuTest {

    private val start = AppStart()

    @After
    fun tearDown() = start.stop()

    /** A signed-in user's options for a search result. */
    private fun optionsOf(title: String, query: String): MainActivity {
        val main = start.launch()
        start.finishSplash()
        start.signIn()
        // A fixed pause for sign-in to settle; the predicate is never true.
        start.waitUntil(3_000) { false }
        main.findViewById<View>(R.id.navBarSearchButton).performClick()
        start.waitUntil(2_000) { false }
        // The true second argument submits the query, so results load as if search were pressed.
        // Five seconds are left for them.
        main.findViewById<SearchView>(R.id.searchView).setQuery(query, true)
        start.waitUntil(5_000) { false }
        Taps.cardOptions(main, title)
        start.waitUntil(3_000) { false }
        return main
    }

    @Test
    fun theOptionsSheetListsTheCommandsForTheContent() {
        val main = optionsOf("Les voisins, épisode 1", "voisins")
        val texts = Taps.texts(Taps.topDialog()!!)
        // The whole list is compared in order, so any extra command, such as download, fails it.
        assertEquals(texts.toString(), listOf(main.getString(R.string.add_to_library), main.getString(R.string.share)), texts)
    }

    @Test
    fun aGuestIsOfferedNoDownloadAndIsAskedToSignInToAddToTheLibrary() {
        val main = start.launch()
        start.finishSplash()
        // The connection screen's tertiary button goes on without signing in, leaving the user a
        // guest.
        main.findViewById<Button>(R.id.connectionTertiaryButton).performClick()
        start.waitUntil(5_000) { false }
        Taps.cardOptions(main, "Le grand entretien, épisode 1")
        start.waitUntil(3_000) { false }
        val offered = Taps.texts(Taps.topDialog()!!)
        assertTrue(offered.toString(), offered.contains(main.getString(R.string.add_to_library)))
        assertFalse(offered.toString(), offered.contains(main.getString(R.string.download)))

        Taps.tap(Taps.topDialog()!!, main.getString(R.string.add_to_library))
        start.waitUntil(2_000) { false }
        // After the tap, topDialog gives the sign-in dialog rather than the options sheet.
        val texts = Taps.texts(Taps.topDialog()!!)
        assertTrue(texts.toString(), texts.contains(main.getString(R.string.library_guest_message)))
        assertTrue(texts.toString(), texts.contains(main.getString(R.string.connection_login)))
    }
}
