/*
 * Adds a fixed bottom gap under each grid item except those in the last row, so rows are spaced
 * apart without extra space below the grid. The gap is read once from a dimension resource at
 * construction. spanCount must match the grid's real span count for the row arithmetic to hold.
 */
package com.sydarix.qub.toolbox

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.annotation.DimenRes
import androidx.recyclerview.widget.RecyclerView

class GridSpacingDecoration(
    context: Context,
    @DimenRes verticalSpaceRes: Int,
    private val spanCount: Int
) : RecyclerView.ItemDecoration() {

    private val bottomSpacing = context.resources.getDimension(verticalSpaceRes).toInt()

    private fun isNotInLastRow(nbRows: Int, position: Int): Boolean {
        // A position is outside the last row when it comes before that row's first slot. With
        // spanCount 3 and 3 rows, positions 0 to 5 qualify and 6 onwards do not.
        return position < (nbRows - 1) * spanCount
    }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        // The row count rounds up so a partly filled last row still counts: 7 items over 3 spans
        // gives ceil(2.33) = 3 rows. With no adapter the count is 0, so the threshold becomes
        // negative and no item gets a gap.
        val nbRows = Math.ceil((parent.adapter?.itemCount ?: 0).toDouble() / spanCount).toInt()

        if (isNotInLastRow(nbRows, parent.getChildAdapterPosition(view))) {
            outRect.bottom = bottomSpacing
        }
    }

}
