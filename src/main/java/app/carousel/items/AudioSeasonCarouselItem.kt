/*
 * Maps an audio season to carousel data, using the season number as its title.
 */
package app.carousel.items

import com.netcosports.andjdm.R
import com.sydarix.qub.common.media.dto.AudioSeasonDto
import com.sydarix.qub.common.media.dto.library.ContentDto
import com.sydarix.qub.toolbox.multicontent.carousel.adapter.MultiContentData
import com.sydarix.qub.toolbox.navigation.ItemType

class AudioSeasonCarouselItem(val contentDto: ContentDto) : CarouselItem {
	override fun toMultiContentData(): MultiContentData {
		val audio = contentDto as AudioSeasonDto

		// A null slug becomes an empty string; no images or content data are passed, so the
		// podcast placeholder is the only artwork given.
		return MultiContentData(
			dbContent = contentDto,
			contentId = audio.id,
			slug = audio.slug ?: "",
			title = audio.seasonNumber.toString(),
			placeholder = R.drawable.placeholder_podcast,
			parentTitle = audio.source,
			type = ItemType.AudioSeason
		)
	}
}
