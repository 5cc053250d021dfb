/*
 * Opens the custom page as a guest by navigating with CustomPageNavigationActions, then checks it
 * through Robolectric shadows. The WebView's last loaded URL must start at the backend's slug
 * path, and the activity's last permission request must include fine location.
 */
package com.sydarix.qub.toolbox.customPage

import android.Manifest
import android.widget.Button
import androidx.navigation.findNavController
import com.netcosports.andjdm.R
import com.sydarix.qub.toolbox.CustomPageNavigationActions
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.AppStart

/** A custom page opens in the app's WebView at the slug service's address. */
@RunWith(RobolectricTestRunner::class)
class CustomPageTest {

    private val start = AppStart()

    @After
    fun tearDown() = start.stop()

    @Test
    fun theRealEstatePageLoadsAndAsksForTheLocation() {
        val main = start.launch()
        start.finishSplash()
        main.findViewById<Button>(R.id.connectionTertiaryButton).performClick()
        // The condition is always false, so this wait cannot end early and only gives the app time
        // to settle.
        start.waitUntil(3_000) { false }
        val navController = main.findNavController(R.id.navHostFragment)
        // The arguments are passed as the stub data expects them; "real-estate-data" is also the
        // slug that the URL check looks for.
        navController.navigate(CustomPageNavigationActions.create("real-estate-data", "Transactions", "real-estate-data"))
        // A second fixed wait, so navigation and the page's first load finish before anything is
        // inspected.
        start.waitUntil(3_000) { false }
        assertEquals(R.id.customPageFragment, navController.currentDestination?.id)
        // The NavHostFragment's primary navigation child is the page now shown; the cast throws if
        // any other fragment is there.
        val page = main.supportFragmentManager.findFragmentById(R.id.navHostFragment)!!
            .childFragmentManager.primaryNavigationFragment as CustomPageFragment
        // The WebView's shadow records the last URL handed to it; nothing is fetched.
        val url = shadowOf(page.webView).lastLoadedUrl
        // This reads the backend's server through start.backend, not a ReplacementServer. The
        // prefix check lets the URL carry anything after the slug.
        assertTrue(url, url.startsWith(start.backend.server!!.baseUrl + "/slug/real-estate-data"))
        // The real-estate page asks for the location, for the transactions near the user.
        assertTrue(shadowOf(main).lastRequestedPermission!!.requestedPermissions.contains(Manifest.permission.ACCESS_FINE_LOCATION))
    }
}
