/*
 * Turns a page content into carousel click data, typed as a page and shown with the page
 * placeholder.
 */
package app.carousel.items

import com.netcosports.andjdm.R
import com.sydarix.qub.common.media.dto.PageDto
import com.sydarix.qub.common.media.dto.library.ContentDto
import com.sydarix.qub.toolbox.multicontent.carousel.adapter.MultiContentData
import com.sydarix.qub.toolbox.navigation.ItemType

/**
 * Expects the wrapped content to be a page.
 */
class PageCarouselItem(val contentDto: ContentDto) : CarouselItem {
    /**
     * The page's own id, texts and images are copied, and its source name becomes the parent
     * title.
     */
    override fun toMultiContentData(): MultiContentData {
        // contentDto must be a PageDto, or this cast throws.
        val page = contentDto as PageDto

        // A click opens the page with its slug, title and header image (taken from images).
        return MultiContentData(
            dbContent = contentDto,
            contentId = page.id,
            slug = page.slug,
            title = page.title,
            description = page.description,
            images = page.images,
            placeholder = R.drawable.placeholder_page,
            parentAlias = page.parentAlias,
            parentTitle = page.source,
            type = ItemType.Page
        )
    }
}
