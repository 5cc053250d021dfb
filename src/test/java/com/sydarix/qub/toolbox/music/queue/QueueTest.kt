package com.sydarix.qub.toolbox.music.queue

import android.app.Activity
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import app.player7.PlayerSharedViewModel
import com.netcosports.andjdm.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testing.AppStart
import testing.RealTimeAudioTrack
import testing.Listening
import testing.Taps
import java.time.Duration

/**
 * Playing an episode queues the show's following episodes after it; with one more
 * added from a card's options ("add to queue", offered while it plays), the queue screen (the full
 * player's playlist) lists them in play order, and dragging a row by its handle reorders the
 * player's queue; shuffle then keeps every episode once, the playing one first, and shuffle off
 * gives back the dragged order.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [RealTimeAudioTrack::class])
class QueueTest {

    private val start = AppStart()

    @After
    fun tearDown() = start.stop()

    private fun titles(list: RecyclerView): List<String> = (0 until list.childCount).map {
        list.getChildAt(it).findViewById<TextView>(R.id.queueTrackItemTitleTextView).text.toString()
    }

    private fun touch(list: RecyclerView, action: Int, x: Float, y: Float, downTime: Long) {
        val event = MotionEvent.obtain(downTime, SystemClock.uptimeMillis(), action, x, y, 0)
        list.dispatchTouchEvent(event)
        event.recycle()
        start.waitUntil(50) { false }
    }

    /** Long-presses the handle of row [from] and drags it onto row [to], as a finger does. */
    private fun drag(list: RecyclerView, from: Int, to: Int) {
        val row = list.getChildAt(from)
        val handle = row.findViewById<View>(R.id.trackItemHandle)
        val at = IntArray(2).also { handle.getLocationInWindow(it) }
        val origin = IntArray(2).also { list.getLocationInWindow(it) }
        val x = at[0] - origin[0] + handle.width / 2f
        val y = at[1] - origin[1] + handle.height / 2f
        // Past the target row's edge by a third of a row, as the touch helper swaps only then.
        val dy = (list.getChildAt(to).top - row.top) * 4 / 3f
        val down = SystemClock.uptimeMillis()
        touch(list, MotionEvent.ACTION_DOWN, x, y, down)
        // Held a second on the app's clock, past the long-press timeout, however slow the machine runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        for (step in 1..10) touch(list, MotionEvent.ACTION_MOVE, x, y + dy * step / 10, down)
        touch(list, MotionEvent.ACTION_UP, x, y + dy, down)
    }

    /** Opens the full player from the mini player, then its playlist: the queue screen's list, once it shows [rows] rows. */
    private fun openQueue(main: Activity, rows: Int): RecyclerView {
        main.findViewById<View>(R.id.miniPlayerTrackTextView).let { (it.parent as View).performClick() }
        val navController = main.findNavController(R.id.navHostFragment)
        start.waitUntil(3_000) { main.findViewById<View>(R.id.fullscreenPlayerPlaylistButton) != null }
        main.findViewById<View>(R.id.fullscreenPlayerPlaylistButton).performClick()
        start.waitUntil(3_000) { navController.currentDestination?.id == R.id.queueFragment }
        val list = main.findViewById<RecyclerView>(R.id.queueRecyclerview)
        start.waitUntil(3_000) { list.childCount == rows }
        return list
    }

    /**
     * Waits until the episode plays and the player's state has not changed for a second: a state
     * change rebinds the rows, which drops a drag in progress. Queue changes and reloads of the
     * playing episode come in an order that depends on the machine's pace.
     */
    private fun waitUntilPlayingAndSettled(shared: PlayerSharedViewModel): Boolean {
        var changes = 0
        shared.trackLoadingLiveData.observeForever { changes++ }
        return start.waitUntil(10_000) {
            val seen = changes
            Listening.exoPlayer().isPlaying && !start.waitUntil(1_000) { changes != seen }
        }
    }

    @Test
    fun theQueueListsTheEpisodesAndADragReordersThem() {
        val main = Listening.openHome(start)
        assertTrue(Listening.playEpisode(start, main, "épisode 1", "/audio/dans-le-studio-e1.wav"))
        val shared = GlobalContext.get().get<PlayerSharedViewModel>()
        val show = listOf("Dans le studio, épisode 1", "Dans le studio, épisode 2", "Dans le studio, épisode 3")
        start.waitUntil(5_000) { shared.queueTracks.size == show.size }
        assertEquals(show, shared.queueTracks.map { it.mediaTitle })
        // While it plays, the options of an episode of another show keep the queue items; "add to queue" puts it last.
        Taps.cardOptions(main, "Le grand entretien, épisode 1")
        start.waitUntil(3_000) { Taps.topDialog() != null }
        val offered = Taps.texts(Taps.topDialog()!!)
        assertTrue(offered.toString(), offered.containsAll(listOf(main.getString(R.string.add_next_listen), main.getString(R.string.add_to_queue))))
        Taps.tap(Taps.topDialog()!!, main.getString(R.string.add_to_queue))
        start.waitUntil(2_000) { shared.queueTracks.size == show.size + 1 }
        val queued = shared.queueTracks.map { it.mediaTitle }
        assertEquals(show + "Le grand entretien, épisode 1", queued)

        val list = openQueue(main, queued.size)
        assertEquals(queued, titles(list))

        assertTrue(waitUntilPlayingAndSettled(shared))
        drag(list, from = 2, to = 1)

        val reordered = listOf(queued[0], queued[2], queued[1], queued[3])
        assertEquals(reordered, shared.queueTracks.map { it.mediaTitle })
        assertEquals("a-101", shared.currentTrack?.id)
        start.waitUntil(1_000) { false }
        assertEquals(reordered, titles(list))
    }

    @Test
    fun shuffleAfterADragKeepsEveryEpisodeAndOffRestoresTheDraggedOrder() {
        val main = Listening.openHome(start)
        assertTrue(Listening.playEpisode(start, main, "épisode 1", "/audio/dans-le-studio-e1.wav"))
        val shared = GlobalContext.get().get<PlayerSharedViewModel>()
        start.waitUntil(5_000) { shared.queueTracks.size == 3 }
        val list = openQueue(main, 3)
        assertTrue(waitUntilPlayingAndSettled(shared))
        drag(list, from = 2, to = 1)
        val reordered = listOf("Dans le studio, épisode 1", "Dans le studio, épisode 3", "Dans le studio, épisode 2")
        assertEquals(reordered, shared.queueTracks.map { it.mediaTitle })

        // Back on the full player, its mode button turns shuffle on, then off.
        start.main.get().onBackPressedDispatcher.onBackPressed()
        start.waitUntil(3_000) { main.findViewById<View>(R.id.fullscreenPlayerModeButton) != null }
        main.findViewById<View>(R.id.fullscreenPlayerModeButton).performClick()
        val shuffled = shared.queueTracks.map { it.mediaTitle }
        assertEquals(shuffled.toString(), reordered.first(), shuffled.first())
        assertEquals(reordered.sorted(), shuffled.sorted())
        main.findViewById<View>(R.id.fullscreenPlayerModeButton).performClick()
        assertEquals(reordered, shared.queueTracks.map { it.mediaTitle })
    }
}
