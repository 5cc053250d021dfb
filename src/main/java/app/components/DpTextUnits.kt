/*
 * Compose helpers that read LocalDensity to convert between dp, pixels and sp.
 */
package app.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit

/** A dimension as a font size: the same physical size in sp at the current density and font scale. */
@Composable
fun Dp.toSp(): TextUnit {
    with(LocalDensity.current) {
        // Resolves to Density's Dp.toSp, not this function, and gives dp divided by font scale.
        // For example, 16 dp at scale 2 gives 8 sp.
        return this@toSp.toSp()
    }
}

/** A dimension in whole pixels at the current density. */
@Composable
fun dpToPx(dp: Dp): Int = with(LocalDensity.current) { dp.roundToPx() }

/** Function form of [Dp.toSp]: [dp] as a font size. */
@Composable
@JvmName("toSpOf")
fun toSp(dp: Dp): TextUnit = dp.toSp()
