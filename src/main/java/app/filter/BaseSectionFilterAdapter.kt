/*
 * Shows a list of filter items as cards, one of which is highlighted as selected. Clicking a card
 * records its position, tells the listener about the item and rebinds every card so the highlight
 * moves. Subclasses only give the string resource id of each item's title.
 */
package app.filter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.typography.ThemeProvider
import image.blur.CardFourViewHolder
import ui.binding.ItemCardFourBinding

abstract class BaseSectionFilterAdapter<T>(
    private var baseFilterOnClickListener: FilterClickListener<T>,
    private val items: List<T>,
    private val themeProvider: ThemeProvider
) : RecyclerView.Adapter<CardFourViewHolder>() {

    /**
     * Starts at the first item; it is -1 after selectSection is given an item not in the list, and
     * then no card is highlighted.
     */
    var selectedIndex = 0
        private set

    private fun getSectionTitle(itemView: View, sectionFilter: T): String {
        return itemView.context.resources.getString(getTitleResId(itemView, sectionFilter))
    }

    override fun getItemCount() = items.size

    abstract fun getTitleResId(itemView: View, sectionFilter: T): Int

    override fun onBindViewHolder(viewHolder: CardFourViewHolder, position: Int) {
        // Only the selection is passed through isLive; availability and the download flag are
        // always true.
        viewHolder.bind(
            title = getSectionTitle(viewHolder.itemView, items[position]),
            isAvailable = true,
            isLive = selectedIndex == position,
            isDownload = true
        ) {
            // The listener gets the item captured at bind time, while the stored index comes from
            // the holder's current position.
            selectedIndex = viewHolder.absoluteAdapterPosition
            baseFilterOnClickListener.onFilterClick(items[position])
            // Rebinding every card is what clears the old highlight and sets the new one.
            notifyDataSetChanged()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CardFourViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ItemCardFourBinding.inflate(inflater, parent)
        return CardFourViewHolder(binding, themeProvider)
    }

    /**
     * Selects by value; the listener is not called.
     */
    fun selectSection(sectionFilter: T) {
        selectedIndex = items.indexOf(sectionFilter)
        notifyDataSetChanged()
    }
}
