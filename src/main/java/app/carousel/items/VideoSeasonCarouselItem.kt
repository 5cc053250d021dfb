/*
 * Maps a video season into minimal carousel data: only the id, the slug, the season number as
 * title and the source as parent title. It sets no images, description, parent alias or content
 * data.
 */
package app.carousel.items

import com.netcosports.andjdm.R
import com.sydarix.qub.common.media.dto.VideoSeasonDto
import com.sydarix.qub.common.media.dto.library.ContentDto
import com.sydarix.qub.toolbox.multicontent.carousel.adapter.MultiContentData
import com.sydarix.qub.toolbox.navigation.ItemType

class VideoSeasonCarouselItem(val contentDto: ContentDto) : CarouselItem {
    /**
     * For example, a season with seasonNumber 3 gets the title "3". With no images, the video
     * placeholder is all the card shows.
     */
    override fun toMultiContentData(): MultiContentData {
        // contentDto must be a VideoSeasonDto, or this cast throws.
        val season = contentDto as VideoSeasonDto

        // Like the audio season, the title is the season number as text.
        return MultiContentData(
            dbContent = contentDto,
            contentId = season.id,
            slug = season.slug,
            title = season.seasonNumber.toString(),
            placeholder = R.drawable.placeholder_video,
            parentTitle = season.source,
            type = ItemType.VideoSeason
        )
    }
}
