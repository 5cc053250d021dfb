/*
 * Maps a live video stream into carousel data typed ItemType.Stream. It uses the channel
 * placeholder drawable rather than the video one, and the stream's source as parent title.
 */
package app.carousel.items

import com.netcosports.andjdm.R
import com.sydarix.qub.common.media.dto.VideoStreamDto
import com.sydarix.qub.common.media.dto.library.ContentDto
import com.sydarix.qub.toolbox.multicontent.carousel.adapter.MultiContentData
import com.sydarix.qub.toolbox.navigation.ItemType

class VideoStreamCarouselItem(val contentDto: ContentDto) : CarouselItem {
    /**
     * No date is set, so unlike an episode no duration shows. The whole stream DTO travels along
     * as contentData.
     */
    override fun toMultiContentData(): MultiContentData {
        // contentDto must be a VideoStreamDto, or this cast throws.
        val stream = contentDto as VideoStreamDto

        // A click opens the stream by its slug; the description slot shows the channel source.
        return MultiContentData(
            dbContent = contentDto,
            contentId = stream.id,
            slug = stream.slug,
            title = stream.title,
            description = stream.channelSource,
            images = stream.images,
            placeholder = R.drawable.placeholder_channel,
            parentAlias = stream.parentAlias,
            parentTitle = stream.source,
            type = ItemType.Stream,
            contentData = stream
        )
    }
}
