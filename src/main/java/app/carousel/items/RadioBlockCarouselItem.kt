/*
 * Turns a radio block into carousel click data built from its uncut audio, with the block's own
 * fields as fallbacks. It also supplies the snackbar messages for queue and library actions on
 * that audio.
 */
package app.carousel.items

import app.time3.DurationFormatter
import com.netcosports.andjdm.R
import com.sydarix.qub.common.media.dto.RadioBlockDto
import com.sydarix.qub.common.media.dto.library.ContentDto
import com.sydarix.qub.toolbox.formatDate
import com.sydarix.qub.toolbox.multicontent.carousel.adapter.MultiContentData
import com.sydarix.qub.toolbox.navigation.ItemType

/**
 * Expects the wrapped content to be a radio block, and also supplies its action messages.
 */
class RadioBlockCarouselItem(val contentDto: ContentDto) : CarouselItem, ContentInfoDetails {
    /**
     * The date line joins the formatted date and the short duration with " - ". A missing
     * activation date is formatted from an empty string.
     */
    override fun toMultiContentData(): MultiContentData {
        // contentDto must be a RadioBlockDto, or this cast throws.
        val radioBlock = contentDto as RadioBlockDto
        // The block is shown and played through its uncut audio.
        val audio = radioBlock.uncutAudio

        // Without an uncut audio the title falls back to the block's label and the duration to 0L.
        return MultiContentData(
            dbContent = contentDto,
            contentId = audio?.id ?: radioBlock.id,
            slug = audio?.slug ?: radioBlock.slug,
            title = audio?.label ?: radioBlock.label,
            description = audio?.showName,
            date = "${(audio?.date ?: radioBlock.activationDate.orEmpty()).formatDate()} - ${DurationFormatter.formatDurationShort(audio?.duration ?: 0L)}",
            images = audio?.images ?: radioBlock.images,
            placeholder = R.drawable.placeholder_podcast,
            parentAlias = radioBlock.parentAlias,
            parentTitle = radioBlock.source,
            type = ItemType.RadioBlock,
            contentData = audio
        )
    }

    /**
     * The queue and library messages are the audio ones; the download messages keep the default 0,
     * so radio blocks show none.
     */
    override val addToQueueMessage: Int
        get() = R.string.audio_added_to_queue

    override val addToLibraryMessage: Int
        get() = R.string.snackbar_success_add_audio_to_library

    override val removeFromLibraryMessage: Int
        get() = R.string.snackbar_success_remove_audio_from_library
}
