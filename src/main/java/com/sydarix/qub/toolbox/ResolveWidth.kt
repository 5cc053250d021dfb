package com.sydarix.qub.toolbox

import android.content.Context
import kotlin.math.roundToInt

/** The width in pixels to ask an image for, from a dimension in pixels, at most the screen width. */
fun Context.resolveWidth(dimension: Float): Int =
    dimension.roundToInt().coerceAtMost(resources.displayMetrics.widthPixels)
