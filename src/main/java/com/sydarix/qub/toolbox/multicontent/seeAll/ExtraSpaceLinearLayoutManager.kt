/*
 * Changes only the extra-space calculation, sizing the margin that is laid out ahead of time from
 * the first child's width.
 */
package com.sydarix.qub.toolbox.multicontent.seeAll

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Horizontal linear layout manager of the carousels that lays out [itemCount] extra items' worth
 * of space beyond the visible area (on both sides), so that the next cards are ready before they
 * scroll in. With 0 it lays out like a plain LinearLayoutManager.
 */
class ExtraSpaceLinearLayoutManager(
    context: Context,
    private val itemCount: Int,
) : LinearLayoutManager(context, RecyclerView.HORIZONTAL, false) {

    override fun calculateExtraLayoutSpace(state: RecyclerView.State, extraLayoutSpace: IntArray) {
        // With no positive count or no laid-out child there is no width to measure, so the default
        // applies.
        if (itemCount <= 0 || childCount == 0) {
            super.calculateExtraLayoutSpace(state, extraLayoutSpace)
            return
        }
        val itemWidth = getChildAt(0)?.width ?: 0
        // Cards 300 px wide with itemCount 2 give 600 px at the start and at the end.
        val extra = itemWidth * itemCount
        extraLayoutSpace[0] = extra
        extraLayoutSpace[1] = extra
    }
}
