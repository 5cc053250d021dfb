/*
 * Passes an owned-content request, filtered by media types and a downloads-only flag, straight to
 * OwnedContentApi. Only the paging arguments are reordered so that offset comes before limit, and
 * a null media-type list is forwarded as null.
 */
package library5

import app.library.OwnedContentApi
import app.library.content.LibraryContentSource
import com.sydarix.qub.common.CommonResult
import com.sydarix.qub.common.media.dto.ContentOwnerEnum
import com.sydarix.qub.common.media.dto.library.ContentDto
import com.sydarix.qub.common.media.dto.library.MediaTypeEnum

class FetchLibraryContentUseCase(
    private val libraryRepository: OwnedContentApi
) : LibraryContentSource {
    override suspend fun execute(
        owner: ContentOwnerEnum,
        mediaTypeEnums: List<MediaTypeEnum>?,
        limit: Int,
        offset: Int,
        downloadsOnly: Boolean,
    ): CommonResult<List<ContentDto>> =
        libraryRepository.getOwnedContentByMediaType(
            owner, mediaTypeEnums, offset, limit, downloadsOnly
        )
}
