package app.moremenu

import android.view.View
import android.widget.Button
import androidx.appcompat.widget.SearchView
import com.netcosports.andjdm.R
import com.sydarix.qub.universel.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.AppStart
import testing.Taps

/** Job 37: a card's options button opens the options sheet with the commands for that content. */
@RunWith(RobolectricTestRunner::class)
class MoreMenuTest {

    private val start = AppStart()

    @After
    fun tearDown() = start.stop()

    private fun optionsOf(title: String, query: String, signedIn: Boolean): MainActivity {
        val main = start.launch()
        start.finishSplash()
        if (signedIn) start.signIn() else main.findViewById<Button>(R.id.connectionTertiaryButton).performClick()
        start.waitUntil(3_000) { false }
        main.findViewById<View>(R.id.navBarSearchButton).performClick()
        start.waitUntil(2_000) { false }
        main.findViewById<SearchView>(R.id.searchView).setQuery(query, true)
        start.waitUntil(5_000) { false }
        Taps.cardOptions(main, title)
        start.waitUntil(3_000) { false }
        return main
    }

    @Test
    fun theOptionsSheetListsTheCommandsForTheContent() {
        val main = optionsOf("Les voisins, épisode 1", "voisins", signedIn = true)
        val texts = Taps.texts(Taps.topDialog()!!)
        assertEquals(texts.toString(), listOf(main.getString(R.string.add_to_library), main.getString(R.string.share)), texts)
    }

    @Test
    fun aGuestAddingToTheLibraryIsAskedToSignIn() {
        val main = optionsOf("Les voisins, épisode 1", "voisins", signedIn = false)
        Taps.tap(Taps.topDialog()!!, main.getString(R.string.add_to_library))
        start.waitUntil(2_000) { false }
        val texts = Taps.texts(Taps.topDialog()!!)
        assertTrue(texts.toString(), texts.contains(main.getString(R.string.library_guest_message)))
        assertTrue(texts.toString(), texts.contains(main.getString(R.string.connection_login)))
    }
}
