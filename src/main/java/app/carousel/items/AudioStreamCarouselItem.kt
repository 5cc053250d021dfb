/*
 * Maps an audio stream to carousel data, carrying its label as the title, its images, its source
 * and the stream object itself as content data.
 */
package app.carousel.items

import com.netcosports.andjdm.R
import com.sydarix.qub.common.media.dto.AudioStreamDto
import com.sydarix.qub.common.media.dto.library.ContentDto
import com.sydarix.qub.toolbox.multicontent.carousel.adapter.MultiContentData
import com.sydarix.qub.toolbox.navigation.ItemType

class AudioStreamCarouselItem(val contentDto: ContentDto) : CarouselItem {
    override fun toMultiContentData(): MultiContentData {
        // Throws ClassCastException for any content that is not an AudioStreamDto; no date or
        // description is filled in for streams.
        val audio = contentDto as AudioStreamDto

        return MultiContentData(
            dbContent = contentDto,
            contentId = audio.id,
            slug = audio.slug,
            title = audio.label,
            images = audio.images,
            type = ItemType.AudioStream,
            contentData = audio,
            placeholder = R.drawable.placeholder_podcast,
            parentTitle = audio.source
        )
    }
}
