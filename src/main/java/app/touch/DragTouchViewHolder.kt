package app.touch

import android.annotation.SuppressLint
import android.util.Log
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.VelocityTracker
import android.view.View
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

@SuppressLint("RestrictedApi")
open class DragTouchViewHolder(itemView: View, private val touchHelperAdapter: ItemTouchHelper?) : RecyclerView.ViewHolder(itemView), View.OnTouchListener, GestureDetector.OnGestureListener {

    private var gestureDetector: GestureDetector? = null

    fun setGestureDetector(value: GestureDetector?) {
        gestureDetector = value
    }

    /**
     * Every touch is consumed and passed to the gesture detector if one is set; with none set,
     * touches are swallowed without effect.
     */
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        v.performClick()
        gestureDetector?.onTouchEvent(event)
        return true
    }

    override fun onDown(e: MotionEvent): Boolean =  false

    override fun onShowPress(e: MotionEvent) = Unit

    override fun onSingleTapUp(e: MotionEvent): Boolean = false

    // Starts dragging this holder through the touch helper, as a drag start would
    override fun onLongPress(e: MotionEvent) {
        // ItemTouchHelper.startDrag makes the same checks (drag enabled, holder a child of its
        // RecyclerView), logs when one fails, and starts the drag.
        touchHelperAdapter?.startDrag(this)
    }

    override fun onScroll(
        e1: MotionEvent?,
        e2: MotionEvent,
        distanceX: Float,
        distanceY: Float
    ): Boolean {
        return false
    }

    override fun onFling(
        e1: MotionEvent?,
        e2: MotionEvent,
        velocityX: Float,
        velocityY: Float
    ): Boolean {
        // A fling reports handled, unlike scroll and single tap, which report false.
        return true
    }

}
