/*
 * Single-method callback that reports a selected item position.
 */
package app.multicontent2

interface PositionSelectedListener {
    fun onPositionSelected(position: Int)
}
