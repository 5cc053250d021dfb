/*
 * Opens a story by slug as a guest through the generated story direction. It finds the first
 * WebView anywhere in the window and checks that its last loaded URL sits under the backend's
 * story path for that slug. It then fetches that URL with OkHttp and looks for the story's title
 * in the page.
 */
package com.sydarix.qub.toolbox.story

import android.webkit.WebView
import android.widget.Button
import androidx.navigation.findNavController
import com.netcosports.andjdm.R
import com.sydarix.qub.toolbox.StoryNavigationDirections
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

/** A story (article) opens in the story WebView from the configured story host. */
@RunWith(RobolectricTestRunner::class)
class StoryTest {

    private val start = AppStart()

    @After
    fun tearDown() = start.stop()

    @Test
    fun aStoryLoadsFromTheStoryHost() {
        val main = start.launch()
        start.finishSplash()
        main.findViewById<Button>(R.id.connectionTertiaryButton).performClick()
        start.waitUntil(3_000) { false }
        val navController = main.findNavController(R.id.navHostFragment)
        navController.navigate(StoryNavigationDirections.create("le-marche-de-noel-revient"))
        // A fixed wait for the navigation and the WebView's load call.
        start.waitUntil(3_000) { false }
        assertEquals(R.id.storyWebviewFragment, navController.currentDestination?.id)

        // Returns the first WebView found depth-first from the given view, or null; the !! below
        // fails the test if none is attached.
        fun find(view: android.view.View): WebView? = view as? WebView
            ?: (view as? android.view.ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { find(group.getChildAt(it)) } }
        val webView = find(main.window.decorView)!!
        val url = shadowOf(webView).lastLoadedUrl
        // The slug given to the direction ends the path under the backend's base URL.
        assertTrue(url, url.startsWith(start.backend.server!!.baseUrl + "/stories/le-marche-de-noel-revient"))
        val html = OkHttpClient().newCall(Request.Builder().url(url).build()).execute().body!!.string()
        assertTrue(html, html.contains("Le marché de Noël revient"))
    }
}
