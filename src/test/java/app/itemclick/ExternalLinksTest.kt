/*
 * Each test opens Home through Listening, scrolls to the Services card and taps it, then taps a
 * menu entry. It checks where that entry went: either a started ACTION_VIEW intent for the
 * browser, or a navigation destination whose WebView loaded the expected URL.
 */
package app.itemclick

import android.app.Activity
import android.content.Intent
import android.webkit.WebView
import androidx.navigation.findNavController
import com.netcosports.andjdm.R
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.AppStart
import testing.Listening
import testing.ScreenDump
import testing.Touch

/**
 * From the Services page's menu: a link whose host the configuration lists as
 * internal opens in the app's WebView; a book and any other link open in the browser; the
 * advent-calendar link opens the configured calendar page in the app's WebView.
 */
@RunWith(RobolectricTestRunner::class)
class ExternalLinksTest {

    private val start = AppStart()

    @After
    fun tearDown() = start.stop()

    /** A guest's Services page (from Home), once its menu shows [item]. */
    private fun openServices(item: String): Activity {
        val main = Listening.openHome(start)
        assertTrue(Touch.scrollTo(start, main, "Services"))
        assertTrue(Touch.tap(main, "Services"))
        // Uses endsWith rather than equality, since ScreenDump's texts can carry a prefix before
        // the label. The page gets up to eight seconds to show its menu.
        start.waitUntil(8_000) { ScreenDump.texts(main).any { it.endsWith(item) } }
        return main
    }

    @Test
    fun internalHostsOpenInTheAppOthersInTheBrowser() {
        val main = openServices("Le grand livre")
        val navController = main.findNavController(R.id.navHostFragment)

        // The page's menu: a book goes to the browser.
        assertTrue(ScreenDump.texts(main).toString(), Touch.tap(main, "Le grand livre"))
        start.waitUntil(2_000) { false }
        // nextStartedActivity returns and removes the next intent the activity started, or null,
        // hence the safe calls below.
        val book = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, book?.action)
        assertEquals("https://livres.example.org/le-grand-livre", book?.dataString)

        // A link on a host listed in remoteConfig.internalLinks stays in the app.
        assertTrue(Touch.tap(main, "Aide"))
        start.waitUntil(4_000) { navController.currentDestination?.id == R.id.internalWebviewFragment }
        assertEquals(R.id.internalWebviewFragment, navController.currentDestination?.id)
        val webView = findWebView(main.window.decorView)
        // orEmpty keeps the assertion message non-null when no WebView or URL is found; startsWith
        // then fails.
        val loaded = webView?.let { shadowOf(it).lastLoadedUrl }.orEmpty()
        assertTrue(loaded, loaded.startsWith("https://aide.example.org/faq"))
    }

    @Test
    fun theAdventCalendarLinkOpensTheCalendar() {
        val main = openServices("Calendrier de l'Avent")
        assertTrue(ScreenDump.texts(main).toString(), Touch.tap(main, "Calendrier de l'Avent"))
        // Waits only for the calendar's WebView to exist, not for its page to load.
        start.waitUntil(4_000) { main.findViewById<WebView>(R.id.webview) != null }

        assertEquals(R.id.adventCalendarFragment, main.findNavController(R.id.navHostFragment).currentDestination?.id)
        val url = shadowOf(main.findViewById<WebView>(R.id.webview)).lastLoadedUrl
        assertTrue(url, url.startsWith(start.backend.server!!.baseUrl + "/advent/"))
        // The loaded URL is fetched over HTTP to check what the backend serves there.
        val html = OkHttpClient().newCall(Request.Builder().url(url).build()).execute().body!!.string()
        assertTrue(html, html.contains("Calendrier de l'Avent"))
    }

    /**
     * Depth-first from the given view: the first WebView in child order wins, and a tree with none
     * gives null.
     */
    private fun findWebView(view: android.view.View): WebView? = when (view) {
        is WebView -> view
        is android.view.ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findWebView(view.getChildAt(it)) }
        else -> null
    }
}
