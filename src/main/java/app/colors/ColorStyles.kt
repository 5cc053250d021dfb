/*
 * Maps content typologies to colour resources and applies colours, tints, rounded or gradient
 * backgrounds and margins to Android views. The typology lookups return resource ids, which
 * resolveColor turns into colour ints unless a hex string overrides them. The setters then take
 * those ints and apply them straight to a view, and they keep no state between calls.
 */
package app.colors

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import app.viewutils.setMarginsDp
import com.netcosports.andjdm.R
import com.sydarix.qub.common.media.dto.TypologyEnum

object ColorStyles {
    /**
     * A missing leading hash is added first, so "FF0000" and "#FF0000" both parse to opaque red.
     * Any string that Color.parseColor rejects becomes Color.TRANSPARENT rather than an exception.
     */
    private fun parseColor(colorHexString: String): Int {
        var colorHex : String = colorHexString
        if (!colorHexString.startsWith("#")) {
            colorHex = "#$colorHexString"
        }
        return try {
            Color.parseColor(colorHex)
        } catch (e: Exception) {
            Color.TRANSPARENT
        }
    }

    /**
     * AUDIO-family, BOOK_VARIANT, STORY and video/CHANNEL typologies each get their own
     * background; null and every other typology use the default one. Keep these groups in step
     * with getTextColorRes.
     */
    @ColorRes
    fun getBackgroundColorRes(typologyEnum: TypologyEnum?): Int {
        return when (typologyEnum) {
            TypologyEnum.AUDIO,
            TypologyEnum.AUDIO_SHOW,
            TypologyEnum.AUDIO_SEASON,
            TypologyEnum.AUDIO_SHOW_RADIO_SCHEDULE,
            TypologyEnum.AUDIO_STREAM,
                -> R.color.by_content_radio_background_color

            TypologyEnum.BOOK_VARIANT -> R.color.by_content_book_background_color

            TypologyEnum.STORY -> R.color.by_content_info_background_color

            TypologyEnum.CHANNEL,
            TypologyEnum.VIDEO,
            TypologyEnum.VIDEO_SEASON,
            TypologyEnum.VIDEO_PARENT,
            TypologyEnum.VIDEO_STREAM,
                -> R.color.by_content_video_background_color

            else -> R.color.by_content_default_background_color
        }
    }

    /**
     * A non-null colorString always wins, even when it fails to parse, so "zzz" gives transparent
     * rather than the resource colour. Only a null string falls back to colorRes, resolved against
     * the container's context.
     */
    fun resolveColor(container: View, colorRes: Int, colorString: String?): Int {
        return colorString?.let { parseColor(it) } ?: ContextCompat.getColor(
            container.context,
            colorRes,
        )
    }

    /**
     * Uses the same typology groups as getBackgroundColorRes, so a typology's text and background
     * colours come from the same group.
     */
    @ColorRes
    fun getTextColorRes(typologyEnum: TypologyEnum?): Int {
        return when (typologyEnum) {
            TypologyEnum.AUDIO,
            TypologyEnum.AUDIO_SHOW,
            TypologyEnum.AUDIO_SEASON,
            TypologyEnum.AUDIO_SHOW_RADIO_SCHEDULE,
            TypologyEnum.AUDIO_STREAM,
                -> R.color.by_content_radio_text_color

            TypologyEnum.BOOK_VARIANT -> R.color.by_content_book_text_color

            TypologyEnum.STORY -> R.color.by_content_info_text_color

            TypologyEnum.CHANNEL,
            TypologyEnum.VIDEO,
            TypologyEnum.VIDEO_SEASON,
            TypologyEnum.VIDEO_PARENT,
            TypologyEnum.VIDEO_STREAM,
                -> R.color.by_content_video_text_color

            else -> R.color.by_content_default_text_color
        }
    }

    /**
     * A new GradientDrawable is built on each call with a single solid colour and corner radius,
     * and it replaces any existing background.
     */
    fun setRoundedBackground(container: View, backgroundColor: Int, cornerRadius: Float) {
        val bgDrawer = GradientDrawable().apply {
            this.cornerRadius = cornerRadius
            setColor(backgroundColor)
        }
        container.background = bgDrawer
    }

    /**
     * ColorStateList.valueOf gives the same colour for every view state, so pressed or disabled
     * states are not tinted differently.
     */
    fun setBackgroundTint(container: View, color: Int) {
        ColorStateList.valueOf(color).apply {
            container.backgroundTintList = this
        }
    }

    /**
     * With the defaults, the gradient runs left to right with square corners. Only two colour
     * stops are used, start and end.
     */
    fun setGradientBackground(
        container: View,
        startColor: Int,
        endColor: Int,
        orientation: GradientDrawable.Orientation = GradientDrawable.Orientation.LEFT_RIGHT,
        cornerRadius: Float = 0f,
    ) {
        val gradientDrawable = GradientDrawable(orientation, intArrayOf(startColor, endColor)).apply {
            this.cornerRadius = cornerRadius
        }
        container.background = gradientDrawable
    }

    /**
     * The four values, null included, go unchanged to setMarginsDp in start, top, end, bottom
     * order.
     */
    fun setImagePadding(start: Int?, top: Int?, end: Int?, bottom: Int?, imageView: ImageView) {
        imageView.setMarginsDp(
            start, top, end, bottom
        )
    }

    fun applyTextColor(textView: TextView, color: Int) {
        textView.setTextColor(color)
    }

    /**
     * compoundDrawablesRelative is ordered start, top, end, bottom, and only the first non-null
     * drawable is tinted. first() throws NoSuchElementException when the TextView has no compound
     * drawables. SRC_IN keeps the drawable's alpha shape and fills it with the colour.
     */
    fun tintCompoundDrawables(textView: TextView, color: Int) {
        textView.compoundDrawablesRelative.filterNotNull().first().colorFilter =
            PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN)
    }
}
