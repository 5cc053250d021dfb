/*
 * Offers a receiver form of the untransformed image load and a width converter that multiplies by
 * display density and truncates: 100.5 dp at density 2 gives 201, and 10.3 at 1.5 gives 15.
 */
package com.sydarix.qub.toolbox

import android.content.Context
import android.widget.ImageView

/**
 * Loads [imageUrl] into this view without transformation, showing [placeholder] meanwhile. A null
 * view does nothing.
 */
fun ImageView?.loadImageWithoutTransform(placeholder: Int?, imageUrl: String?) {
    // Passes the possibly null receiver as the first argument of the top-level overload with the
    // same name.
    loadImageWithoutTransform(this, placeholder, imageUrl)
}

/** [width] in density-independent pixels, converted to physical pixels for [context]'s screen. */
fun toPixelWidth(context: Context, width: Float): Int =
    (width * context.resources.displayMetrics.density).toInt()
