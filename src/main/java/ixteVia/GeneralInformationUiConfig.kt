/*
 * Bundles arrangement, height, padding and label style for a general-information row and its
 * library button into one value.
 */
package ixteVia

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp

internal data class GeneralInformationUiConfig constructor(
    val rowHorizontalArrangement: Arrangement.Horizontal,
    val rowHeight: Dp,
    val rowPaddingTop: Dp,
    val libraryButtonPaddingStart: Dp,
    val libraryButtonLabelStyle: TextStyle,
)
