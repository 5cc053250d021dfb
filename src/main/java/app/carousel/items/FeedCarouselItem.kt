/*
 * Maps a feed to carousel data and, through ContentInfoDetails, supplies the library messages, the
 * guest restriction message and the icon resource for it.
 */
package app.carousel.items

import com.netcosports.andjdm.R
import com.sydarix.qub.common.media.dto.FeedDto
import com.sydarix.qub.common.media.dto.library.ContentDto
import com.sydarix.qub.toolbox.multicontent.carousel.adapter.MultiContentData
import com.sydarix.qub.toolbox.navigation.ItemType

class FeedCarouselItem(val contentDto: ContentDto) : CarouselItem, ContentInfoDetails {
	override fun toMultiContentData(): MultiContentData {
		val feed = contentDto as FeedDto

		// No contentData is set; parentAlias and source are carried over along with the title,
		// images and feed placeholder.
		return MultiContentData(
			dbContent = contentDto,
			contentId = feed.id,
			slug = feed.slug,
			title = feed.title,
			images = feed.images,
			placeholder = R.drawable.placeholder_feed,
			parentAlias = feed.parentAlias,
			parentTitle = feed.source,
			type = ItemType.Feed
		)
	}

	override val addToLibraryMessage: Int
		get() = R.string.snackbar_success_add_feed_to_library

	override val removeFromLibraryMessage: Int
		get() = R.string.snackbar_success_remove_feed_to_library
	/**
	 * Uses the source wording for guest restrictions, matching the ic_source icon below.
	 */
	override val guestRestrictionMessage: Int
		get() = R.string.guest_restriction_source_message

	override val iconResource: Int
		get() = R.drawable.ic_source
}
