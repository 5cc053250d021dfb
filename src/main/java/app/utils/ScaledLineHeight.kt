package app.utils

import androidx.annotation.DimenRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

/**
 * Line height for a text size: the size dimension's number times the multiplier dimension's number,
 * in sp (as the theme's styles reuse a dimension's Dp number as an sp count).
 */
@Composable
fun scaledLineHeight(@DimenRes multiplierId: Int, @DimenRes textSizeId: Int): TextUnit =
    (dimensionResource(id = textSizeId).value * dimensionResource(id = multiplierId).value).sp
