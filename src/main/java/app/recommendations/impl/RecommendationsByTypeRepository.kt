/*
 * Adapts the by-type recommendation provider to the RecommendationRepository contract, passing
 * type, item limit and optional owner through unchanged.
 */
package app.recommendations.impl

import com.sydarix.qub.common.CommonResult
import com.sydarix.qub.common.media.dto.ContentOwnerEnum
import com.sydarix.qub.common.media.dto.library.ContentDto
import com.sydarix.qub.common.recommendations.RecommendationTypeEnum
import app.recommendations.RecommendationRepository
import app.recommendations.RecommendationTypeRepository

class RecommendationsByTypeRepository(
    private val recommendationsByTypeProvider: RecommendationTypeRepository
) : RecommendationRepository {

    override suspend fun fetchRecommendations(recommendationType: RecommendationTypeEnum, maxItems: Int, owner: ContentOwnerEnum?): CommonResult<out List<ContentDto>> {
        // A null result from the provider is turned into an error result, so callers always get a
        // CommonResult.
        return recommendationsByTypeProvider.fetchRecommendationsByType(recommendationType, maxItems, owner) ?: CommonResult.error()
    }
}
