/*
 * Keeps a fixed list of card states and serves it to RecyclerView. Item count, view type and
 * binding all read through getItems(), so a subclass that overrides it changes all three together.
 * Drawing each row is left to the abstract bindItem.
 */
package app.itemlist

import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import app.itemclick.ItemClickListener
import app.multicontent.state.CardItemUiState

abstract class BaseItemAdapter<ViewHolder : RecyclerView.ViewHolder>(
    itemUiStates: List<CardItemUiState>,
    private val navigator: ItemClickListener?,
    private val lifecycleOwner: LifecycleOwner) : RecyclerView.Adapter<ViewHolder>() {

    private var items: List<CardItemUiState> = itemUiStates

    abstract fun bindItem(viewHolder: ViewHolder, state: CardItemUiState, position: Int)


    override fun getItemCount(): Int = getItems().size

    override fun getItemViewType(position: Int): Int {
        // The view type is the ordinal of the item's type enum, so rows whose items share a type
        // share one kind of holder.
        return getItems()[position].type.ordinal
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        bindItem(viewHolder, getItems()[position], position)
    }

    open fun getItems(): List<CardItemUiState> = items

}
