/*
 * Passes drag and swipe gestures on to the listener by binding-adapter position; it keeps no
 * state, so the listener owns the data changes.
 */
package app.swipe

import android.content.Context
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

/**
 * Touch callback for a reorderable list: rows are dragged up and down (started from the row's
 * handle, so long-press dragging is off) and swiped sideways to delete; both go to [listener].
 */
class SwipeDeleteCallback(
    @Suppress("UNUSED_PARAMETER") context: Context?,
    private val listener: ItemSwipeMoveListener
) : ItemTouchHelper.SimpleCallback(
    ItemTouchHelper.UP or ItemTouchHelper.DOWN,
    ItemTouchHelper.START or ItemTouchHelper.END
) {

    override fun isLongPressDragEnabled(): Boolean = false

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean {
        listener.onItemMoved(viewHolder.bindingAdapterPosition, target.bindingAdapterPosition)
        // True tells ItemTouchHelper the move was taken, so it goes on tracking the dragged row.
        return true
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        // Both swipe directions delete; the direction isn't passed on.
        listener.onItemSwiped(viewHolder.bindingAdapterPosition)
    }
}
