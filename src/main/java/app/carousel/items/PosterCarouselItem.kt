/*
 * Turns a poster content into carousel click data. It adds the poster's subtitle and
 * call-to-action text, and nests the click data of its linked resource.
 */
package app.carousel.items

import app.multicontent.toContentItem
import com.netcosports.andjdm.R
import com.sydarix.qub.common.media.dto.PosterDto
import com.sydarix.qub.common.media.dto.library.ContentDto
import com.sydarix.qub.toolbox.multicontent.carousel.adapter.MultiContentData
import com.sydarix.qub.toolbox.navigation.ItemType

/**
 * Expects the wrapped content to be a poster.
 */
class PosterCarouselItem(val contentDto: ContentDto) : CarouselItem {
    /**
     * The nested data is built by first mapping the linked resource to a content item, then asking
     * that item for its own click data.
     */
    override fun toMultiContentData(): MultiContentData {
        // contentDto must be a PosterDto, or this cast throws.
        val poster = contentDto as PosterDto

        // contentData carries the data of the linked resource, which a click hands on; it is null
        // when there is no linked resource or its type is not mapped.
        return MultiContentData(
            dbContent = contentDto,
            contentId = poster.id,
            slug = poster.slug,
            title = poster.title,
            subtitle = poster.subTitle,
            description = poster.description,
            callToAction = poster.callToActionText,
            images = poster.images,
            placeholder = R.drawable.placeholder_poster,
            parentAlias = poster.parentAlias,
            parentTitle = poster.source,
            type = ItemType.Poster,
            contentData = poster.linkedResource?.toContentItem()?.toMultiContentData()
        )
    }
}
