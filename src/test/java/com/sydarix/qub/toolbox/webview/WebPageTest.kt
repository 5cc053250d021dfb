/*
 * Opens a slug page as a guest through the generated direction and checks the WebviewFragment's
 * last loaded URL, which must be the slug service's page under the backend. It then fetches that
 * URL with OkHttp and looks for the page's heading, since the WebView itself renders nothing here.
 */
package com.sydarix.qub.toolbox.webview

import android.widget.Button
import androidx.navigation.findNavController
import com.netcosports.andjdm.R
import com.sydarix.qub.toolbox.SlugWebviewNavigationDirections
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

/** A web page of the slug service opens in the app's WebView. */
@RunWith(RobolectricTestRunner::class)
class WebPageTest {

    private val start = AppStart()

    @After
    fun tearDown() = start.stop()

    @Test
    fun aSlugPageLoadsFromTheSlugService() {
        val main = start.launch()
        start.finishSplash()
        main.findViewById<Button>(R.id.connectionTertiaryButton).performClick()
        start.waitUntil(3_000) { false }
        val navController = main.findNavController(R.id.navHostFragment)
        // Slug and title; only the slug forms the path checked below.
        navController.navigate(SlugWebviewNavigationDirections.create("concours-des-fetes", "Concours des fêtes"))
        start.waitUntil(3_000) { false }
        assertEquals(R.id.slugWebviewFragment, navController.currentDestination?.id)

        val page = main.supportFragmentManager.findFragmentById(R.id.navHostFragment)!!
            .childFragmentManager.primaryNavigationFragment as WebviewFragment
        // The Robolectric shadow keeps the URL the WebView was asked to load.
        val url = shadowOf(page.webView).lastLoadedUrl
        assertTrue(url, url.startsWith(start.backend.server!!.baseUrl + "/slug/concours-des-fetes"))
        // What the WebView shows: the page that the service answers at that address.
        val html = OkHttpClient().newCall(Request.Builder().url(url).build()).execute().body!!.string()
        assertTrue(html, html.contains("<h1>Concours des fêtes</h1>"))
    }
}
