package app.styling

import android.content.res.ColorStateList
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import androidx.annotation.AnyRes
import androidx.annotation.Px
import androidx.annotation.StyleableRes
import com.netcosports.andjdm.R

/**
 * The low-level interface for reading style values.
 *
 * Implementations of this class should encapsulate their own logic for reading resources of certain
 * types.
 */
abstract class StyleReader {
    abstract fun getColorStateList(@StyleableRes index: Int): ColorStateList?

    @Px
    abstract fun getDimensionPixelSize(@StyleableRes index: Int): Int

    abstract fun getResourceId(@StyleableRes index: Int): Int

    abstract fun getText(@StyleableRes index: Int): CharSequence?

    abstract fun getDrawable(@StyleableRes index: Int): Drawable?

    abstract fun getTypeface(@StyleableRes index: Int): Typeface?

    abstract fun getBoolean(@StyleableRes index: Int): Boolean

    abstract fun getFloat(@StyleableRes index: Int): Float
    abstract fun getInt(@StyleableRes index: Int): Int

    /**
     * True when the attribute at this index holds any value, including a reference to a
     * placeholder resource.
     */
    abstract fun hasValue(index: Int): Boolean

    /**
     * Releases the underlying style storage; call it once, after all values have been read.
     */
    abstract fun recycle()

    /**
     * Determines whether the resource is one of the placeholder resources that should be ignored.
     */
    fun isIgnoredResource(@AnyRes res: Int): Boolean = res in IGNORED_RESOURCES

    abstract fun getLayoutDimension(@StyleableRes index: Int): Int

    companion object {
        /**
         * Placeholder resources named null_; an attribute that references one of these is treated
         * as unset by isIgnoredResource.
         */
        private val IGNORED_RESOURCES = setOf(
            R.anim.null_,
            R.array.null_,
            R.color.null_,
            R.drawable.null_,
            R.font.null_,
            R.string.null_,
        )
    }
}
