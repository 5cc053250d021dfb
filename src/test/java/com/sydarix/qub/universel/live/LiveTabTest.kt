package com.sydarix.qub.universel.live

import android.media.AudioManager
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.navigation.findNavController
import app.player7.PlayerSharedViewModel
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.netcosports.andjdm.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testing.AppStart
import testing.Listening
import testing.ScreenDump
import testing.RealTimeAudioTrack
import testing.Touch

/** The Live tab opens the full-screen player in live mode, without the bottom bar or mini player. */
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

    /**
     * A station's card on Home plays the station's live stream (the Triton stand-in, from the
     * replacement server) and the mini player shows it; the Live tab shows it in live mode, and its
     * play/pause pauses and resumes it; another app's short sound lowers it for a while.
     */
    @Test
    @Config(shadows = [RealTimeAudioTrack::class])
    fun aStationPlaysAndTheLiveTabPausesAndResumesIt() {
        val main = Listening.openHome(start)
        assertTrue(ScreenDump.texts(main).toString(), Touch.scrollTo(start, main, "Radio Centre"))
        Listening.findClickable(main, "Radio Centre")!!()
        val shared = GlobalContext.get().get<PlayerSharedViewModel>()
        assertTrue(start.waitUntil(10_000) { shared.isPlaying.value == true })
        val miniPlayer = main.findViewById<View>(R.id.miniPlayerFragmentContainer)
        assertTrue(start.waitUntil(5_000) { miniPlayer.isShown })
        assertEquals("Radio Centre", main.findViewById<TextView>(R.id.miniPlayerTrackTextView).text.toString())

        main.findViewById<BottomNavigationView>(R.id.bottomNavView).selectedItemId = R.id.liveFragment
        start.waitUntil(3_000) { main.findViewById<View>(R.id.fullscreenPlayerPlayPauseButton)?.isShown == true }
        assertEquals("Radio Centre", main.findViewById<TextView>(R.id.fullscreenPlayerTrackTextView).text.toString())
        assertFalse(main.findViewById<View>(R.id.fullscreenPlayerRewindButton).isShown)
        val playPause = main.findViewById<View>(R.id.fullscreenPlayerPlayPauseButton)
        playPause.performClick()
        assertTrue(start.waitUntil(3_000) { shared.isPlaying.value == false })
        playPause.performClick()
        assertTrue(start.waitUntil(5_000) { shared.isPlaying.value == true })

        // Another app's short sound lowers the station, and its end brings it back to full volume.
        val focus = shadowOf(main.getSystemService(AudioManager::class.java)).lastAudioFocusRequest.listener
        focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK)
        assertTrue(start.waitUntil(2_000) { RealTimeAudioTrack.volume == 0.1f })
        focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_GAIN)
        assertTrue(start.waitUntil(2_000) { RealTimeAudioTrack.volume == 1f })
    }
}
