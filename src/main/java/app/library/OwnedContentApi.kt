/*
 * Declares paged queries for content belonging to a given ContentOwnerEnum, with offset and
 * maxItems bounding each page. The second query can filter by media type, where the list may be
 * null, and can limit results to downloads. The first query takes a connectivity flag instead.
 */
package app.library

import com.sydarix.qub.common.CommonResult
import com.sydarix.qub.common.media.dto.ContentOwnerEnum
import com.sydarix.qub.common.media.dto.library.ContentDto
import com.sydarix.qub.common.media.dto.library.MediaTypeEnum

interface OwnedContentApi {

    suspend fun getOwnedContent(
        isConnected: Boolean,
        owner: ContentOwnerEnum,
        offset: Int,
        maxItems: Int,
    ): CommonResult<List<ContentDto>>

    suspend fun getOwnedContentByMediaType(
        owner: ContentOwnerEnum,
        mediaTypeEnums: List<MediaTypeEnum>?,
        offset: Int,
        maxItems: Int,
        downloadsOnly: Boolean
    ): CommonResult<List<ContentDto>>

}
