/*
 * Reports which of the given content items are marked in the library, for signed-in users only;
 * guests always get an error result. isContentAvailable narrows this to a single item.
 */
package app.favorite.usecase

import app.library3.ContentLibrary
import app.network.api.ContentSelectionApi
import app.session.SessionApi
import com.sydarix.qub.common.CommonResult
import com.sydarix.qub.common.Status
import com.sydarix.qub.common.media.dto.library.ContentDto

class GetStateFavoriteUseCase(
    private val libraryDataCache: ContentLibrary,
    private val authenticationService: SessionApi
) : ContentSelectionApi {
    override suspend fun collectContent(contentList: List<ContentDto>): CommonResult<Set<ContentDto>> {
        return if (authenticationService.isGuest()) CommonResult.error() else getStateFavorite(contentList)
    }

    private suspend fun getStateFavorite(contentList: List<ContentDto>): CommonResult<Set<ContentDto>> {
        // Status and exception carry over; the data shrinks to the keys mapped to true. For
        // example, {a=true, b=false} gives {a}, and null data stays null.
        val booleanMapCommonResult = libraryDataCache.checkLibraryStatus(contentList)
        return CommonResult(
            booleanMapCommonResult.status,
            booleanMapCommonResult.data?.entries?.filter { it.value }?.map { it.key }?.toSet(),
            booleanMapCommonResult.exception
        )
    }

    override suspend fun isContentAvailable(contentDto: ContentDto): Boolean {
        val result = collectContent(listOf(contentDto))
        val data = result.data
        // False for a guest, a failure, null data or an item that is not marked.
        return result.status == Status.SUCCESS && data != null && data.contains(contentDto)
    }
}
