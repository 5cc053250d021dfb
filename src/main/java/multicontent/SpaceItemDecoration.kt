/*
 * Adds vertical spacing, taken from a dimension resource, between list items. Every item except an
 * EmptyViewHolder gets space below. Only the item at adapter position 0 gets space above, and only
 * when addSpaceBeforeFirstItem is set and the holder is neither a menu section nor a sticky card.
 */
package multicontent

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.annotation.DimenRes
import androidx.recyclerview.widget.RecyclerView
import app.multicontent3.CardStickyViewHolder
import app.sections.MenuSectionViewHolder
import image.blur.EmptyViewHolder
import markers.ContentScreenMarker

@ContentScreenMarker
class SpaceItemDecoration(
    context: Context,
    @DimenRes spaceRes: Int,
    private val addSpaceBeforeFirstItem: Boolean,
) : RecyclerView.ItemDecoration() {

    /**
     * The dimension is truncated to whole pixels, so 12.7 becomes 12.
     */
    private val spaceSize = context.resources.getDimension(spaceRes).toInt()

    private fun shouldSpaceAbove(viewHolder: RecyclerView.ViewHolder) = addSpaceBeforeFirstItem &&
        viewHolder !is MenuSectionViewHolder &&
        viewHolder !is CardStickyViewHolder
    private fun shouldSpaceBelow(viewHolder: RecyclerView.ViewHolder) =
        viewHolder !is EmptyViewHolder

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        // Removed items report NO_POSITION (-1), so they never get top space.
        val itemPosition = parent.getChildAdapterPosition(view)
        val viewHolder = parent.getChildViewHolder(view)
        outRect.apply {
            top = if (itemPosition == 0 && shouldSpaceAbove(viewHolder!!)) {
                spaceSize
            } else {
                0
            }

            bottom = if (shouldSpaceBelow(viewHolder!!)) {
                spaceSize
            } else {
                0
            }
        }
    }
}
