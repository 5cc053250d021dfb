package app.player7

import androidx.media3.common.Player
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import testing.AppStart
import testing.Listening

/**
 * Job 30: tapping an episode on a podcast page loads its audio file from the server into the
 * app's ExoPlayer and starts it; the shared player state follows.
 */
@RunWith(RobolectricTestRunner::class)
class PlayAudioTest {

    private val start = AppStart()

    @After
    fun tearDown() = start.stop()

    @Test
    fun anEpisodePlaysFromTheServer() {
        val main = Listening.openPodcastPage(start)

        assertTrue(Listening.playEpisode(start, main, "épisode 2", "/audio/dans-le-studio-e2.wav"))

        val player = Listening.exoPlayer()
        start.waitUntil(5_000) { player.playbackState == Player.STATE_READY }
        assertTrue(player.playWhenReady)
        val shared = GlobalContext.get().get<PlayerSharedViewModel>()
        assertEquals("a-102", shared.currentTrack?.id)
        assertEquals(listOf("a-102"), shared.queueTracks.map { it.id })
        println("state=${player.playbackState} position=${player.currentPosition} duration=${player.duration} error=${player.playerError}")
    }
}
