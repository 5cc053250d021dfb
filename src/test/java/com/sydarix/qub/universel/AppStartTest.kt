/*
 * Checks how the app starts. The splash activity loads the config and finishes with RESULT_OK, the
 * main nav graph starts on the connection screen, a guest goes home, and the bottom navigation
 * shows five tabs in order. The second test points the app at a config address with no server
 * behind it, so the splash shows its reload button. The test then starts the backend there and
 * reloads.
 */
package com.sydarix.qub.universel

import android.app.Activity
import android.view.View
import android.widget.Button
import androidx.navigation.findNavController
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.netcosports.andjdm.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.ReplacementServer
import testing.AppStart

/** The Application, the splash loading the config, the first-start routing and the main shell. */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    private val start = AppStart()

    @After
    fun tearDown() = start.stop()

    @Test
    fun splashLoadsTheConfigAndHandsOverToTheMainShell() {
        val main = start.launch()
        assertTrue("the splash closes once the config is loaded", start.finishSplash())
        // The splash's result code is read from its Robolectric shadow.
        assertEquals(Activity.RESULT_OK, shadowOf(start.splash!!.get()).resultCode)

        val navController = main.findNavController(R.id.navHostFragment)
        assertEquals("a first start asks to sign in", R.id.connectionFragment, navController.currentDestination?.id)
        main.findViewById<Button>(R.id.connectionTertiaryButton).performClick()
        start.waitUntil(8_000) { navController.currentDestination?.id == R.id.homeFragment }
        assertEquals("guest goes home", R.id.homeFragment, navController.currentDestination?.id)

        val tabs = main.findViewById<BottomNavigationView>(R.id.bottomNavView)
        assertEquals(View.VISIBLE, tabs.visibility)
        val ids = (0 until tabs.menu.size()).map { tabs.menu.getItem(it).itemId }
        // Compared as a list, so the tabs' order matters, not only their presence.
        assertEquals(listOf(R.id.homeFragment, R.id.showsFragment, R.id.liveFragment, R.id.moreFragment, R.id.profileFragment), ids)
        assertEquals(R.id.homeFragment, navController.currentDestination?.id)
    }

    @Test
    fun configErrorShowsReloadThatRetries() {
        // A server is started only to learn a port and its config address, then stopped, so
        // launching against that address fails.
        val down = ReplacementServer().start()
        val port = down.baseUrl.substringAfterLast(':').toInt()
        val configBaseUrl = down.configBaseUrl
        down.stop()
        start.launchAgainst(configBaseUrl)
        val splash = start.splash!!.get()
        val reload = splash.findViewById<Button>(R.id.reloadConfigButton)
        // Shown and enabled both, so the click below is taken.
        assertTrue("the reload button shows", start.waitUntil(10_000) { reload.isShown && reload.isEnabled })
        // The failed load keeps the splash open.
        assertFalse(splash.isFinishing)

        // Same port, so the config address the app already holds now answers.
        start.backend.startOn(port)
        reload.performClick()
        assertTrue("the splash closes after a reload", start.finishSplash())
    }
}
