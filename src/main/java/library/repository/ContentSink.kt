/*
 * Declares a single suspending hook that accepts a content DTO, which may be null.
 */
package library.repository

import com.sydarix.qub.common.media.dto.library.ContentDto

interface ContentSink {
    suspend fun store(contentDto: ContentDto?)
}
