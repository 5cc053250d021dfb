/*
 * Draws its drawable as a circle. onDraw turns a bitmap or vector drawable into a mutable
 * ARGB_8888 copy. toCircleBitmap center-crops that copy to a square as wide as the view and masks
 * it to a circle. The result is drawn offset by circleInset, which lives in the companion object
 * and so is shared by every instance.
 */
package com.sydarix.qub.toolbox

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.VectorDrawable
import android.util.AttributeSet
import android.view.InflateException
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.graphics.drawable.toBitmap
import app.logging.Logger
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class RoundedImageView : AppCompatImageView, KoinComponent {

    /**
     * Sets the companion-wide inset, so constructing any instance changes it for all instances.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initInset()
    }

    private val loggerService: Logger by inject()

    companion object {
        // Offset of the circle from the view's top-left corner, in pixels
        private var circleInset = 0
    }

    private fun initInset() {
        circleInset = 1
    }

    /**
     * Crops [evalBitmap] to the view's square and clips it to a circle.
     */
    fun toCircleBitmap(evalBitmap: Bitmap): Bitmap {
        val bitmapWidth = evalBitmap.width
        val bitmapHeight = evalBitmap.height
        val desiredWidth = this.width
        val desiredHeight = this.width // the output is square, so the height follows the width

        val bitmapRatio = bitmapWidth.toFloat() / bitmapHeight
        val desiredRatio = desiredWidth.toFloat() / desiredHeight

        val src = Rect()

        // Crop example: a 200x100 bitmap in a 50-wide view gives ratios 2 and 1. Then excess =
        // (200 - 50*100/50) / 2 = 50, and the source becomes the central 100x100 square. Integer
        // division can leave a pixel of rounding.
        if (bitmapRatio == desiredRatio) {
            src.top = 0
            src.bottom = bitmapHeight
            src.left = 0
            src.right = bitmapWidth
        } else if (bitmapRatio > desiredRatio) {
            val excess = (bitmapWidth - desiredWidth * bitmapHeight / desiredHeight) / 2
            src.top = 0
            src.bottom = bitmapHeight
            src.left = excess
            src.right = (bitmapWidth - excess)
        } else {
            val excess =
                (bitmapHeight - desiredHeight * bitmapWidth / desiredWidth) / 2
            src.top = excess
            src.bottom = bitmapHeight - excess
            src.left = 0
            src.right = bitmapWidth
        }

        val dest = Rect(0, 0, desiredWidth, desiredHeight)

        val output =
            Bitmap.createBitmap(desiredWidth, desiredHeight, Bitmap.Config.ARGB_8888)

        val paint = Paint()

        paint.isAntiAlias = true
        paint.isFilterBitmap = true
        paint.isDither = true

        val canvas = Canvas(output)
        canvas.drawARGB(0, 0, 0, 0)
        paint.color = Color.WHITE

        // With inset 1 and width 100, the circle is centered at 49 with radius 48. Drawing the
        // output at offset 1 moves the center to 50, leaving 2 pixels clear at each edge.
        canvas.drawCircle(
            (desiredWidth / 2).toFloat() - circleInset,
            (desiredHeight / 2).toFloat() - circleInset,
            (desiredWidth / 2).toFloat() - circleInset * 2,
            paint
        )

        // SRC_IN keeps bitmap pixels only where the white circle was drawn, so the rest stays
        // transparent.
        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
        canvas.drawBitmap(evalBitmap, src, dest, paint)
        return output
    }

    public override fun onDraw(canvas: Canvas) {
        try {
            val drawable = drawable ?: return

            // A zero size would ask for a zero-sized bitmap, which createBitmap rejects.
            if (width == 0 || height == 0) {
                return
            }

            // Any other drawable type gives null, and nothing is drawn. super.onDraw is never
            // called.
            val b: Bitmap? = if (drawable is BitmapDrawable) {
                drawable.bitmap
            } else if (drawable is VectorDrawable) {
                drawable.toBitmap()
            } else {
                null
            }

            if (b != null) {
                // A new copy and a new output bitmap are allocated on every draw.
                val bitmap = b.copy(Bitmap.Config.ARGB_8888, true)

                val roundBitmap = toCircleBitmap(bitmap)
                canvas.drawBitmap(
                    roundBitmap,
                    circleInset.toFloat(),
                    circleInset.toFloat(),
                    null
                )
            }
        } catch (e: OutOfMemoryError) {
            loggerService.error(e, "onDraw: ")
        } catch (e: InflateException) {
            loggerService.error(e, "onDraw: ")
        }

    }
}
