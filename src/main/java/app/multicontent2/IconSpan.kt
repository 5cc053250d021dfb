package app.multicontent2

import android.content.Context
import android.text.style.ImageSpan
import androidx.annotation.DrawableRes

/** A drawable set in a line of text, aligned on the text baseline. */
class IconSpan(context: Context, @DrawableRes iconRes: Int) :
    ImageSpan(context, iconRes, ALIGN_BASELINE)
