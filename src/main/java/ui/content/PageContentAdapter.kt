/*
 * Turns a single page content item into a header menu section for a list adapter. mapToItem turns
 * a PageDto that has a header into MenuData. onCreateViewHolder inflates the header menu binding
 * into a MenuSectionViewHolder, onBindViewHolder fills that holder from item, and onViewRecycled
 * clears it.
 */
package ui.content

import android.view.LayoutInflater
import android.view.ViewGroup

import app.itemclick.ItemClickListener
import app.sections.MenuData
import app.sections.MenuSectionViewHolder
import app.sections.SingleContentAdapter
import app.typography.ThemeProvider

import com.sydarix.qub.common.media.dto.PageDto
import com.sydarix.qub.common.media.dto.library.ContentDto
import com.sydarix.qub.toolbox.ResourcesViewHolder

import androidx.compose.runtime.internal.StabilityInferred

import ui.binding.HeaderMenusBinding

@StabilityInferred(parameters = 0)
class PageContentAdapter(private val themeProvider: ThemeProvider, private val navigator: ItemClickListener?):
    SingleContentAdapter() {
    /**
     * Returns null when the content is not a PageDto or has no header. For example, a PageDto
     * whose header is null yields no MenuData.
     */
    override fun mapToItem(contentDto: ContentDto?) =
        (contentDto as? PageDto)?.let { pageDto ->
            pageDto.header?.let { header ->
                MenuData(
                    menuItems = header.menuItems,
                    title = pageDto.headerTitle
                )
            }
        }

    override fun onBindViewHolder(holder: ResourcesViewHolder, position: Int) {
        // Holders of any other type are left unbound.
        if (holder is MenuSectionViewHolder) {
            holder.bind(item, position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ResourcesViewHolder {
        val binding = HeaderMenusBinding.inflate(LayoutInflater.from(parent.context), parent)
        return MenuSectionViewHolder(binding, themeProvider, navigator)
    }

    override fun onViewRecycled(holder: ResourcesViewHolder) {
        // The holder's inner adapter is cleared on recycle, so a reused holder starts without the
        // previous menu's adapter.
        if (holder is MenuSectionViewHolder) {
            holder.clearAdapter()
        }
    }
}
