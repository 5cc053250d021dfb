/*
 * Shows a titled horizontal list of menu items through MenuItemAdapter. A click on an item is
 * turned into multi-content data and sent to the navigator along with its item type.
 */
package app.sections

import android.view.View
import android.widget.TextView
import app.feed2.MenuItemAdapter
import app.feed2.OnContentClickListener
import app.itemclick.ItemClickListener
import app.multicontent.toContentItem
import app.typography.ThemeProvider
import com.sydarix.qub.common.media.dto.library.ContentDto
import com.sydarix.qub.toolbox.bindText
import ui.binding.HeaderMenusBinding

class MenuSectionViewHolder(
    binding: HeaderMenusBinding,
    private val themeProvider: ThemeProvider,
    val navigator: ItemClickListener? = null,
    regionClickListener: View.OnClickListener? = null,
) : RegionViewHolder(binding.root, regionClickListener) {

    private val recyclerView = binding.recyclerView
    private val regionText: TextView = binding.regionText
    override fun getRegionTextView(): TextView = regionText
    private val titleTextView = binding.titleText

    private fun setupRecycler() {
        // The adapter is created once per holder and kept across binds; after clearAdapter, the
        // next bind creates a new one.
        if (recyclerView.adapter == null) {
            recyclerView.setHasFixedSize(true)
            recyclerView.adapter = MenuItemAdapter(createListener(), themeProvider = themeProvider)
        }
    }

    private fun createListener(): OnContentClickListener = object: OnContentClickListener {
        // If the conversion returns null or the item type is null, nothing is sent. Otherwise the
        // ordinal of the item type is passed as the click code.
        override fun onContentClick(contentDto: ContentDto) {
            contentDto.toContentItem()?.also { contentItem ->
                contentItem.toMultiContentData().also { multiContentData  ->
                    multiContentData.itemType?.let { navigator?.onItemClick(it.ordinal, multiContentData) }
                }
            }
        }
    }

    override fun bind(item: Any?, position: Int) {
        val data = item as? MenuData
        // A null item or null list sends an empty list, which clears the items shown before.
        val content = data?.menuItems ?: emptyList()

        titleTextView.bindText(data?.title)
        setupRecycler()
        (recyclerView.adapter as? MenuItemAdapter)?.setItems(content)
    }

    fun clearAdapter() {
        recyclerView.adapter = null
    }
}
