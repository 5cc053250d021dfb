/*
 * Defines an ImageSpan that holds its drawable only through a weak reference and reloads it from
 * the resource once the drawable has been collected. Both getSize and draw get the drawable
 * through cachedDrawable. getSize sets the line metrics around the image, and draw centres the
 * image vertically between the line's top and bottom.
 */
package app.multicontent2

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.text.style.ImageSpan
import java.lang.ref.WeakReference

class WeakDrawableImageSpan(context: Context, drawableRes: Int) : ImageSpan(context, drawableRes) {

    /**
     * Null until the first cachedDrawable call; afterwards it may point to a cleared reference.
     */
    private var drawableRef: WeakReference<Drawable>? = null

    // Reuses the drawable while it is still referenced, otherwise loads it again.
    private fun cachedDrawable(): Drawable? {
        return drawableRef?.get() ?: drawable.also {
            drawableRef = WeakReference(it)
        }
    }

    override fun draw(
        canvas: Canvas,
        text: CharSequence?,
        start: Int,
        end: Int,
        x: Float,
        top: Int,
        y: Int,
        bottom: Int,
        paint: Paint
    ) {
        val b: Drawable? = cachedDrawable()
        // Save and restore keep the translation from affecting later drawing on the canvas.
        canvas.save()
        // Centres the drawable: with top 0, bottom 40 and a height of 20 this gives 20 - 10 = 10.
        // A null drawable counts as height 0.
        val transY: Int = (bottom + top) / 2 - (b?.bounds?.height() ?: 0) / 2
        canvas.translate(x, transY.toFloat())
        b?.draw(canvas)
        canvas.restore()
    }

    override fun getSize(
        paint: Paint,
        text: CharSequence?,
        start: Int,
        end: Int,
        fm: Paint.FontMetricsInt?
    ): Int {
        // Throws if the drawable cannot be loaded.
        val drawable: Drawable = cachedDrawable()!!
        val rect: Rect = drawable.bounds
        val textPaint: Paint.FontMetricsInt = paint.fontMetricsInt
        if (fm != null) {
            fm.apply {
                // Integer maths: with a height of 20 and a text ascent of -16, ascent is -10 + -8
                // = -18 and descent is max(0, 10 - 8) = 2.
                ascent = -rect.height() / 2 + textPaint.ascent / 2
                descent = Math.max(0, rect.height() / 2 + textPaint.ascent / 2)
                top = ascent
                bottom = descent
            }
        }
        // The bounds' right edge gives the width only when the left bound is 0.
        return rect.right
    }
}
