package viewutils

import android.content.Context
import kotlin.math.roundToInt

/** [dp] density-independent pixels in pixels of [context]'s display, rounded to the nearest. */
fun dpToPx(dp: Int, context: Context): Int = (dp * context.resources.displayMetrics.density).roundToInt()
