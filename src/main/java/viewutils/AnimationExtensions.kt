/*
 * Stops both animate() property animations and Animation objects on one view.
 */
package viewutils

import android.view.View

/** Cancels and removes any animation running on this view. */
fun View.clearAnimations() {
    animate().cancel()
    clearAnimation()
}
