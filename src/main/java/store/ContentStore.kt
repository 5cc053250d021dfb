/*
 * Declares synchronous reading and adding of ContentDto items.
 */
package store

import com.sydarix.qub.common.media.dto.library.ContentDto

interface ContentStore {
    fun getContents(): List<ContentDto>

    fun addContent(contentDto: ContentDto)
}
