/*
 * Declares how a content item and its status become a cached library entry.
 */
package app.library.cache

import com.sydarix.qub.common.media.dto.library.ContentDto

interface LibraryContentFactory {
    fun create(contentDto: ContentDto, status: Boolean): LibraryContent
}
