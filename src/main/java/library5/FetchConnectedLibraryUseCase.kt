/*
 * Forwards a connected-library request to OwnedContentApi unchanged, except that the paging
 * arguments swap places because the repository takes offset before limit. For example, limit 20
 * and offset 40 are passed as 40, 20.
 */
package library5

import app.library.OwnedContentApi
import app.library.content.ConnectivityContentSource
import com.sydarix.qub.common.CommonResult
import com.sydarix.qub.common.media.dto.ContentOwnerEnum
import com.sydarix.qub.common.media.dto.library.ContentDto

class FetchConnectedLibraryUseCase(
    private val libraryRepository: OwnedContentApi
) : ConnectivityContentSource {
    override suspend fun execute(
        isConnected: Boolean,
        owner: ContentOwnerEnum,
        limit: Int,
        offset: Int
    ): CommonResult<List<ContentDto>> =
        libraryRepository.getOwnedContent(isConnected, owner, offset, limit)
}
