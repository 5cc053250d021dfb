/*
 * Gives qualifying feed rows equal left and right insets, finding each child's item in the
 * snapshot of the first ContentFeedAdapter inside the RecyclerView's ConcatAdapter. The inset is a
 * fraction of the width from parentWidthProvider: comboMarginPercent for combo rows and
 * marginPercent for the rest. Any other row, and any lookup that fails, gets the default offsets.
 */
package app.feed2

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView
import app.multicontent.state.ContentListState
import app.multicontent.state.ItemUiState
import app.multicontent.state.MultiContentUiState
import com.sydarix.qub.common.media.dto.library.ContentListTypeEnum

class ContentItemDecoration(
    private val parentWidthProvider: () -> Int,
    private val marginPercent: () -> Float,
    private val comboMarginPercent: () -> Float
) : RecyclerView.ItemDecoration() {

    private fun ContentListState?.resolveMarginPercent(): Float {
        return if (this is MultiContentUiState.ComboUiState) comboMarginPercent()
        else marginPercent()
    }

    private fun ContentListState.isListCarousel(): Boolean {
        val carousel = this as? MultiContentUiState.CarouselUiState
        return carousel != null &&
                (carousel.listType == ContentListTypeEnum.LIST || carousel.listType == ContentListTypeEnum.DYNAMIC_LIST)
    }

    private fun ContentListState.shouldHandleMargin(): Boolean {
        // Because && binds tighter than ||, plain items qualify unless they are ads, full-width or
        // spacers; carousels qualify only with a LIST or DYNAMIC_LIST type; combos always qualify.
        if (this is ItemUiState && this !is ItemUiState.AdItemUiState &&
            this !is ItemUiState.FullWidthItemUiState && this !is ItemUiState.SpacerItemUiState ||
            isListCarousel() ||
            this is MultiContentUiState.ComboUiState
        ) {
            return true
        }
        if (this is MultiContentUiState.CarouselUiState) Unit
        return false
    }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val adapterPosition = parent.getChildViewHolder(view).bindingAdapterPosition
        // A holder with no bound position returns without setting any offsets.
        if (adapterPosition == RecyclerView.NO_POSITION) return
        val items = parent.adapter
            .takeIf { it is ConcatAdapter }
            ?.let { concatAdapter -> concatAdapter as? ConcatAdapter }
            ?.adapters
            ?.filterIsInstance<ContentFeedAdapter>()
            ?.firstOrNull()
            ?.snapshot()
            ?.items
            ?: return
        val item = items.getOrNull(adapterPosition) ?: return

        if (item.shouldHandleMargin()) {
            val marginPercent = item.resolveMarginPercent()
            // For example, a 1080-pixel parent with 0.05 gives 54 pixels per side, and the product
            // is truncated toward zero.
            val widthMargin: Int = (parentWidthProvider() * marginPercent).toInt()
            // Rect indexing takes left, top and right, and the assigned value becomes bottom.
            outRect[widthMargin, 0, widthMargin] = 0
        } else {
            super.getItemOffsets(outRect, view, parent, state)
        }
    }
}
