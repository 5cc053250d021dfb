/*
 * Simulates a user's touches. tap finds a view or Compose node by exact text and clicks it;
 * Compose nodes get real down and up touch events at their centre rather than a direct action
 * call. scrollTo scrolls the screen's RecyclerViews step by step and checks ScreenDump's listing
 * after each step. Both walk from the window's decor view and skip hidden views.
 */
package testing

import android.app.Activity
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/** A user's touches on what the screen shows: a tap on a text, a swipe through the lists to find one. */
object Touch {

    /** Taps the card or button that shows [text] (a view's nearest clickable parent, or the Compose node); false if none shows. */
    fun tap(activity: Activity, text: String): Boolean {
        // Set once a tap lands, which stops the walk from tapping a second match.
        var done = false
        fun walk(view: View) {
            if (done || !view.isShown) return
            when {
                view is RootForTest -> done = tapCompose(view, view.semanticsOwner.unmergedRootSemanticsNode, text)
                // Only an exact match with the whole text counts.
                view is TextView && view.text.toString() == text -> {
                    var target: View? = view
                    // If no ancestor is clickable, nothing is tapped and the walk goes on to later
                    // views.
                    while (target != null && !target.isClickable) target = target.parent as? View
                    // done takes performClick's return value, which is false when no click
                    // listener ran.
                    if (target != null) done = target.performClick()
                }
            }
            if (view is ViewGroup) (0 until view.childCount).forEach { walk(view.getChildAt(it)) }
        }
        walk(activity.window.decorView)
        return done
    }

    /** Taps the Compose node that shows [text] as a finger does: down and up at its centre. */
    private fun tapCompose(root: View, node: SemanticsNode, text: String): Boolean {
        val texts = node.config.getOrNull(SemanticsProperties.Text)?.joinToString(" ")
        // The node's text parts are joined with spaces and must equal [text] as a whole.
        if (texts == text) {
            // boundsInRoot is relative to the Compose root, the same view the events go to, so no
            // offset is added.
            val centre = node.boundsInRoot.center
            val time = SystemClock.uptimeMillis()
            // Both events share the down time; the up event is stamped 50 ms later, the length of
            // a short press.
            val down = MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, centre.x, centre.y, 0)
            val up = MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, centre.x, centre.y, 0)
            root.dispatchTouchEvent(down)
            root.dispatchTouchEvent(up)
            // Events from obtain come from a pool and are returned once dispatched.
            down.recycle()
            up.recycle()
            // Returns true once the events are sent, whether or not anything handled them.
            return true
        }
        // any stops at the first subtree that taps, so only one node is touched.
        return node.children.any { tapCompose(root, it, text) }
    }

    /**
     * Swipes down the screen's lists, then along the rows shown at their end, until [text] shows;
     * false if the lists end first.
     */
    fun scrollTo(start: AppStart, activity: Activity, text: String, maxSteps: Int = 40): Boolean {
        repeat(maxSteps) {
            // Matches ScreenDump's formats: a view's "id: text" line by its ending, or a Compose
            // line exactly.
            if (ScreenDump.texts(activity).any { it.endsWith(": $text") || it == "compose: $text" }) return true
            val lists = recyclerViews(activity.window.decorView)
            val rows = lists.filter { (it.layoutManager as? LinearLayoutManager)?.orientation == RecyclerView.HORIZONTAL }
            // Down the page first, then along the rows shown at its end.
            val pages = lists.filter { it !in rows && it.canScrollVertically(1) }
            // Every vertically scrollable list moves half its height per step; rows are tried only
            // once no list can go further down, and then only the first row that can still move
            // right, by half its width.
            if (pages.isNotEmpty()) pages.forEach { it.scrollBy(0, it.height / 2) }
            else rows.firstOrNull { it.canScrollHorizontally(1) }?.let { it.scrollBy(it.width / 2, 0) }
            // Gives the lists time to bind newly shown items before the next check.
            start.waitUntil(300) { false }
        }
        // A final check after the last step, so a text revealed by that step still counts; with 40
        // steps of at least 300 ms each, a fruitless search takes at least 12 seconds.
        return ScreenDump.texts(activity).any { it.endsWith(": $text") || it == "compose: $text" }
    }

    private fun recyclerViews(view: View): List<RecyclerView> {
        if (!view.isShown) return emptyList()
        // Pre-order, so a RecyclerView comes before any nested inside it.
        val own = if (view is RecyclerView) listOf(view) else emptyList()
        return own + if (view is ViewGroup) (0 until view.childCount).flatMap { recyclerViews(view.getChildAt(it)) } else emptyList()
    }
}
