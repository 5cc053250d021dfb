/*
 * Opens the TV schedule as a guest through the generated schedule action and finds the
 * WebviewFragment on top of the nav host. It then checks the URL its WebView was asked to load.
 * The test fetches that URL itself with OkHttp and looks for the schedule's heading.
 */
package com.sydarix.qub.toolbox.schedule

import android.widget.Button
import androidx.navigation.findNavController
import com.netcosports.andjdm.R
import com.sydarix.qub.common.media.dto.library.FamilyTypeEnum
import com.sydarix.qub.toolbox.ScheduleNavigationActions
import com.sydarix.qub.toolbox.webview.WebviewFragment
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

/** The TV schedule opens in the app's WebView at the configured schedule address. */
@RunWith(RobolectricTestRunner::class)
class ScheduleTest {

    private val start = AppStart()

    @After
    fun tearDown() = start.stop()

    @Test
    fun theTvScheduleLoads() {
        val main = start.launch()
        start.finishSplash()
        main.findViewById<Button>(R.id.connectionTertiaryButton).performClick()
        start.waitUntil(3_000) { false }
        val navController = main.findNavController(R.id.navHostFragment)
        navController.navigate(ScheduleNavigationActions.create(FamilyTypeEnum.TVAPLUS))
        // A fixed wait for the navigation and the WebView's load call before anything is checked.
        start.waitUntil(3_000) { false }
        assertEquals(R.id.scheduleFragment, navController.currentDestination?.id)

        val page = main.supportFragmentManager.findFragmentById(R.id.navHostFragment)!!
            .childFragmentManager.primaryNavigationFragment as WebviewFragment
        // The Robolectric shadow keeps the last URL passed to the WebView's load call.
        val url = shadowOf(page.webView).lastLoadedUrl
        assertTrue(url, url.startsWith(start.backend.server!!.baseUrl + "/schedule/tv/"))
        // The same address is fetched outside the app, and the body is read once into a string.
        val html = OkHttpClient().newCall(Request.Builder().url(url).build()).execute().body!!.string()
        assertTrue(html, html.contains("Horaire télé"))
    }
}
