/*
 * Maps a video into carousel data typed as an episode. The date slot carries the formatted running
 * time instead of a calendar date, and the video's own description fills the description slot.
 */
package app.carousel.items

import app.time3.DurationFormatter
import com.netcosports.andjdm.R
import com.sydarix.qub.common.media.dto.VideoDto
import com.sydarix.qub.common.media.dto.library.ContentDto
import com.sydarix.qub.toolbox.multicontent.carousel.adapter.MultiContentData
import com.sydarix.qub.toolbox.navigation.ItemType

class VideoCarouselItem(val contentDto: ContentDto) : CarouselItem, ContentInfoDetails {
    /**
     * Each call rebuilds the data, so the duration text always follows the current value of
     * video.duration.
     */
    override fun toMultiContentData(): MultiContentData {
        // contentDto must be a VideoDto, or this cast throws.
        val video = contentDto as VideoDto

        // A video opens as an episode; the date slot shows its short duration (null is 0L).
        return MultiContentData(
            dbContent = contentDto,
            contentId = video.id,
            slug = video.slug,
            title = video.title,
            description = video.description,
            date = DurationFormatter.formatDurationShort(video.duration ?: 0L),
            images = video.images,
            placeholder = R.drawable.placeholder_video,
            parentAlias = video.parentAlias,
            parentTitle = video.source,
            type = ItemType.Episode,
            contentData = video
        )
    }
}
