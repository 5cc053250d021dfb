/*
 * Declares suspend operations for fetching and refreshing a given content item.
 */
package content

import com.sydarix.qub.common.media.dto.library.ContentDto

interface ContentOperations {
    suspend fun fetchContent(contentDto: ContentDto)
    suspend fun refreshContent(contentDto: ContentDto)
}
