/*
 * Wraps a track's playback context as two read-only values taken straight from the constructor;
 * either is null when the context is unknown.
 */
package com.sydarix.qub.media.analytics

import com.sydarix.qub.common.media.dto.library.MediaTypeEnum

/**
 * The context (show, channel...) a track is played from, sent with its progression: [id] is the
 * context media id and [mediaType] its media type.
 */
class SourceTypeInfo(
    contextMediaId: String?,
    contextMediaType: MediaTypeEnum?,
) {
    val id: String? = contextMediaId
    val mediaType: MediaTypeEnum? = contextMediaType
}
