package app.media.reference

import com.sydarix.qub.common.media.dto.library.ContentDto

/**
 * Pairs a content item with the clock time at which it was cached.
 */
data class ResolvedContent(val contentDto: ContentDto, val resolveDate: Long)
