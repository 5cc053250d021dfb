/*
 * Turns a link content into carousel click data, typed as a link and shown with the external-link
 * placeholder.
 */
package app.carousel.items

import com.netcosports.andjdm.R
import com.sydarix.qub.common.media.dto.LinkPresentationDto
import com.sydarix.qub.common.media.dto.library.ContentDto
import com.sydarix.qub.toolbox.multicontent.carousel.adapter.MultiContentData
import com.sydarix.qub.toolbox.navigation.ItemType

/**
 * Expects the wrapped content to be a link presentation.
 */
class LinkPresentationCarouselItem(val contentDto: ContentDto) : CarouselItem {
    /**
     * The link's title, description and images are copied as they are, and its source name becomes
     * the parent title shown with the item.
     */
    override fun toMultiContentData(): MultiContentData {
        // contentDto must be a LinkPresentationDto, or this cast throws.
        val link = contentDto as LinkPresentationDto

        // The click handler picks the destination by the link's id; contentData carries the
        // entity the link opens (e.g. the radio stream to play).
        return MultiContentData(
            dbContent = contentDto,
            contentId = link.id,
            slug = link.slug,
            title = link.title,
            description = link.description,
            images = link.images,
            placeholder = R.drawable.placeholder_external_link,
            parentAlias = link.parentAlias,
            parentTitle = link.source,
            type = ItemType.Link,
            contentData = link.associatedEntity
        )
    }
}
