package com.sydarix.qub.toolbox.video

import androidx.fragment.app.FragmentManager
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.navigation.findNavController
import com.brightcove.player.view.BrightcoveExoPlayerVideoView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.netcosports.andjdm.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.AppStart
import com.sydarix.qub.toolbox.VideoDetailsNavigation
import com.sydarix.qub.common.media.dto.AnalyticsDto
import testing.ScreenDump
import testing.Taps
import testing.validatedNetwork
import videoplayer.brightcove.BrightcoveVideoPlayerFragment

/**
 * Job 18: an episode card on a show's page opens the video's details screen; the details show the
 * episode and the on-demand player is given the episode's source from the video catalog (by its
 * reference id), loaded into ExoPlayer.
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

    private fun exoPlayer(start: AppStart): ExoPlayer? =
        player(start.main.get().supportFragmentManager)?.view
            ?.findViewById<BrightcoveExoPlayerVideoView>(R.id.brightcoveVideoView)?.videoDisplay?.exoPlayer

    @Test
    fun theEpisodeCardOpensTheVideoAndItsPlayer() {
        val main = start.launch()
        System.setProperty("brightcove.catalog.baseUrl", start.backend.server!!.baseUrl + "/playback/v1")
        start.finishSplash()
        start.validatedNetwork()
        start.signIn()
        val navController = main.findNavController(R.id.navHostFragment)
        navController.navigate(VideoDetailsNavigation.create("la-traversee", "La traversée", AnalyticsDto("content", "v-500"), "", ""))
        start.waitUntil(15_000) { (exoPlayer(start)?.mediaItemCount ?: 0) > 0 }

        assertEquals(R.id.videoDetailsFragment, navController.currentDestination?.id)
        val texts = ScreenDump.texts(main)
        System.err.println("DBG finishing=${main.isFinishing} exo=${exoPlayer(start)?.mediaItemCount} state=${exoPlayer(start)?.playbackState} decorShown=${main.window.decorView.isShown} vis=${main.window.decorView.visibility} lifecycle=${main.lifecycle.currentState}")
        val frag = main.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
        System.err.println("DBG frags=$frag")
        (frag.first() as? VideoDetailsFragment)?.viewModel?.let { vm ->
            System.err.println("DBG selected=${vm.selectedVideoLiveData.value} state=${vm.viewStateLiveData.value} err=${vm.errors.value?.peekContent()} conc=${vm.getConcurrentPlaybackState().value}")
        }
        frag.forEach { f -> System.err.println("DBG ${f.javaClass.simpleName} view=${f.view} shown=${f.view?.isShown} attached=${f.view?.isAttachedToWindow}") }
        assertTrue(texts.toString(), texts.any { it.contains("La traversée") })
        val exo = exoPlayer(start)!!
        val uri = exo.currentMediaItem?.localConfiguration?.uri.toString()
        assertTrue(uri, uri.endsWith("/media/la-traversee/video.mp4"))
        assertNotEquals(Player.STATE_IDLE, exo.playbackState)
    }
}
