/*
 * Maps an instant-story source code to colors and a highlight flag: the same six listed codes get
 * white text, black inverse text and highlighting, and every other code gets the opposite.
 * getSourceColor resolves a color by resource name at runtime, so a code without such a resource
 * makes it throw.
 */
package ui.instantstory

import android.content.Context
import androidx.core.content.ContextCompat
import com.netcosports.andjdm.R

/** The colors of an instant story, per source code. */
object InstantStoryColors {

// Looks up the color resource named after the source code
fun getSourceColor(context: Context, code: String) = ContextCompat.getColor(
    context,
    context.resources.getIdentifier(
        "instant_stories_source_$code",
        "color",
        context.packageName
    )
)

/**
 * Returns a color resource id, not a resolved color int as getSourceColor does.
 */
fun getTextColor(code: String) = when (code) {
    "silo57" -> R.color.white
    "sb" -> R.color.white
    "pss" -> R.color.white
    "sdc" -> R.color.white
    "tvan" -> R.color.white
    "7jours" -> R.color.white

    else -> R.color.black
}

fun getInverseTextColor(code: String) = when (code) {
    "silo57" -> R.color.black
    "sb" -> R.color.black
    "pss" -> R.color.black
    "sdc" -> R.color.black
    "tvan" -> R.color.black
    "7jours" -> R.color.black

    else -> R.color.white
}

/**
 * Example: "sb" gives true, any unlisted code gives false.
 */
fun isHighlightedSource(code: String): Boolean = when (code) {
    "silo57" -> true
    "sb" -> true
    "pss" -> true
    "sdc" -> true
    "tvan" -> true
    "7jours" -> true

    else -> false
}
}
