/*
 * Plays episode 1 through the shared Listening helpers, with RealTimeAudioTrack shadowing audio
 * output, and drives the mini player and the full-screen player. The first test checks the queue
 * size held by Koin's PlayerSharedViewModel and the mini player's title. It then toggles play and
 * pause, checking each time that the ExoPlayer's playWhenReady changes before the button's
 * selected state follows. Finally it opens the full player and checks what is hidden. The second
 * test goes to the queue and picks episode 2, then uses previous to return to episode 1, and stop
 * to pause and go back home. Every step polls with waitUntil.
 */
package com.sydarix.qub.toolbox.music.player

import android.view.View
import android.widget.TextView
import androidx.navigation.findNavController
import app.player7.PlayerSharedViewModel
import com.netcosports.andjdm.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testing.AppStart
import testing.RealTimeAudioTrack
import testing.Listening

/**
 * Once an episode plays, the mini player shows it; its button pauses and resumes the
 * app's ExoPlayer, and a tap on it opens the full-screen player.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [RealTimeAudioTrack::class])
class MiniPlayerTest {

    private val start = AppStart()

    @After
    fun tearDown() = start.stop()

    @Test
    fun theMiniPlayerPausesResumesAndOpensThePlayer() {
        val main = Listening.openHome(start)
        // playEpisode is given the label to tap and the audio file's path suffix; it reports
        // whether playback of that file began.
        assertTrue(Listening.playEpisode(start, main, "épisode 1", "/audio/dans-le-studio-e1.wav"))
        // Episode 1 of a show with following episodes: they are queued after it.
        assertTrue(start.waitUntil(5_000) { GlobalContext.get().get<PlayerSharedViewModel>().queueTracks.size == 3 })
        // Fetched after playback has started, so it is the ExoPlayer that the controls must act
        // on.
        val player = Listening.exoPlayer()
        val miniPlayer = main.findViewById<View>(R.id.miniPlayerFragmentContainer)
        // The result of the wait is ignored; the next line makes the failure an assertion.
        start.waitUntil(5_000) { miniPlayer.isShown }
        assertTrue(miniPlayer.isShown)
        // The mini player shows the episode's full title, not the partial label that was tapped.
        assertEquals("Dans le studio, épisode 1", main.findViewById<TextView>(R.id.miniPlayerTrackTextView).text.toString())

        // Play/pause shows its state (play_pause_btn: "Pause" while selected, "Play" otherwise).
        val playPause = main.findViewById<View>(R.id.miniPlayerPlayPauseButton)
        // Selected means playing, so playback must have reached the button before the first click
        // toggles it.
        assertTrue(start.waitUntil(3_000) { playPause.isSelected })
        playPause.performClick()
        // The player is checked before the button, so the button is shown to follow the player's
        // state, not just the click.
        assertTrue(start.waitUntil(3_000) { !player.playWhenReady })
        assertTrue(start.waitUntil(3_000) { !playPause.isSelected })
        playPause.performClick()
        // The second click must turn playWhenReady back on; the button follows after it.
        assertTrue(start.waitUntil(3_000) { player.playWhenReady })
        assertTrue(start.waitUntil(3_000) { playPause.isSelected })

        (main.findViewById<View>(R.id.miniPlayerTrackTextView).parent as View).performClick()
        // The parent of the title view is the mini player's clickable area, clicked just before
        // this line.
        val navController = main.findNavController(R.id.navHostFragment)
        // The wait ends once navigation has reached the full player; the assertion below reports
        // the failure if it never does.
        start.waitUntil(3_000) { navController.currentDestination?.id == R.id.fullscreenPlayerFragment }
        assertEquals(R.id.fullscreenPlayerFragment, navController.currentDestination?.id)
        // On the full-screen player, both the mini player and the bottom navigation are hidden.
        assertFalse(miniPlayer.isShown)
        assertFalse(main.findViewById<View>(R.id.bottomNavView).isShown)
        // The full player shows the same track as the mini player.
        assertEquals("Dans le studio, épisode 1", main.findViewById<TextView>(R.id.fullscreenPlayerTrackTextView).text.toString())
    }

    /** The full player's playlist opens the queue, previous goes back a track, stop pauses and leaves. */
    @Test
    fun theFullPlayerControlsActOnThePlayer() {
        // Starts the same way as the first test, then opens the full player by clicking the mini
        // player's area.
        val main = Listening.openHome(start)
        assertTrue(Listening.playEpisode(start, main, "épisode 1", "/audio/dans-le-studio-e1.wav"))
        val player = Listening.exoPlayer()
        val navController = main.findNavController(R.id.navHostFragment)
        (main.findViewById<View>(R.id.miniPlayerTrackTextView).parent as View).performClick()
        // The playlist button is found only once the full player's layout exists, so the test
        // waits for it.
        start.waitUntil(3_000) { main.findViewById<View>(R.id.fullscreenPlayerPlaylistButton) != null }

        main.findViewById<View>(R.id.fullscreenPlayerPlaylistButton).performClick()
        // findClickable returns null until the queue shows episode 2; what it returns is later
        // called as a function to click it.
        start.waitUntil(3_000) { Listening.findClickable(main, "épisode 2") != null }
        // The playlist button leads to queueFragment.
        assertEquals(R.id.queueFragment, navController.currentDestination?.id)
        Listening.findClickable(main, "épisode 2")!!()
        // Waits until the player's current media is episode 2's file, which shows the queue tap
        // changed tracks.
        assertTrue(start.waitUntil(5_000) { Listening.playingUri()?.endsWith("/audio/dans-le-studio-e2.wav") == true })
        // Back is sent through the current activity's dispatcher, leaving the queue and returning
        // to the full player.
        start.main.get().onBackPressedDispatcher.onBackPressed()
        // The view is read on every call; if it is absent, ?.text.toString() gives "null", which
        // simply fails the comparison until the view exists.
        fun title() = main.findViewById<TextView>(R.id.fullscreenPlayerTrackTextView)?.text.toString()
        assertTrue(start.waitUntil(3_000) { title() == "Dans le studio, épisode 2" })

        // From episode 2, previous must go back to episode 1's file and title.
        main.findViewById<View>(R.id.fullscreenPlayerPreviousButton).performClick()
        assertTrue(start.waitUntil(5_000) { Listening.playingUri()?.endsWith("/audio/dans-le-studio-e1.wav") == true })
        assertTrue(start.waitUntil(3_000) { title() == "Dans le studio, épisode 1" })

        main.findViewById<View>(R.id.fullscreenPlayerStopButton).performClick()
        // Stop first pauses the player, then leaves the full player.
        assertTrue(start.waitUntil(3_000) { !player.playWhenReady })
        // After stop, navigation ends on homeFragment.
        start.waitUntil(3_000) { navController.currentDestination?.id == R.id.homeFragment }
        assertEquals(R.id.homeFragment, navController.currentDestination?.id)
    }
}
