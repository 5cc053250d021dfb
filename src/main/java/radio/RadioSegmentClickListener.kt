/*
 * A fun interface: a lambda taking the tapped index implements it.
 */
package radio

/**
 * Told which segment of a radio block was tapped; [index] is its position in the block.
 */
fun interface RadioSegmentClickListener {
    fun onSegmentClick(index: Int)
}
