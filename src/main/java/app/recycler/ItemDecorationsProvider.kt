package app.recycler

import androidx.recyclerview.widget.RecyclerView

/**
 * Offers getter for [ItemDecoration]s.
 *
 * Supposed to be implemented by [RecyclerView]'s Adapters.
 *
 * @see CompositeItemDecoration
 */
interface ItemDecorationsProvider {

    /**
     * Read on every offset query and applied together to each of this adapter's items.
     */
    val decorations: List<RecyclerView.ItemDecoration>
}
