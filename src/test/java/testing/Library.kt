/*
 * A signed-in walk through search, a card's options dialog and the library tab, paced only by
 * fixed waitUntil pauses. None of these steps checks that the screen changed, so a failure
 * surfaces at the next lookup, in Taps.cardOptions or topDialog.
 */
package testing

import android.view.View
import androidx.appcompat.widget.SearchView
import com.netcosports.andjdm.R
import com.sydarix.qub.universel.MainActivity

/**
 * Signed in, the user finds [title] with the navbar search ([query]), adds it with "Add to library"
 * in its card's options, then opens the library from the navbar.
 */
fun AppStart.addFromSearchAndOpenLibrary(main: MainActivity, query: String, title: String) {
    main.findViewById<View>(R.id.navBarSearchButton).performClick()
    waitUntil(2_000) { false }
    // Submitting the query, as the keyboard's search key does, is what starts the search.
    main.findViewById<SearchView>(R.id.searchView).setQuery(query, true)
    waitUntil(5_000) { false }
    Taps.cardOptions(main, title)
    waitUntil(3_000) { false }
    Taps.tap(Taps.topDialog()!!, main.getString(R.string.add_to_library))
    waitUntil(3_000) { false }
    main.onBackPressedDispatcher.onBackPressed()
    waitUntil(2_000) { false }
    main.findViewById<View>(R.id.navBarLibraryButton).performClick()
    waitUntil(4_000) { false }
}
