/*
 * Adapts an optional FeedRepository to FeedApi and tells it whether the session belongs to a
 * guest; a missing repository or a null repository result becomes a failed CommonResult.
 */
package app.feed

import app.home.browse.FeedRepository
import app.network.api.FeedApi
import app.session.SessionApi
import com.sydarix.qub.common.CommonResult
import com.sydarix.qub.common.media.dto.FeedDto
import com.sydarix.qub.common.media.dto.library.FamilyTypeEnum

class FetchHomeFeedContentUseCase(
    private val homeFeedProvider: FeedRepository?,
    private val authenticationService: SessionApi
) : FeedApi {

    override suspend fun fetchFeed(familyTypeEnum: FamilyTypeEnum): CommonResult<FeedDto> {
        homeFeedProvider?.let {
            // Any session that is not a guest counts as authenticated here.
            val result = homeFeedProvider.fetchFeed(
                    isAuthenticatedUser = !authenticationService.isGuest(),
                familyTypeEnum = familyTypeEnum
            )

            return result ?: CommonResult.failure()
        }

        return CommonResult.failure()
    }
}
