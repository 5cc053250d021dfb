package com.sydarix.qub.toolbox

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import androidx.annotation.ColorInt

/** Backgrounds of carousels and combos whose state carries two resolved colours. */
object CarouselBackgroundFactory {

    /**
     * A top-to-bottom linear gradient from [startColor] to [endColor] (colour values, not resource
     * ids). [context] is taken for the callers' sake; the colours need no resolving.
     */
    @Suppress("UNUSED_PARAMETER")
    fun createGradientBackground(
        context: Context,
        @ColorInt startColor: Int,
        @ColorInt endColor: Int,
    ): Drawable = GradientDrawable(
        GradientDrawable.Orientation.TOP_BOTTOM,
        intArrayOf(startColor, endColor),
    )
}
