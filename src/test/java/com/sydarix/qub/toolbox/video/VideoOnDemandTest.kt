package com.sydarix.qub.toolbox.video

import android.view.View
import android.widget.Button
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.FragmentManager
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.navigation.findNavController
import com.brightcove.player.view.BrightcoveExoPlayerVideoView
import com.netcosports.andjdm.R
import com.sydarix.qub.universel.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testing.AppStart
import testing.RealTimeAudioTrack
import testing.ScreenDump
import testing.Taps
import testing.Touch
import testing.validatedNetwork
import videoplayer.brightcove.BrightcoveVideoPlayerFragment

/**
 * A signed-in user finds a film with the navbar search and taps its card; the video's details
 * screen shows its title and the on-demand player is given the film's source from the video catalog
 * (by the video's reference id), loaded into ExoPlayer. A guest's tap on the screen's cast button
 * gets the guest restriction message. An episode with a next one keeps playing once it starts: the
 * next one comes at its end.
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

    /** Starts the app, signed in or as a guest, and opens the film (or [title]) from the navbar search's results. */
    private fun openTheFilm(signIn: Boolean = true, query: String = "traversée", title: String = "La traversée"): MainActivity {
        val main = start.launch()
        start.finishSplash()
        start.validatedNetwork()
        if (signIn) start.signIn() else main.findViewById<Button>(R.id.connectionTertiaryButton).performClick()
        // The user searches for the film from the navbar and taps its card in the results.
        start.waitUntil(3_000) { main.findViewById<View>(R.id.navBarSearchButton) != null }
        main.findViewById<View>(R.id.navBarSearchButton)!!.performClick()
        start.waitUntil(2_000) { false }
        main.findViewById<SearchView>(R.id.searchView)!!.setQuery(query, true)
        start.waitUntil(8_000) { ScreenDump.texts(main).any { it.endsWith(title) } }
        assertTrue(ScreenDump.texts(main).toString(), Touch.tap(main, title))
        return main
    }

    @Test
    fun aVideoCardOpensTheVideoWithItsDetailsAndPlaysTheCatalogSource() {
        val main = openTheFilm()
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

    @Test
    @Config(shadows = [RealTimeAudioTrack::class])
    fun anEpisodeWithANextOneIsStillPlayingOnceStarted() {
        val main = openTheFilm(query = "voisins", title = "Les voisins, épisode 1")
        // 3 s into the episode's 6 s (the host's silent segment); episode 2 is its next video.
        start.waitUntil(15_000) { (exoPlayer()?.currentPosition ?: 0) >= 3_000 }

        val texts = ScreenDump.texts(main)
        assertTrue(texts.toString(), texts.contains("compose: Les voisins, épisode 1"))
        val exo = exoPlayer()!!
        val uri = exo.currentMediaItem?.localConfiguration?.uri.toString()
        assertTrue(uri, uri.endsWith("/media/les-voisins-s1e1/segment0.aac"))
        assertTrue(exo.isPlaying)
    }

    @Test
    fun aGuestTappingTheCastButtonGetsTheGuestRestriction() {
        val main = openTheFilm(signIn = false)
        val navController = main.findNavController(R.id.navHostFragment)
        start.waitUntil(8_000) { navController.currentDestination?.id == R.id.videoDetailsFragment }
        val cast = main.findViewById<View>(R.id.videoDetailsCastButton)
        assertTrue(cast.isShown)
        cast.performClick()
        start.waitUntil(3_000) { Taps.topDialog() != null }
        val texts = Taps.texts(Taps.topDialog()!!)
        assertTrue(texts.toString(), texts.contains(main.getString(R.string.guest_restriction_cast_message)))
    }
}
