/*
 * Span that sets a fixed typeface on the paint, both when text is measured and when it is drawn.
 */
package text.span

import android.graphics.Paint
import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.MetricAffectingSpan
import markers.ContentScreenMarker

/**
 * This span changes the font family of a portion of text.
 */
@ContentScreenMarker
class TypefaceSpan(private val typeface: Typeface) : MetricAffectingSpan() {

    override fun updateDrawState(paint: TextPaint) {
        applyTypeface(paint)
    }

    /**
     * Also applied during measurement, so layout widths match the drawn glyphs.
     */
    override fun updateMeasureState(paint: TextPaint) {
        applyTypeface(paint)
    }

    private fun applyTypeface(paint: Paint) {
        paint.typeface = typeface
    }
}
