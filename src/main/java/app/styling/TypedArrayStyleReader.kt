/*
 * Reads style attributes from a TypedArray, returning null or 0 when an attribute references one
 * of the placeholder resources that StyleReader ignores. Getters with a built-in default return
 * -1, or false for booleans, when the attribute is absent. Call recycle once reading is done, and
 * read nothing afterwards.
 */
package app.styling

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import app.font.loadTypeface

/**
 * An implementation of [StyleReader] that is backed by an instance of [TypedArray].
 */
class TypedArrayStyleReader(
    private val context: Context,
    private val typedArray: TypedArray,
) : StyleReader() {
    override fun getColorStateList(index: Int): ColorStateList? =
        if (isIgnoredAttribute(index)) null else typedArray.getColorStateList(index)

    override fun getDimensionPixelSize(index: Int): Int =
        typedArray.getDimensionPixelSize(index, -1)

    /**
     * Gives 0 both for a missing attribute and for an ignored placeholder, so callers cannot tell
     * the two apart.
     */
    override fun getResourceId(index: Int): Int =
        if (isIgnoredAttribute(index)) 0 else typedArray.getResourceId(
            index,
            0
        )

    override fun getText(index: Int): CharSequence? =
        if (isIgnoredAttribute(index)) null else typedArray.getText(index)

    override fun getDrawable(index: Int): Drawable? =
        if (isIgnoredAttribute(index)) null else typedArray.getDrawable(index)

    override fun hasValue(index: Int): Boolean {
        return typedArray.hasValue(index)
    }

    override fun getBoolean(index: Int): Boolean = typedArray.getBoolean(index, false)

    override fun getTypeface(index: Int): Typeface? {
        if (isIgnoredAttribute(index)) return null
        // A font resource reference takes precedence; when there is no resource id (0), the
        // attribute's string value is used as a family name.
        val fontResId = typedArray.getResourceId(index, 0)
        return if (fontResId != 0) {
            context.loadTypeface(fontResId)
        } else {
            // Style 0 is Typeface.NORMAL.
            Typeface.create(typedArray.getString(index), 0)
        }
    }

    override fun getInt(index: Int): Int {
        return typedArray.getInt(index, -1)
    }

    override fun getLayoutDimension(index: Int): Int =
        typedArray.getLayoutDimension(index, -1)

    override fun getFloat(index: Int): Float {
        return typedArray.getFloat(index, -1f)
    }

    override fun recycle() {
        typedArray.recycle()
    }

    private fun isIgnoredAttribute(index: Int): Boolean {
        // Inline values have no resource id, so they yield 0 and are never treated as ignored.
        val res = typedArray.getResourceId(index, 0)
        return isIgnoredResource(res)
    }
}
