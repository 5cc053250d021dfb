/*
 * Shows MenuItemDto labels as CardFourViewHolder cards and passes taps on items that carry content
 * to the OnContentClickListener. setItems replaces the whole list and redraws every row.
 */
package app.feed2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.typography.ThemeProvider
import com.sydarix.qub.common.media.dto.MenuItemDto
import image.blur.CardFourViewHolder
import ui.binding.ItemCardFourBinding

class MenuItemAdapter(
    private var onClickListener: OnContentClickListener,
    private var items: List<MenuItemDto> = listOf(),
    private val themeProvider: ThemeProvider
) : RecyclerView.Adapter<CardFourViewHolder>() {

    override fun onBindViewHolder(viewHolder: CardFourViewHolder, position: Int) {
        // A null label shows as empty text. The click lambda reads the items list at tap time, not
        // at bind time, and a tap on an item without content does nothing.
        viewHolder.bind(items[position].label.orEmpty(), false, false) {
            items[position].content?.let { onClickListener.onContentClick(it) }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = CardFourViewHolder(
        ItemCardFourBinding.inflate(LayoutInflater.from(parent.context), parent),
        themeProvider
    )

    override fun getItemCount(): Int = items.size

    fun setItems(contentDtoList: List<MenuItemDto>) {
        items = contentDtoList
        notifyDataSetChanged()
    }

}
