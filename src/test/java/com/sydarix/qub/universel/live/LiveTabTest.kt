package com.sydarix.qub.universel.live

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
import testing.AppStart

/** Job 10: the Live tab opens the full-screen player in live mode, without the bottom bar or mini player. */
@RunWith(RobolectricTestRunner::class)
class LiveTabTest {

    private val start = AppStart()

    @After
    fun tearDown() = start.stop()

    @Test
    fun theLiveTabOpensThePlayerScreen() {
        val main = start.launch()
        start.finishSplash()
        main.findViewById<Button>(R.id.connectionTertiaryButton).performClick()
        start.waitUntil(3_000) { false }
        val navController = main.findNavController(R.id.navHostFragment)

        main.findViewById<BottomNavigationView>(R.id.bottomNavView).selectedItemId = R.id.liveFragment
        start.waitUntil(3_000) { navController.currentDestination?.id == R.id.fullscreenPlayerFragment }

        assertEquals(R.id.fullscreenPlayerFragment, navController.currentDestination?.id)
        assertTrue(navController.currentBackStackEntry!!.arguments!!.getBoolean("liveMode"))
        assertTrue(main.findViewById<View>(R.id.fullscreenPlayerPlayPauseButton).isShown)
        // A live stream has no position: no progress and no rewind.
        assertFalse(main.findViewById<View>(R.id.fullscreenPlayerRewindButton).isShown)
        assertEquals(View.GONE, main.findViewById<View>(R.id.bottomNavView).visibility)
        assertFalse(main.findViewById<View>(R.id.miniPlayerFragmentContainer).isShown)
    }
}
