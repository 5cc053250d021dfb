package app.itemclick

import android.content.Intent
import android.widget.Button
import android.webkit.WebView
import androidx.navigation.findNavController
import com.netcosports.andjdm.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.AppStart
import testing.ScreenDump
import testing.Touch

/**
 * Job 29: a link whose host the configuration lists as internal opens in the app's WebView; a book
 * and any other link open in the browser.
 */
@RunWith(RobolectricTestRunner::class)
class ExternalLinksTest {

    private val start = AppStart()

    @After
    fun tearDown() = start.stop()

    @Test
    fun internalHostsOpenInTheAppOthersInTheBrowser() {
        val main = start.launch()
        start.finishSplash()
        main.findViewById<Button>(R.id.connectionTertiaryButton).performClick()
        start.waitUntil(8_000) { ScreenDump.texts(main).any { it.endsWith("Dans le studio") } }
        assertTrue(Touch.scrollTo(start, main, "Services"))
        assertTrue(Touch.tap(main, "Services"))
        start.waitUntil(8_000) { ScreenDump.texts(main).any { it.endsWith("Le grand livre") } }
        val navController = main.findNavController(R.id.navHostFragment)

        // The page's menu: a book goes to the browser.
        assertTrue(ScreenDump.texts(main).toString(), Touch.tap(main, "Le grand livre"))
        start.waitUntil(2_000) { false }
        val book = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, book?.action)
        assertEquals("https://livres.example.org/le-grand-livre", book?.dataString)

        // A link on a host listed in remoteConfig.internalLinks stays in the app.
        assertTrue(Touch.tap(main, "Aide"))
        start.waitUntil(4_000) { navController.currentDestination?.id == R.id.internalWebviewFragment }
        assertEquals(R.id.internalWebviewFragment, navController.currentDestination?.id)
        val webView = findWebView(main.window.decorView)
        val loaded = webView?.let { shadowOf(it).lastLoadedUrl }.orEmpty()
        assertTrue(loaded, loaded.startsWith("https://aide.example.org/faq"))
    }

    private fun findWebView(view: android.view.View): WebView? = when (view) {
        is WebView -> view
        is android.view.ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findWebView(view.getChildAt(it)) }
        else -> null
    }
}
