/*
 * Maps an audio item to carousel data and supplies the string resources shown after queue, library
 * and download actions on it.
 */
package app.carousel.items

import app.time3.DurationFormatter
import com.netcosports.andjdm.R
import com.sydarix.qub.common.media.dto.AudioDto
import com.sydarix.qub.common.media.dto.library.ContentDto
import com.sydarix.qub.toolbox.formatDate
import com.sydarix.qub.toolbox.multicontent.carousel.adapter.MultiContentData
import com.sydarix.qub.toolbox.navigation.ItemType

class AudioCarouselItem(val contentDto: ContentDto) : CarouselItem, ContentInfoDetails {
	override fun toMultiContentData(): MultiContentData {
		// Throws ClassCastException unless the content is an AudioDto.
		val audio = contentDto as AudioDto

		// The description carries the show name. The date field joins the formatted date and the
		// short duration with a dash; a null duration is formatted as 0L, so such items still get
		// a date followed by a zero duration.
		return MultiContentData(
			dbContent = contentDto,
			contentId = audio.id,
			slug = audio.slug,
			title = audio.label,
			description = audio.showName,
			date = "${audio.date.formatDate()} - ${DurationFormatter.formatDurationShort(audio.duration ?: 0L)}",
			images = audio.images,
			placeholder = R.drawable.placeholder_podcast,
			parentTitle = audio.source,
			type = ItemType.Audio,
			contentData = audio
		)
	}

	override val addToQueueMessage: Int
		get() = R.string.audio_added_to_queue

	override val removeFromLibraryMessage: Int
		get() = R.string.snackbar_success_remove_audio_from_library

	override val downloadedMessage: Int
		get() = R.string.snackbar_success_audio_successfully_downloaded

	override val deleteFromDownloadsMessage: Int
		get() = R.string.delete_audio_from_downloads_snackbar_message

	override val addToLibraryMessage: Int
		get() = R.string.snackbar_success_add_audio_to_library
}
