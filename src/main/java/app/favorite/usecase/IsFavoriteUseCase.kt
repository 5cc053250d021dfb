/*
 * Answers the watchlist check by removing the content from the library and returning that result
 * unchanged, with no guest check.
 */
package app.favorite.usecase

import app.library3.ContentLibrary
import app.network.api.ContentWatchlistApi
import com.sydarix.qub.common.CommonResult
import com.sydarix.qub.common.media.dto.library.ContentDto

class IsFavoriteUseCase(
    private val libraryDataCache: ContentLibrary
) : ContentWatchlistApi {
    override suspend fun checkContentWatchlist(contentDto: ContentDto): CommonResult<Boolean> {
        return libraryDataCache.removeFromLibrary(contentDto)
    }
}
