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
 * Job 30: tapping an episode's card on the Home tab loads its audio file from the server into the
 * app's ExoPlayer and starts it; the shared player state follows.
 */
@RunWith(RobolectricTestRunner::class)
class PlayAudioTest {

    private val start = AppStart()

    @After
    fun tearDown() = start.stop()

    @Test
    fun anEpisodePlaysFromTheServer() {
        val main = Listening.openHome(start)
        println("home: " + testing.ScreenDump.texts(main))
        Listening.exoPlayer().addListener(object : Player.Listener {
            override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {
                println("DEBUG playWhenReady=$playWhenReady reason=$reason\n" + Throwable().stackTrace.take(25).joinToString("\n"))
            }
            override fun onPlaybackStateChanged(state: Int) { println("DEBUG state=$state") }
            override fun onPlayerError(error: androidx.media3.common.PlaybackException) { println("DEBUG error=$error") }
        })

        assertTrue(Listening.playEpisode(start, main, "épisode 1", "/audio/dans-le-studio-e1.wav"))

        val player = Listening.exoPlayer()
        start.waitUntil(5_000) { player.playbackState == Player.STATE_READY }
        assertTrue(player.playWhenReady)
        val shared = GlobalContext.get().get<PlayerSharedViewModel>()
        assertEquals("a-101", shared.currentTrack?.id)
        assertEquals(listOf("a-101"), shared.queueTracks.map { it.id })
        println("state=${player.playbackState} position=${player.currentPosition} duration=${player.duration} error=${player.playerError}")
    }
}
