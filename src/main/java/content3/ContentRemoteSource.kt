/*
 * Declares a suspending, paged fetch by limit and offset of ContentDto items for an owner,
 * optionally filtered by media types, wrapped in CommonResult.
 */
package content3

import com.sydarix.qub.common.CommonResult
import com.sydarix.qub.common.media.dto.ContentOwnerEnum
import com.sydarix.qub.common.media.dto.library.ContentDto
import com.sydarix.qub.common.media.dto.library.MediaTypeEnum

interface ContentRemoteSource {
    suspend fun fetchContents(
        owner: ContentOwnerEnum,
        mediaTypeEnums: List<MediaTypeEnum>?,
        limit: Int,
        offset: Int
    ): CommonResult<List<ContentDto>>
}
