/*
 * Maps library content DTOs onto carousel items and prepares content lists for display.
 * toContentItem picks one carousel item class per DTO type, passes the DTO itself to that item's
 * constructor, and returns null for any type it does not know. toContentItems runs that mapping
 * over a list and drops the nulls, so unknown content is left out without an error.
 * filterNonEmptyLists is a separate pass over lists of content lists and does not call the
 * mappers.
 */
package app.multicontent

import app.carousel.items.AdCarouselItem
import app.carousel.items.AudioCarouselItem
import app.carousel.items.AudioSeasonCarouselItem
import app.carousel.items.TelraFenCarouselItem
import app.carousel.items.AudioStreamCarouselItem
import app.carousel.items.BookCarouselItem
import app.carousel.items.CarouselItem
import app.carousel.items.ChannelCarouselItem
import app.carousel.items.ContestCarouselItem
import app.carousel.items.CustomPageCarouselItem
import app.carousel.items.ExternalLinkCarouselItem
import app.carousel.items.FeedCarouselItem
import app.carousel.items.InstantStoryCarouselItem
import app.carousel.items.LinkPresentationCarouselItem
import app.carousel.items.PageCarouselItem
import app.carousel.items.PosterCarouselItem
import app.carousel.items.RadioBlockCarouselItem
import app.carousel.items.ReferenceCarouselItem
import app.carousel.items.StoryCarouselItem
import app.carousel.items.VideoCarouselItem
import app.carousel.items.VideoParentCarouselItem
import app.carousel.items.VideoSeasonCarouselItem
import app.carousel.items.VideoStreamCarouselItem
import app.dto.AdDto
import com.sydarix.qub.common.media.dto.AudioDto
import com.sydarix.qub.common.media.dto.AudioSeasonDto
import com.sydarix.qub.common.media.dto.TelraFenDto
import com.sydarix.qub.common.media.dto.AudioStreamDto
import com.sydarix.qub.common.media.dto.BookDto
import com.sydarix.qub.common.media.dto.ChannelDto
import com.sydarix.qub.common.media.dto.ContestDto
import com.sydarix.qub.common.media.dto.CustomPageDto
import com.sydarix.qub.common.media.dto.ExternalLinkPresentationDto
import com.sydarix.qub.common.media.dto.FeedDto
import com.sydarix.qub.common.media.dto.InstantStoryDto
import com.sydarix.qub.common.media.dto.LinkPresentationDto
import com.sydarix.qub.common.media.dto.PageDto
import com.sydarix.qub.common.media.dto.PosterDto
import com.sydarix.qub.common.media.dto.RadioBlockDto
import com.sydarix.qub.common.media.dto.ReferenceDto
import com.sydarix.qub.common.media.dto.StoryDto
import com.sydarix.qub.common.media.dto.VideoDto
import com.sydarix.qub.common.media.dto.VideoParentDto
import com.sydarix.qub.common.media.dto.VideoSeasonDto
import com.sydarix.qub.common.media.dto.VideoStreamDto
import com.sydarix.qub.common.media.dto.library.ContentDto
import com.sydarix.qub.common.media.dto.library.ContentListDto

/**
 * Branches are checked top to bottom and the first match wins, so if one listed DTO type extends
 * another, the earlier branch decides which item is built; for example,
 * ExternalLinkPresentationDto is tested before LinkPresentationDto. Any ContentDto outside these
 * twenty-two types yields null.
 */
fun ContentDto.toContentItem(): CarouselItem? {
    return when (this) {
        is StoryDto -> StoryCarouselItem(this)
        is VideoDto -> VideoCarouselItem(this)
        is ExternalLinkPresentationDto -> ExternalLinkCarouselItem(this)
        is LinkPresentationDto -> LinkPresentationCarouselItem(this)
        is VideoParentDto -> VideoParentCarouselItem(this)
        is VideoSeasonDto -> VideoSeasonCarouselItem(this)
        is VideoStreamDto -> VideoStreamCarouselItem(this)
        is ChannelDto -> ChannelCarouselItem(this)
        is PageDto -> PageCarouselItem(this)
        is PosterDto -> PosterCarouselItem(this)
        is AudioDto -> AudioCarouselItem(this)
        is TelraFenDto -> TelraFenCarouselItem(this)
        is AudioSeasonDto -> AudioSeasonCarouselItem(this)
        is AudioStreamDto -> AudioStreamCarouselItem(this)
        is FeedDto -> FeedCarouselItem(this)
        is ReferenceDto -> ReferenceCarouselItem(this)
        is RadioBlockDto -> RadioBlockCarouselItem(this)
        is AdDto -> AdCarouselItem(this)
        is BookDto -> BookCarouselItem(this)
        is InstantStoryDto -> InstantStoryCarouselItem(this)
        is CustomPageDto -> CustomPageCarouselItem(this)
        is ContestDto -> ContestCarouselItem(this)
        else -> null
    }
}

fun List<ContentDto>.toContentItems(): List<CarouselItem> {
    // Order is kept and unmatched entries are skipped, so [StoryDto, unknown DTO, VideoDto] gives
    // two items, and an empty input gives an empty list.
    return this.mapNotNull { it.toContentItem() }
}

fun List<ContentListDto>.filterNonEmptyLists(): List<ContentListDto> {
    // A list is kept if it has at least one content or its isProgress flag is set, so an empty
    // list with isProgress true is still returned; the relative order of the kept lists does not
    // change.
    val contents = filter { it.contents.isNotEmpty() || it.isProgress }
    return contents
}
