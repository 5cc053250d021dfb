/*
 * Maps an instant story to carousel data with an empty title and a selection flag as content data.
 */
package app.carousel.items

import com.sydarix.qub.common.media.dto.InstantStoryDto
import com.sydarix.qub.common.media.dto.library.ContentDto
import com.sydarix.qub.toolbox.multicontent.carousel.adapter.MultiContentData
import com.sydarix.qub.toolbox.navigation.ItemType

class InstantStoryCarouselItem(val contentDto: ContentDto) : CarouselItem {
    override fun toMultiContentData(): MultiContentData {
        val instantStory = contentDto as InstantStoryDto

        return MultiContentData(
            dbContent = contentDto,
            contentId = instantStory.id,
            slug = instantStory.slug,
            title = "",
            contentData = selected,
            parentTitle = instantStory.source,
            type = ItemType.InstantStory
        )
    }


    /**
     * Read at each conversion and passed as contentData; it starts false and is private to this
     * item.
     */
    private var selected: Boolean = false
}
