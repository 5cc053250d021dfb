/*
 * Maps a TelraFen item to carousel data with its label, images, podcast placeholder, source and
 * parentAlias, and supplies the messages for adding it to and removing it from the library.
 */
package app.carousel.items

import com.netcosports.andjdm.R
import com.sydarix.qub.common.media.dto.TelraFenDto
import com.sydarix.qub.common.media.dto.library.ContentDto
import com.sydarix.qub.toolbox.multicontent.carousel.adapter.MultiContentData
import com.sydarix.qub.toolbox.navigation.ItemType

class TelraFenCarouselItem(val contentDto: ContentDto) :
	CarouselItem,
	ContentInfoDetails {
	override fun toMultiContentData(): MultiContentData {
		// contentDto must be an TelraFenDto, or this cast throws.
		val telraFen = contentDto as TelraFenDto

		// No contentData, description or date is passed, so the full TelraFenDto is reachable only
		// through dbContent.
		return MultiContentData(
			dbContent = contentDto,
			contentId = telraFen.id,
			slug = telraFen.slug,
			title = telraFen.label,
			images = telraFen.images,
			placeholder = R.drawable.placeholder_podcast,
			parentTitle = telraFen.source,
			type = ItemType.TelraFen,
			parentAlias = telraFen.parentAlias
		)
	}

	/**
	 * Adding and removing use the audio show snackbar strings.
	 */
	override val addToLibraryMessage: Int
		get() = R.string.snackbar_success_add_audio_show_to_library

	override val removeFromLibraryMessage: Int
		get() = R.string.snackbar_success_remove_audio_show_to_library
}
