/*
 * Declares a paged content query by owner that also takes the current connectivity state,
 * returning content items wrapped in CommonResult.
 */
package app.library.content

import com.sydarix.qub.common.CommonResult
import com.sydarix.qub.common.media.dto.ContentOwnerEnum
import com.sydarix.qub.common.media.dto.library.ContentDto

interface ConnectivityContentSource {
    /**
     * The offset defaults to 0, so callers that omit it get the first page.
     */
    suspend fun execute(
        isConnected: Boolean,
        owner: ContentOwnerEnum,
        limit: Int,
        offset: Int = 0
    ): CommonResult<List<ContentDto>>
}
