/*
 * Suspending operations that collect a list of content into a set and check whether a single item
 * is available.
 */
package app.network.api

import com.sydarix.qub.common.CommonResult
import com.sydarix.qub.common.media.dto.library.ContentDto

interface ContentSelectionApi {

    suspend fun collectContent(
        contentList: List<ContentDto>,
    ): CommonResult<Set<ContentDto>>

    suspend fun isContentAvailable(contentDto: ContentDto): Boolean
}
