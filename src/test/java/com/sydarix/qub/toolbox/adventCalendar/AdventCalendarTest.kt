package com.sydarix.qub.toolbox.adventCalendar

import android.webkit.WebView
import android.widget.Button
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
import testing.ScreenDump
import testing.Touch

/** Job 28: a page's advent-calendar link opens the configured calendar page in the app's WebView. */
@RunWith(RobolectricTestRunner::class)
class AdventCalendarTest {

    private val start = AppStart()

    @After
    fun tearDown() = start.stop()

    @Test
    fun theAdventCalendarLinkOpensTheCalendar() {
        val main = start.launch()
        start.finishSplash()
        main.findViewById<Button>(R.id.connectionTertiaryButton).performClick()
        start.waitUntil(8_000) { ScreenDump.texts(main).any { it.endsWith("Dans le studio") } }
        assertTrue(Touch.scrollTo(start, main, "Services"))
        assertTrue(Touch.tap(main, "Services"))
        start.waitUntil(8_000) { ScreenDump.texts(main).any { it.endsWith("Calendrier de l'Avent") } }
        assertTrue(ScreenDump.texts(main).toString(), Touch.tap(main, "Calendrier de l'Avent"))
        start.waitUntil(4_000) { main.findViewById<WebView>(R.id.webview) != null }

        assertEquals(R.id.adventCalendarFragment, main.findNavController(R.id.navHostFragment).currentDestination?.id)
        val url = shadowOf(main.findViewById<WebView>(R.id.webview)).lastLoadedUrl
        assertTrue(url, url.startsWith(start.backend.server!!.baseUrl + "/advent/"))
        val html = OkHttpClient().newCall(Request.Builder().url(url).build()).execute().body!!.string()
        assertTrue(html, html.contains("Calendrier de l'Avent"))
    }
}
