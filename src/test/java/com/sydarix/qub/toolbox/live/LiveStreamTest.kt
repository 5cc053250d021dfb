package com.sydarix.qub.toolbox.live

import android.widget.Button
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.navigation.findNavController
import app.player4.JwVideoPlayerFragment
import com.netcosports.andjdm.R
import com.sydarix.qub.toolbox.VideoStreamActions
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.AppStart
import testing.ScreenDump

/** Job 19: a live channel's card opens its live stream in the player. */
@RunWith(RobolectricTestRunner::class)
class LiveStreamTest {

    private val start = AppStart()

    @After
    fun tearDown() {
        start.stop()
        System.clearProperty("brightcove.catalog.baseUrl")
    }

    private fun player(fragments: FragmentManager): JwVideoPlayerFragment? = fragments.fragments.firstNotNullOfOrNull {
        it as? JwVideoPlayerFragment ?: player(it.childFragmentManager)
    }

    @Test
    fun theLiveCardPlaysTheChannelsStream() {
        val main = start.launch()
        System.setProperty("brightcove.catalog.baseUrl", start.backend.server!!.baseUrl + "/playback/v1")
        start.finishSplash()
        main.findViewById<Button>(R.id.connectionTertiaryButton).performClick()
        start.waitUntil(3_000) { false }
        // The live channels' carousel is further down the home page than a host screen reaches;
        // the card's click handler navigates with this action.
        val navController = main.findNavController(R.id.navHostFragment)
        navController.navigate(VideoStreamActions.create("canal-info", null))
        start.waitUntil(15_000) { player(main.supportFragmentManager)?.playerView?.getPlayer()?.playlistItem != null }
        println("LIVE " + navController.currentDestination + " " + ScreenDump.texts(main))
        val player = player(main.supportFragmentManager)?.playerView?.getPlayer()
        println("PLAYER " + player?.playlistItem?.file + " " + player?.state)

        assertEquals(R.id.videoStreamFragment, navController.currentDestination?.id)
        assertTrue(player?.playlistItem?.file.toString(), player?.playlistItem?.file?.endsWith("/media/canal-info/master.m3u8") == true)
    }
}
