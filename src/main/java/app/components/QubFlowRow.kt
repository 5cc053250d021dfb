/*
 * Lays out children left to right and wraps them onto new rows when the remaining width runs out.
 * Each row is then placed according to horizontalArrangement. Measuring and placing are done in
 * one pass: rows are collected first, and the total height is taken from them.
 */
package app.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.offset

@Composable
fun QubFlowRow(
    horizontalSpacing: Dp = 0.dp,
    verticalSpacing: Dp = 0.dp,
    horizontalArrangement: Alignment.Horizontal = Alignment.Start,
    content: @Composable () -> Unit,
) {
    Layout(
        content = content,
        modifier = Modifier,
        measurePolicy = remember(horizontalSpacing, verticalSpacing, horizontalArrangement) {
            // The policy is rebuilt only when a spacing value or the arrangement changes.
            MeasurePolicy { measurables, constraints ->
                val horizontalSpacingPx = horizontalSpacing.roundToPx()
                val verticalSpacingPx = verticalSpacing.roundToPx()
                val rowsMeasure = mutableListOf<RowLayoutMeasure>()
                var currentRow = mutableListOf<Placeable>()
                var currentConstraints = constraints
                // Each child is measured with unbounded constraints, so it takes its natural size
                // and is never squeezed to fit a row.
                measurables.forEach { measurable ->
                    val placeable = measurable.measure(Constraints())
                    // Start a new row when the item no longer fits in the remaining width
                    if (currentRow.isNotEmpty() && placeable.width > currentConstraints.maxWidth) {
                        rowsMeasure.add(RowLayoutMeasure(currentRow, horizontalSpacingPx))
                        currentRow = mutableListOf()
                        // A new row resets the remaining width to the full incoming constraints.
                        currentConstraints = constraints
                    }
                    // Spacing is subtracted after every item, including the last one in a row.
                    currentConstraints = currentConstraints.offset(
                        horizontal = -(placeable.width + horizontalSpacingPx)
                    )
                    currentRow.add(placeable)
                }
                // The final row is flushed here because the loop only closes rows when something
                // overflows.
                rowsMeasure.add(RowLayoutMeasure(currentRow, horizontalSpacingPx))
                // Row heights plus the gaps between rows, capped at maxHeight. For example, rows
                // of 20 and 30 with spacing 4 give 54.
                val measuredHeight = (rowsMeasure.sumOf { row -> row.maxHeight } + (rowsMeasure.size - 1) * verticalSpacingPx)
                    .coerceAtMost(constraints.maxHeight)

                // The reported width is always the full maxWidth, whatever the rows actually use.
                layout(constraints.maxWidth, measuredHeight) {
                    var rowY = 0
                    rowsMeasure.forEach { row ->
                        var rowX = horizontalArrangement.align(row.width, constraints.maxWidth, layoutDirection)
                        row.placeables.forEach { placeable ->
                            placeable.placeRelative(x = rowX, y = rowY)
                            rowX += placeable.width + horizontalSpacingPx
                        }
                        // Each row advances by its own tallest item plus the vertical spacing.
                        rowY += row.maxHeight + verticalSpacingPx
                    }
                }
            }
        }
    )
}
