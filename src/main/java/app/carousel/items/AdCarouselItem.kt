/*
 * Wraps an ad's content as carousel data with an empty id, slug and title, so only the content
 * object, the placeholder and the Ad type carry information.
 */
package app.carousel.items

import com.sydarix.qub.common.media.dto.library.ContentDto
import com.sydarix.qub.toolbox.multicontent.carousel.adapter.MultiContentData
import com.sydarix.qub.toolbox.navigation.ItemType

class AdCarouselItem(val contentDto: ContentDto) : CarouselItem {
    override fun toMultiContentData(): MultiContentData {

        return MultiContentData(
            contentId = "",
            slug = "",
            title = "",
            contentData = contentDto,
            placeholder = 2131231860,
            type = ItemType.Ad
        )
    }
}
