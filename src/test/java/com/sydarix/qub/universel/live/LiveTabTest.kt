package com.sydarix.qub.universel.live

import android.view.View
import android.widget.Button
import androidx.navigation.findNavController
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.netcosports.andjdm.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.AppStart
import testing.ScreenDump

/** Job 10: the Live tab opens the player's screen (the queue) in live mode, without the bottom bar. */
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
        start.waitUntil(3_000) { navController.currentDestination?.id == R.id.queueFragment }

        assertEquals(R.id.queueFragment, navController.currentDestination?.id)
        assertTrue(navController.currentBackStackEntry!!.arguments!!.getBoolean("liveMode"))
        val texts = ScreenDump.texts(main)
        assertTrue(texts.toString(), texts.contains("queueHeader: " + main.getString(R.string.queue_title)))
        assertEquals(View.GONE, main.findViewById<View>(R.id.bottomNavView).visibility)
    }
}
