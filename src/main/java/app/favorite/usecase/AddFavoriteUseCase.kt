/*
 * Adds content to the library for signed-in users and answers the content access check with the
 * outcome.
 */
package app.favorite.usecase

import app.library3.ContentLibrary
import app.network.api.ContentAccessApi
import app.session.SessionApi
import com.sydarix.qub.common.CommonResult
import com.sydarix.qub.common.media.dto.library.ContentDto

class AddFavoriteUseCase(
    private val libraryDataCache: ContentLibrary,
    private val authenticationService: SessionApi
) : ContentAccessApi {
    override suspend fun checkContentAccess(contentDto: ContentDto): CommonResult<Boolean> {
        // Guests get an error result, and the library is not touched.
        return if (authenticationService.isGuest()) CommonResult.error() else libraryDataCache.addToLibrary(contentDto)
    }
}
