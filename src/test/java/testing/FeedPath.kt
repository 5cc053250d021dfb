/*
 * A guest's walk to the regional feed, built on AppStart. Each wait looks for a text showing that
 * a screen has loaded, and the checks fail the test with the current screen's texts if the card
 * can't be reached.
 */
package testing

import android.widget.Button
import com.netcosports.andjdm.R
import com.sydarix.qub.universel.MainActivity

/** The way to the regional feed: start, go on as a guest, then its card on the Home tab. */
object FeedPath {

    fun openRegionalFeed(start: AppStart): MainActivity {
        val main = start.launch()
        start.finishSplash()
        main.findViewById<Button>(R.id.connectionTertiaryButton).performClick()
        // This wait's result is not checked, so a slow Home tab shows up as a scrollTo failure
        // instead.
        start.waitUntil(8_000) { ScreenDump.texts(main).any { it.endsWith("Dans le studio") } }
        check(Touch.scrollTo(start, main, "Nouvelles régionales")) { ScreenDump.texts(main).toString() }
        check(Touch.tap(main, "Nouvelles régionales"))
        start.waitUntil(8_000) { ScreenDump.texts(main).any { it.endsWith("Le traversier reprend du service") } }
        return main
    }
}
