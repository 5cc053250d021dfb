/*
 * Declares fetching recommended content of one type; by default it requests a single item and
 * applies no owner filter.
 */
package app.recommendations

import com.sydarix.qub.common.CommonResult
import com.sydarix.qub.common.media.dto.ContentOwnerEnum
import com.sydarix.qub.common.media.dto.library.ContentDto
import com.sydarix.qub.common.recommendations.RecommendationTypeEnum

interface RecommendationRepository {
    suspend fun fetchRecommendations(
            recommendationType: RecommendationTypeEnum,
            maxItems: Int = 1,
            owner : ContentOwnerEnum? = null): CommonResult<out List<ContentDto>>
}
