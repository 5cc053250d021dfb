/*
 * Maps a video parent into carousel data typed ItemType.VideoParent. It shares the video
 * placeholder drawable with plain videos and carries the whole DTO both as dbContent and as
 * contentData.
 */
package app.carousel.items

import com.netcosports.andjdm.R
import com.sydarix.qub.common.media.dto.VideoParentDto
import com.sydarix.qub.common.media.dto.library.ContentDto
import com.sydarix.qub.toolbox.multicontent.carousel.adapter.MultiContentData
import com.sydarix.qub.toolbox.navigation.ItemType

class VideoParentCarouselItem(val contentDto: ContentDto) : CarouselItem, ContentInfoDetails {
    /**
     * No date is passed here, unlike the episode item, so no running time shows for a video
     * parent.
     */
    override fun toMultiContentData(): MultiContentData {
        // contentDto must be a VideoParentDto, or this cast throws.
        val videoParent = contentDto as VideoParentDto

        // The description slot shows the channel name.
        return MultiContentData(
            dbContent = contentDto,
            contentId = videoParent.id,
            slug = videoParent.slug,
            title = videoParent.title,
            description = videoParent.channelName,
            images = videoParent.images,
            placeholder = R.drawable.placeholder_video,
            parentAlias = videoParent.parentAlias,
            parentTitle = videoParent.source,
            type = ItemType.VideoParent,
            contentData = videoParent
        )
    }
}
