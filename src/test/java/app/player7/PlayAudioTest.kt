/*
 * Plays an episode end to end as a guest. Listening opens Home and taps the episode's card. The
 * test then reads the resulting state twice: once from the ExoPlayer that Listening hands back,
 * and once from the PlayerSharedViewModel held in Koin's global container. Audio runs through the
 * RealTimeAudioTrack shadow, and AppStart is stopped after each test.
 */
package app.player7

import androidx.media3.common.Player
import org.junit.After
import org.junit.Assert.assertEquals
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
 * Tapping an episode's card on the Home tab (its pre-roll finds no ad) loads the episode's
 * audio file from the server into the app's ExoPlayer and starts it; the shared player state
 * holds the episode as current track, first in the queue.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [RealTimeAudioTrack::class])
class PlayAudioTest {

    private val start = AppStart()

    @After
    fun tearDown() = start.stop()

    @Test
    fun anEpisodePlaysFromTheServer() {
        val main = Listening.openHome(start)

        assertTrue(Listening.playEpisode(start, main, "épisode 1", "/audio/dans-le-studio-e1.wav"))

        val player = Listening.exoPlayer()
        // Waits up to 5 s for the file to load. playWhenReady on its own could already be true
        // before any audio arrived, so readiness is checked first.
        assertTrue(start.waitUntil(5_000) { player.playbackState == Player.STATE_READY })
        assertTrue(player.playWhenReady)
        assertEquals(180_000L, player.duration)
        val shared = GlobalContext.get().get<PlayerSharedViewModel>()
        assertTrue(shared.isPlaying.value == true)
        assertEquals("a-101", shared.currentTrack?.id)
        assertEquals("a-101", shared.queueTracks.first().id)
    }
}
