package com.sydarix.qub.toolbox.video

import androidx.fragment.app.FragmentManager
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.navigation.findNavController
import com.brightcove.player.view.BrightcoveExoPlayerVideoView
import com.netcosports.andjdm.R
import com.sydarix.qub.common.analytics.AnalyticsConstants.TrackingSourceType
import com.sydarix.qub.common.media.dto.AnalyticsDto
import com.sydarix.qub.toolbox.VideoDetailsNavigation
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.AppStart
import testing.ScreenDump
import testing.validatedNetwork
import videoplayer.brightcove.BrightcoveVideoPlayerFragment

/**
 * Job 18: a signed-in user opens a video on demand; the details screen shows the video's title and the
 * on-demand player is given the video's source from the video catalog (by its reference id), loaded
 * into ExoPlayer.
 */
@RunWith(RobolectricTestRunner::class)
class VideoOnDemandTest {

    private val start = AppStart()

    @After
    fun tearDown() {
        start.stop()
        System.clearProperty("brightcove.catalog.baseUrl")
    }

    private fun player(fragments: FragmentManager): BrightcoveVideoPlayerFragment? = fragments.fragments.firstNotNullOfOrNull {
        it as? BrightcoveVideoPlayerFragment ?: player(it.childFragmentManager)
    }

    private fun exoPlayer(): ExoPlayer? =
        player(start.main.get().supportFragmentManager)?.view
            ?.findViewById<BrightcoveExoPlayerVideoView>(R.id.brightcoveVideoView)?.videoDisplay?.exoPlayer

    @Test
    fun aVideoOpensWithItsDetailsAndPlaysTheCatalogSource() {
        val main = start.launch()
        System.setProperty("brightcove.catalog.baseUrl", start.backend.server!!.baseUrl + "/playback/v1")
        start.finishSplash()
        start.validatedNetwork()
        start.signIn()
        // The home's video carousel (its cards open the video with this action) is not on the
        // signed-in user's first page; a guest may not play (the stream check needs a session).
        val navController = main.findNavController(R.id.navHostFragment)
        navController.navigate(
            VideoDetailsNavigation.create("la-traversee", "La traversée", AnalyticsDto(TrackingSourceType.SOURCE_TYPE_CONTENT.value, "v-500"), "", "")
        )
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
