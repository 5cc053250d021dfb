/*
 * Declares fetching recommendations by type, where the caller must give a maximum count and the
 * returned result may be null.
 */
package app.recommendations

import com.sydarix.qub.common.CommonResult
import com.sydarix.qub.common.media.dto.ContentOwnerEnum
import com.sydarix.qub.common.media.dto.library.ContentDto
import com.sydarix.qub.common.recommendations.RecommendationTypeEnum

interface RecommendationTypeRepository {
    suspend fun fetchRecommendationsByType(
        recommendationType: RecommendationTypeEnum,
        maxItems: Int,
        owner: ContentOwnerEnum? = null
    ): CommonResult<out List<ContentDto>>?
}
