/*
 * Caps an image request width at the screen's pixel width.
 */
package com.sydarix.qub.toolbox

import android.content.res.Configuration

/**
 * Width in pixels to request an image at: [widthPx], capped at the screen width of this
 * configuration so no image is fetched wider than the screen can show it.
 */
fun Configuration.resolveImageWidth(widthPx: Int): Int {
    // Converts dp to px as density over the default 160 with integer division: 411 dp at 420 dpi
    // gives 1078 px.
    val screenWidthPx = screenWidthDp * densityDpi / android.util.DisplayMetrics.DENSITY_DEFAULT
    // A zero screen width leaves the request uncapped.
    return if (screenWidthPx > 0) minOf(widthPx, screenWidthPx) else widthPx
}
