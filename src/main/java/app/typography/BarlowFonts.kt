/*
 * Wraps each bundled Barlow font file, from weight 400 to 800, in its own single-font FontFamily.
 * Text styles then choose a face by picking a family rather than by setting a weight on one shared
 * family.
 */
package app.typography

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import com.netcosports.andjdm.R

object BarlowFonts {

/**
 * Holds only the weight-400 file, so this family has no other weight of its own to match against.
 */
val fontRegular = FontFamily(
    Font(
        resId = R.font.barlow_400_regular,
        weight = FontWeight.Normal
    )
)

val fontMedium = FontFamily(
    Font(
        resId = R.font.barlow_500_medium,
        weight = FontWeight.Medium
    )
)

val fontSemiBold = FontFamily(
    Font(
        resId = R.font.barlow_600_semi_bold,
        weight = FontWeight.SemiBold
    )
)

val fontBold = FontFamily(
    Font(
        resId = R.font.barlow_700_bold,
        weight = FontWeight.Bold
    )
)

val fontExtraBold = FontFamily(
    Font(
        resId = R.font.barlow_800_extra_bold,
        weight = FontWeight.ExtraBold
    )
)
}
