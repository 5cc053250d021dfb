package app.font

import android.content.Context
import android.graphics.Typeface
import androidx.annotation.FontRes
import androidx.core.content.res.ResourcesCompat

/** Loads the font resource [fontResId]; null when it cannot be loaded. */
fun Context.loadTypeface(@FontRes fontResId: Int): Typeface? = ResourcesCompat.getFont(this, fontResId)
