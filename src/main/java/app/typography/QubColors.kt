/*
 * Holds three colour ramps, primary, secondary and grey, five steps each from lighter to darker;
 * @Immutable lets Compose treat equal instances as unchanged and skip recomposition.
 */
package app.typography

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color

@Immutable
data class QubColors(
    val primaryLighter: Color,
    val primaryLight: Color,
    val primary: Color,
    val primaryDark: Color,
    val primaryDarker: Color,
    val secondaryLighter: Color,
    val secondaryLight: Color,
    val secondary: Color,
    val secondaryDark: Color,
    val secondaryDarker: Color,
    val greyLighter: Color,
    val greyLight: Color,
    val grey: Color,
    val greyDark: Color,
    val greyDarker: Color
)
