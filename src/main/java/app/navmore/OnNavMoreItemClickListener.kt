/*
 * A single-method callback that reports a menu click's previous and new positions, so it can be
 * passed as a lambda.
 */
package app.navmore

fun interface OnNavMoreItemClickListener {
    fun onItemClick(previousPosition: Int, position: Int)
}
