/*
 * Asks the service for a family's home feed and turns the response into a result. A successful
 * response with no body still gives a success, with null data.
 */
package provider

import app.home.browse.FeedRepository
import app.mapping.toFeedDto
import app.pfu.PfuApiService
import com.sydarix.qub.common.CommonResult
import com.sydarix.qub.common.media.dto.FeedDto
import com.sydarix.qub.common.media.dto.library.FamilyTypeEnum

/**
 * The home feed of a content family (GET v1/home without device and page type), mapped to a
 * [FeedDto]. Failures come back as error results.
 */
class FeedProvider(private val qubService: PfuApiService) : FeedRepository {

    override suspend fun fetchFeed(
        isAuthenticatedUser: Boolean,
        familyTypeEnum: FamilyTypeEnum,
    ): CommonResult<FeedDto> {
        return try {
            val response = qubService.getHomeFeed(
                familyType = familyTypeEnum.value,
                isAuthenticatedUser = isAuthenticatedUser,
            )
            if (response.isSuccessful) {
                CommonResult.success(response.body()?.toFeedDto())
            } else {
                // Any non-successful response becomes an error that carries only the HTTP status
                // message.
                CommonResult.error(Exception(response.message()))
            }
        } catch (e: Exception) {
            // Network and mapping exceptions both end here as error results.
            CommonResult.error(e)
        }
    }
}
