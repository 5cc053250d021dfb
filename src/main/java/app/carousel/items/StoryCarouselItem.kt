/*
 * Maps a story from the content library into the carousel's MultiContentData. The story's lead
 * fills the description, its source fills the parent title, and the story placeholder drawable
 * shows until images load.
 */
package app.carousel.items

import com.netcosports.andjdm.R
import com.sydarix.qub.common.media.dto.StoryDto
import com.sydarix.qub.common.media.dto.library.ContentDto
import com.sydarix.qub.toolbox.multicontent.carousel.adapter.MultiContentData
import com.sydarix.qub.toolbox.navigation.ItemType

class StoryCarouselItem(val contentDto: ContentDto) : CarouselItem, ContentInfoDetails {
    /**
     * Builds a fresh MultiContentData on every call. No date argument is passed, so that slot
     * keeps the default MultiContentData gives it.
     */
    override fun toMultiContentData(): MultiContentData {
        // contentDto must be a StoryDto, or this cast throws.
        val story = contentDto as StoryDto

        // A click opens the story by its slug.
        return MultiContentData(
            dbContent = contentDto,
            contentId = story.id,
            slug = story.slug,
            title = story.title,
            description = story.lead,
            images = story.images,
            placeholder = R.drawable.placeholder_story,
            parentAlias = story.parentAlias,
            parentTitle = story.source,
            type = ItemType.Story,
            contentData = story
        )
    }
}
