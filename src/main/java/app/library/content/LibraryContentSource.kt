/*
 * Declares a paged library query by owner, optionally narrowed by media types and to downloaded
 * items, returning content in CommonResult.
 */
package app.library.content

import com.sydarix.qub.common.CommonResult
import com.sydarix.qub.common.media.dto.ContentOwnerEnum
import com.sydarix.qub.common.media.dto.library.ContentDto
import com.sydarix.qub.common.media.dto.library.MediaTypeEnum

interface LibraryContentSource {
    /**
     * The defaults start at offset 0 with downloadsOnly false, and mediaTypeEnums may be null.
     */
    suspend fun execute(
        owner: ContentOwnerEnum,
        mediaTypeEnums: List<MediaTypeEnum>?,
        limit: Int,
        offset: Int = 0,
        downloadsOnly: Boolean = false
    ): CommonResult<List<ContentDto>>
}
