package app.components

import androidx.compose.foundation.layout.size
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

/** Sizes an image box to [size] in both directions. */
fun Modifier.imageSize(size: Dp): Modifier = this.size(size)
