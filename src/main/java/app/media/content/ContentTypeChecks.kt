/*
 * Provides one predicate that sorts content items into supported and unsupported by their runtime
 * type. Sixteen DTO types are accepted, and any other ContentDto yields false.
 */
package app.media.content

import com.sydarix.qub.common.media.dto.AudioDto
import com.sydarix.qub.common.media.dto.TelraFenDto
import com.sydarix.qub.common.media.dto.AudioStreamDto
import com.sydarix.qub.common.media.dto.BookDto
import com.sydarix.qub.common.media.dto.ChannelDto
import com.sydarix.qub.common.media.dto.CustomPageDto
import com.sydarix.qub.common.media.dto.ExternalLinkPresentationDto
import com.sydarix.qub.common.media.dto.FeedDto
import com.sydarix.qub.common.media.dto.PageDto
import com.sydarix.qub.common.media.dto.PosterDto
import com.sydarix.qub.common.media.dto.RadioBlockDto
import com.sydarix.qub.common.media.dto.ReferenceDto
import com.sydarix.qub.common.media.dto.StoryDto
import com.sydarix.qub.common.media.dto.VideoDto
import com.sydarix.qub.common.media.dto.VideoParentDto
import com.sydarix.qub.common.media.dto.VideoStreamDto
import com.sydarix.qub.common.media.dto.library.ContentDto

/**
 * Callers can use this to skip items whose type has no handling, so a new content type stays
 * unsupported until a clause is added here.
 */
fun isSupportedContent(contentDto: ContentDto): Boolean {
    // Each clause is an is-test, so subclasses of a listed type also pass. The chain stops at the
    // first match, and an item that matches none, for example a plain ContentDto, returns false.
    return contentDto is PosterDto ||
            contentDto is StoryDto ||
            contentDto is VideoParentDto ||
            contentDto is VideoDto ||
            contentDto is PageDto ||
            contentDto is VideoStreamDto ||
            contentDto is ChannelDto ||
            contentDto is AudioDto ||
            contentDto is TelraFenDto ||
            contentDto is AudioStreamDto ||
            contentDto is FeedDto ||
            contentDto is ReferenceDto ||
            contentDto is ExternalLinkPresentationDto ||
            contentDto is RadioBlockDto ||
            contentDto is CustomPageDto ||
            contentDto is BookDto
}
