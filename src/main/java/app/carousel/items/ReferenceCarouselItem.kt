/*
 * Turns a reference content into minimal carousel click data, with its type derived from the
 * typology.
 */
package app.carousel.items

import app.itemclick.toItemType
import com.sydarix.qub.common.media.dto.ReferenceDto
import com.sydarix.qub.common.media.dto.library.ContentDto
import com.sydarix.qub.toolbox.multicontent.carousel.adapter.MultiContentData

/**
 * Expects the wrapped content to be a reference.
 */
class ReferenceCarouselItem(val contentDto: ContentDto) : CarouselItem {
    /**
     * No description, placeholder or nested content data is passed, so those fields keep
     * MultiContentData's defaults.
     */
    override fun toMultiContentData(): MultiContentData {
        // contentDto must be a ReferenceDto, or this cast throws.
        val reference = contentDto as ReferenceDto

        // A reference holds only id, slug and typology; its item type follows the typology
        // (null when the typology has no item type).
        return MultiContentData(
            dbContent = contentDto,
            contentId = reference.id,
            slug = reference.slug,
            title = reference.title,
            images = reference.images,
            parentAlias = reference.parentAlias,
            parentTitle = reference.source,
            type = reference.typology.toItemType()
        )
    }
}
