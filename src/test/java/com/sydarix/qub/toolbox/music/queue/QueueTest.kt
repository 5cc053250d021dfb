package com.sydarix.qub.toolbox.music.queue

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
import testing.AppStart
import testing.Listening

/**
 * Job 32: an episode played from its card brings the show's following episodes into the queue;
 * the player's screen (the queue) lists them in play order, and dragging a row by its handle
 * reorders the player's queue.
 */
@RunWith(RobolectricTestRunner::class)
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
        val dy = (list.getChildAt(to).top - row.top).toFloat()
        val down = SystemClock.uptimeMillis()
        touch(list, MotionEvent.ACTION_DOWN, x, y, down)
        start.waitUntil(1_000) { false }
        for (step in 1..10) touch(list, MotionEvent.ACTION_MOVE, x, y + dy * step / 10, down)
        touch(list, MotionEvent.ACTION_UP, x, y + dy, down)
    }

    @Test
    fun theQueueListsTheEpisodesAndADragReordersThem() {
        val main = Listening.openHome(start)
        assertTrue(Listening.playEpisode(start, main, "épisode 1", "/audio/dans-le-studio-e1.wav"))
        val shared = GlobalContext.get().get<PlayerSharedViewModel>()
        start.waitUntil(10_000) { shared.queueTracks.size == 3 }
        assertEquals(listOf("a-101", "a-102", "a-103"), shared.queueTracks.map { it.id })

        main.findViewById<View>(R.id.miniPlayerTrackTextView).let { (it.parent as View).performClick() }
        val navController = main.findNavController(R.id.navHostFragment)
        start.waitUntil(3_000) { navController.currentDestination?.id == R.id.queueFragment }
        val list = main.findViewById<RecyclerView>(R.id.queueRecyclerview)
        start.waitUntil(3_000) { list.childCount == 3 }
        assertEquals(
            listOf("Dans le studio, épisode 1", "Dans le studio, épisode 2", "Dans le studio, épisode 3"),
            titles(list),
        )

        drag(list, from = 2, to = 1)

        assertEquals(listOf("a-101", "a-103", "a-102"), shared.queueTracks.map { it.id })
        assertEquals("a-101", shared.currentTrack?.id)
        start.waitUntil(1_000) { false }
        assertEquals(
            listOf("Dans le studio, épisode 1", "Dans le studio, épisode 3", "Dans le studio, épisode 2"),
            titles(list),
        )
    }
}
