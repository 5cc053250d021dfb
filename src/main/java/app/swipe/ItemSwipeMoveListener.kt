package app.swipe

/**
 * Receives the swipe and drag gestures of a list whose rows can be removed and reordered.
 */
interface ItemSwipeMoveListener {
    /** The row at [position] was swiped away. */
    fun onItemSwiped(position: Int)

    /** The row at [fromPosition] was dragged to [toPosition]. */
    fun onItemMoved(fromPosition: Int, toPosition: Int)
}
