/*
 * Lets a caller add overlay views with layout params and remove them.
 */
package app.player8

import android.view.View
import android.view.ViewGroup

interface OverlayContainer {
    fun addView(view: View, layoutParams: ViewGroup.LayoutParams)
    fun removeView(view: View)
}
