/*
 * Maps a contest to carousel data holding only its id, title, slug and the Contest type.
 */
package app.carousel.items

import com.sydarix.qub.common.media.dto.ContestDto
import com.sydarix.qub.common.media.dto.library.ContentDto
import com.sydarix.qub.toolbox.multicontent.carousel.adapter.MultiContentData
import com.sydarix.qub.toolbox.navigation.ItemType

class ContestCarouselItem(val contentDto: ContentDto) : CarouselItem {
    override fun toMultiContentData(): MultiContentData {
        val contest = contentDto as ContestDto

        // No dbContent, images or placeholder are passed, so those fields keep whatever defaults
        // MultiContentData declares.
        return MultiContentData(
            contentId = contest.id,
            title = contest.title,
            slug = contest.slug,
            type = ItemType.Contest
        )
    }
}
