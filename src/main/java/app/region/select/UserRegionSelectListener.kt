/*
 * The callback carries no argument; it only signals that a choice was made.
 */
package app.region.select

/** Told when the user picked a region in [UserRegionDialogFragment]. */
interface UserRegionSelectListener {
    fun onRegionSelected()
}
