package com.sydarix.qub.toolbox.video

import android.view.View
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.FragmentManager
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.navigation.findNavController
import com.brightcove.player.view.BrightcoveExoPlayerVideoView
import com.netcosports.andjdm.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.AppStart
import testing.ScreenDump
import testing.Touch
import testing.validatedNetwork
import videoplayer.brightcove.BrightcoveVideoPlayerFragment

/**
 * Job 18: a signed-in user finds a film with the navbar search and taps its card; the video's details
 * screen shows its title and the on-demand player is given the film's source from the video catalog
 * (by the video's reference id), loaded into ExoPlayer.
 */
@RunWith(RobolectricTestRunner::class)
class VideoOnDemandTest {

    private val start = AppStart()

    @After
    fun tearDown() = start.stop()

    private fun player(fragments: FragmentManager): BrightcoveVideoPlayerFragment? = fragments.fragments.firstNotNullOfOrNull {
        it as? BrightcoveVideoPlayerFragment ?: player(it.childFragmentManager)
    }

    private fun exoPlayer(): ExoPlayer? =
        player(start.main.get().supportFragmentManager)?.view
            ?.findViewById<BrightcoveExoPlayerVideoView>(R.id.brightcoveVideoView)?.videoDisplay?.exoPlayer

    @Test
    fun aVideoCardOpensTheVideoWithItsDetailsAndPlaysTheCatalogSource() {
        val main = start.launch()
        start.finishSplash()
        start.validatedNetwork()
        start.signIn()
        // The user searches for the film from the navbar and taps its card in the results.
        main.findViewById<View>(R.id.navBarSearchButton)!!.performClick()
        start.waitUntil(2_000) { false }
        main.findViewById<SearchView>(R.id.searchView)!!.setQuery("traversée", true)
        start.waitUntil(8_000) { ScreenDump.texts(main).any { it.endsWith("La traversée") } }
        assertTrue(ScreenDump.texts(main).toString(), Touch.tap(main, "La traversée"))
        val navController = main.findNavController(R.id.navHostFragment)
        start.waitUntil(15_000) { (exoPlayer()?.mediaItemCount ?: 0) > 0 }

        assertEquals(R.id.videoDetailsFragment, navController.currentDestination?.id)
        val texts = ScreenDump.texts(main)
        assertTrue(texts.toString(), texts.any { it.endsWith("La traversée") })
        val exo = exoPlayer()!!
        val uri = exo.currentMediaItem?.localConfiguration?.uri.toString()
        assertTrue(uri, uri.endsWith("/media/la-traversee/video.mp4"))
        assertNotEquals(Player.STATE_IDLE, exo.playbackState)
    }
}
