/*
 * Implements RecommendationTypeRepository by calling getRecommendationsByType on PfuApiService on
 * the IO dispatcher and wrapping the outcome in CommonResult. A successful body is mapped with
 * toContentDtoList, and a missing body gives an empty list rather than an error. A failed or null
 * response becomes an error carrying the response message, and any exception thrown during the
 * call or the mapping is caught and returned as an error.
 */
package provider

import app.mapping.toContentDtoList
import app.pfu.PfuApiService
import app.recommendations.RecommendationTypeRepository
import com.sydarix.qub.common.CommonResult
import com.sydarix.qub.common.media.dto.ContentOwnerEnum
import com.sydarix.qub.common.media.dto.library.ContentDto
import com.sydarix.qub.common.recommendations.RecommendationTypeEnum
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RecommendationsByTypeProvider(private val qubService: PfuApiService) : RecommendationTypeRepository {

    private suspend fun manageRecommendations(
        recommendationType: RecommendationTypeEnum,
        maxItems: Int,
        owner: ContentOwnerEnum?,
    ): CommonResult<List<ContentDto>> {
        val response = qubService.getRecommendationsByType(
            recommendationType = recommendationType,
            maxItems = maxItems,
            owner = owner,
        )
        if (response?.isSuccessful == true) {
            val recoResult = response.body()?.toContentDtoList() ?: emptyList()
            return CommonResult.success(recoResult)
        } else {
            // When the response itself is null, the wrapped exception has a null message.
            return CommonResult.error(Exception(response?.message()))
        }
    }

    override suspend fun fetchRecommendationsByType(
        recommendationType: RecommendationTypeEnum,
        maxItems: Int,
        owner: ContentOwnerEnum?,
    ): CommonResult<List<ContentDto>> = withContext(Dispatchers.IO) {
        // Catching here also covers exceptions thrown inside manageRecommendations, such as from
        // the network call or toContentDtoList.
        return@withContext try {
            manageRecommendations(
                recommendationType = recommendationType,
                maxItems = maxItems,
                owner = owner,
            )
        } catch (e: Exception) {
            CommonResult.error(e)
        }
    }
}
