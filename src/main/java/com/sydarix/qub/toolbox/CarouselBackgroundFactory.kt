/*
 * Builds a two-stop GradientDrawable from color resources resolved through ContextCompat against
 * the given context; the defaults give a linear gradient running top to bottom.
 */
package com.sydarix.qub.toolbox

import android.content.Context
import android.graphics.drawable.GradientDrawable
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

fun createGradientDrawable(
    context: Context,
    @ColorRes startColor: Int,
    @ColorRes endColor: Int,
    gradientType: Int = GradientDrawable.LINEAR_GRADIENT,
    orientation: GradientDrawable.Orientation = GradientDrawable.Orientation.TOP_BOTTOM
): GradientDrawable {
    val gradientDrawable = GradientDrawable()
    // The start color comes first, so with TOP_BOTTOM it sits at the top edge.
    val gradientColors = intArrayOf(
        ContextCompat.getColor(context, startColor),
        ContextCompat.getColor(context, endColor)
    )

    gradientDrawable.apply {
        this.orientation = orientation
        colors = gradientColors
        this.gradientType = gradientType
    }

    return gradientDrawable
}
