/*
 * Maps a custom page to carousel data with an empty title, passing the page's customId as content
 * data.
 */
package app.carousel.items

import com.sydarix.qub.common.media.dto.CustomPageDto
import com.sydarix.qub.common.media.dto.library.ContentDto
import com.sydarix.qub.toolbox.multicontent.carousel.adapter.MultiContentData
import com.sydarix.qub.toolbox.navigation.ItemType

class CustomPageCarouselItem(val contentDto: ContentDto) : CarouselItem {
    override fun toMultiContentData(): MultiContentData {
        val customPage = contentDto as CustomPageDto

        // Here contentData holds the customId, not the DTO, so code reading that field must expect
        // the customId's type.
        return MultiContentData(
            dbContent = contentDto,
            contentId = customPage.id,
            slug = customPage.slug,
            title = "",
            contentData = customPage.customId,
            parentTitle = customPage.source,
            type = ItemType.CustomPage
        )
    }
}
