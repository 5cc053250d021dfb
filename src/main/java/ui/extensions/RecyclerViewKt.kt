/*
 * Provides small RecyclerView helpers that clear all item decorations, fade a view as the list
 * scrolls, and scroll to the row before a given position.
 */
package ui.extensions

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.max

fun RecyclerView.clearItemDecorations() {
    // Index 0 is removed again and again because the count drops after each removal.
    while (this.itemDecorationCount > 0) {
        removeItemDecorationAt(0)
    }
}

fun RecyclerView.fadeOnScroll(view: View, distance: Int) {
    val listener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            // Alpha is the vertical scroll offset divided by distance, so an offset of 50 with a
            // distance of 200 gives 0.25.
            val offset: Float = recyclerView.computeVerticalScrollOffset().toFloat() / distance
            view.alpha = offset
        }
    }
    this.addOnScrollListener(listener)
}

/**
 * Scroll to one item before the given position
 */
fun RecyclerView.scrollToPositionBefore(position: Int) {
    // The position is clamped at 0, so position 0 or any negative value scrolls to the first item.
    val newPosition = max(0, position - 1)
    this.scrollToPosition(newPosition)
}
