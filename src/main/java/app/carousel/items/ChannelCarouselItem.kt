/*
 * Maps a channel to carousel data with its title, images and the channel placeholder.
 */
package app.carousel.items

import com.netcosports.andjdm.R
import com.sydarix.qub.common.media.dto.ChannelDto
import com.sydarix.qub.common.media.dto.library.ContentDto
import com.sydarix.qub.toolbox.multicontent.carousel.adapter.MultiContentData
import com.sydarix.qub.toolbox.navigation.ItemType

class ChannelCarouselItem(val contentDto: ContentDto) : CarouselItem {
    override fun toMultiContentData(): MultiContentData {
        // Throws ClassCastException unless the content is a ChannelDto.
        val channel = contentDto as ChannelDto

        // Both parentAlias and the source, as parentTitle, are carried over; no contentData is
        // set, so the full channel is reachable only through dbContent.
        return MultiContentData(
            dbContent = contentDto,
            contentId = channel.id,
            slug = channel.slug,
            images = channel.images,
            title = channel.title,
            placeholder = R.drawable.placeholder_channel,
            parentAlias = channel.parentAlias,
            parentTitle = channel.source,
            type = ItemType.Channel
        )
    }
}
