/*
 * Supplies style attributes from a style resource and is always enabled.
 */
package app.style

import android.annotation.SuppressLint
import android.content.Context
import app.styling.StyleReader
import app.styling.TypedArrayStyleReader

data class ResourceStyle(

    val styleRes: Int,

    private var name: String? = null,

) : StyleSource {

    override val enabled = true

    private val resolvable = true

    /**
     * The TypedArray is not recycled in this method; it is passed to the reader, hence the
     * suppressed lint check.
     */
    @SuppressLint("Recycle")
    override fun obtainAttributes(context: Context, attrs: IntArray): StyleReader {
        val styleAttrs = context.obtainStyledAttributes(styleRes, attrs)
        return TypedArrayStyleReader(context, styleAttrs)
    }
}
