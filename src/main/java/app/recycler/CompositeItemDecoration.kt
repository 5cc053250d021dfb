package app.recycler

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.Adapter
import androidx.recyclerview.widget.RecyclerView.ItemDecoration

/**
 * Composition of all [ItemDecoration]s, provided by [ItemDecorationsProvider].
 *
 * Suppose your [RecyclerView] contains several [Adapter] instances, and not all of them are supposed
 * to be decorated by a particular [ItemDecoration]. [CompositeItemDecoration] can be applied
 * so that only specific [ItemDecoration]s are used for individual [RecyclerView.ViewHolder] instances.
 *
 * As more than one [ItemDecoration] can be targeted to an item, [CompositeItemDecoration] accumulates
 * all of these into a single result.
 *
 * In case [ItemDecoration] for a [RecyclerView.ViewHolder] hasn't been defined, no offsets are
 * applied.
 */
class CompositeItemDecoration(private val adaptersProvider: () -> List<Adapter<*>>) : ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // NO_POSITION is -1, which is below every count, so it always falls into the first
        // adapter.
        var position = parent.getChildAdapterPosition(view)

        val adapters = adaptersProvider.invoke()
        // Adapters are treated as laid out back to back in list order. Each adapter's count is
        // subtracted until the position falls inside one. For example, with counts 3 and 5, global
        // position 4 becomes local position 1 in the second adapter.
        for (adapter in adapters) {
            val adapterItemCount = adapter.itemCount
            if (position < adapterItemCount) {
                if (adapter is ItemDecorationsProvider) {
                    val decorations = adapter.decorations
                    accumulateOffsets(decorations, outRect, view, parent, state)
                } else {
                    outRect.set(0, 0, 0, 0)
                }
                return
            } else {
                position -= adapterItemCount
            }
        }
        // Positions past the last adapter get zero offsets, as do items of adapters without
        // decorations.
        outRect.set(0, 0, 0, 0)
    }

    private fun accumulateOffsets(
        decorations: List<ItemDecoration>,
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State,
    ) {
        // A single decoration writes straight into outRect. With several, each side is summed, so
        // tops of 8 and 4 give 12. An empty list leaves outRect untouched.
        if (decorations.size == 1) {
            decorations[0].getItemOffsets(outRect, view, parent, state)
        } else {
            for (decoration in decorations) {
                // Each decoration gets a fresh Rect so it cannot see values written by the
                // previous one.
                val rect = Rect()
                decoration.getItemOffsets(rect, view, parent, state)
                outRect.top += rect.top
                outRect.bottom += rect.bottom
                outRect.left += rect.left
                outRect.right += rect.right
            }
        }
    }

}
