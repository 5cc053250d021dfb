/*
 * Lazily computes a row's total width and tallest child from its measured placeables.
 */
package app.components

import androidx.compose.ui.layout.Placeable
import kotlin.LazyThreadSafetyMode

internal class RowLayoutMeasure(
    val placeables: List<Placeable>,
    val horizontalGapPx: Int
) {
    val width: Int by lazy(LazyThreadSafetyMode.NONE) {
        // Gaps sit only between items: widths 10, 20 and 30 with gap 4 give 60+2*4=68; an empty
        // list gives 0.
        placeables.sumOf { it.width } + (placeables.size - 1).coerceAtLeast(0) * horizontalGapPx
    }
    val maxHeight: Int by lazy(LazyThreadSafetyMode.NONE) {
        placeables.maxOfOrNull { it.height } ?: 0
    }
}
