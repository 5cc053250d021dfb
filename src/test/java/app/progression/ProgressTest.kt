/*
 * Plays an episode signed in for more than 20 s, pauses it, and reads the saved progress straight
 * from the ProgressionService in Koin. It then reloads Home and plays the same card again to check
 * where playback resumes.
 */
package app.progression

import android.view.View
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.netcosports.andjdm.R
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.qualifier.named
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testing.AppStart
import testing.Listening
import testing.ScreenDump
import testing.RealTimeAudioTrack

/**
 * A signed-in user's playback reaches the server's progress store (every 15 s of the
 * episode), and the episode's card on Home, loaded again, resumes it from there.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [RealTimeAudioTrack::class])
class ProgressTest {

    private val start = AppStart()

    @After
    fun tearDown() = start.stop()

    @Test
    fun playbackProgressIsSavedAndResumed() {
        val main = Listening.openHome(start, signedIn = true)
        assertTrue(Listening.playEpisode(start, main, "épisode 1", "/audio/dans-le-studio-e1.wav"))
        val player = Listening.exoPlayer()
        // Waits past 20 s of real playback, so the report at 15 s has gone out but the one at 30 s
        // has not.
        assertTrue(start.waitUntil(60_000) { player.currentPosition >= 20_000 })
        main.findViewById<View>(R.id.miniPlayerPlayPauseButton).performClick()
        assertTrue(start.waitUntil(3_000) { !player.playWhenReady })

        // 15 s of the 180 s episode: 8.3 %.
        val progression = GlobalContext.get().get<ProgressionService>(named("QUB_PROGRESS_SERVICE"))
        // toFloat().toInt() truncates, so 8.3 reads as 8.
        assertEquals(8, runBlocking { progression.getProgression("a-101") }.data?.progress?.toFloat()?.toInt())

        val tabs = main.findViewById<BottomNavigationView>(R.id.bottomNavView)
        // Leaving for the shows tab and coming back makes Home load its cards again, now with the
        // saved progress.
        tabs.selectedItemId = R.id.showsFragment
        start.waitUntil(2_000) { false }
        tabs.selectedItemId = R.id.homeFragment
        // The card, not the mini player that shows the same title.
        start.waitUntil(5_000) { ScreenDump.texts(main).contains("compose: Dans le studio, épisode 1") }
        Listening.findClickable(main, "épisode 1")!!.invoke()
        assertTrue(start.waitUntil(5_000) { player.playWhenReady })
        // Resuming from the saved 15 s lands within 14–20 s. The pause point, past 20 s, would
        // fall outside that range, as would a restart from 0.
        assertTrue("${player.currentPosition}", player.currentPosition in 14_000L until 20_000L)
    }
}
