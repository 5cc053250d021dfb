/*
 * Narrows the generic position callback to a season index.
 */
package app.season

import app.multicontent2.PositionSelectedListener

/** Told which season card was selected; the season carousel reports the card's position as its index. */
interface SeasonSelectionListener : PositionSelectedListener {
    fun onSeasonSelected(index: Int)

    /**
     * Default bridge, so implementers only write onSeasonSelected; position 2 arrives as index 2.
     */
    override fun onPositionSelected(position: Int) = onSeasonSelected(position)
}
