/*
 * Adapts a feed content item for a single-content list. mapToItem caches the feed and turns its
 * header into menu data. Binding later reads that cached feed so region rows can get a region from
 * the Koin-injected resolver. Menu section holders drop their inner adapter when recycled.
 */
package app.feed2

import app.itemclick.ItemClickListener
import app.sections.MenuData
import app.sections.MenuSectionViewHolder
import app.sections.RegionViewHolder
import app.sections.SingleContentAdapter
import app.typography.ThemeProvider
import com.sydarix.qub.common.media.dto.FeedDto
import com.sydarix.qub.common.media.dto.library.ContentDto
import com.sydarix.qub.toolbox.ResourcesViewHolder
import feed2.FeedRegionResolver
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

abstract class BaseFeedAdapter<T : FeedDto>(
    private val themeProvider: ThemeProvider, private val navigator: ItemClickListener?
) : SingleContentAdapter(), KoinComponent {

    private var lastFeed: T? = null
    /**
     * Gives the header title only when a header image URL exists and is non-empty; a missing or
     * empty URL gives null.
     */
    private fun resolveHeaderTitle(dto: T?): String? =
        dto?.header?.style?.headerImage?.url?.let { if (it.isNotEmpty()) dto.headerTitle else null }

    override fun mapToItem(contentDto: ContentDto?): Any? {
        lastFeed = (contentDto as? T)
        return lastFeed?.header?.let {
            MenuData(it.menuItems, resolveHeaderTitle(lastFeed))
        }
    }

    private val lazyService = inject<FeedRegionResolver>()

    fun getFeedService() = lazyService.value

    /**
     * Region rows read lastFeed, so mapToItem must run first; until then the resolver receives
     * null.
     */
    override fun onBindViewHolder(holder: ResourcesViewHolder, position: Int) {
        when (holder) {
            is RegionViewHolder -> holder.bindRegion(
                item = item,
                userRegion = getFeedService().resolveRegion(lastFeed), position = position
            )
            else -> holder.bind(item, position)
        }
    }

    override fun onViewRecycled(holder: ResourcesViewHolder) {
        (holder as? MenuSectionViewHolder)?.clearAdapter()

    }
}
