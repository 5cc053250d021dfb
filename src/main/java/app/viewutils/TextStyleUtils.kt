/*
 * Multiplies the raw values of two dimension resources and returns the product in em, for use as a
 * Compose line height.
 */
package app.viewutils

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.em

@Composable
fun calculateLineHeightMultiplier(fontScale: Int, lineHeightScale: Int): TextUnit =
    (dimensionResource(fontScale).value * dimensionResource(lineHeightScale).value).em
