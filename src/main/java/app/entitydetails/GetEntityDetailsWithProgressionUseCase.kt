/*
 * Loads an entity's details by slug and, for signed-in users, adds progression to it. Through
 * fetchContentWithRecommendations it can also fill in a recommended next video. That method calls
 * fetchContent first, so progression is applied before the recommendation, and guests get neither
 * step. The recommendation changes the returned VideoDto in place. When the recommendation
 * repository is null, no next video is set.
 */
package app.entitydetails

import com.sydarix.qub.common.CommonResult
import com.sydarix.qub.common.EntityDetailsParams
import com.sydarix.qub.common.Status
import com.sydarix.qub.common.media.dto.VideoDto
import com.sydarix.qub.common.media.dto.library.ContentDto
import app.network.api.ContentListApi
import app.network.api.EntityDetailsApi
import app.progression.ProgressionUseCase
import app.recommendations.RecommendationRepository
import app.session.SessionApi

class GetEntityDetailsWithProgressionUseCase(
    private val entityDetailsUseCase: EntityDetailsApi,
    progressionUseCase: ProgressionUseCase,
    private val authenticationService: SessionApi,
    private val fetchRecommendationsByTypeUseCase: RecommendationRepository?
) : EntityProgressionUseCase(progressionUseCase), ContentListApi {

    /**
     * Only a VideoDto gets a recommendation, and any other ContentDto is returned unchanged.
     */
    private suspend fun <T : ContentDto> applyVideoRecommendations(entity: T) {
        if (entity is VideoDto) {
            fetchVideoRecommendations(entity)
        }
    }

    // Fills in a recommended next video only when none with a title is set yet
    private suspend fun fetchVideoRecommendations(videoDto: VideoDto) {
        val nextVideo = videoDto.nextVideo
        if (nextVideo == null || nextVideo.title.isBlank()) {
            // With no repository this whole expression is null, and the status check below then
            // treats it as no recommendation.
            val videoRecommendations = fetchRecommendationsByTypeUseCase?.fetchRecommendations(
                videoDto.recommendationType,
                owner = videoDto.owner
            )
            if (videoRecommendations?.status == Status.SUCCESS) {
                // Takes the first VideoDto among the results and skips any other items, so if no
                // result is a video the entity is left unchanged.
                val nextVideo = videoRecommendations.data?.firstOrNull { it is VideoDto } as? VideoDto
                if (nextVideo != null) {
                    videoDto.nextVideo = nextVideo
                    // The flag is set after the assignment, so it marks the recommended object
                    // that is now the next video.
                    videoDto.nextVideo?.isRecommendation = true
                }
            }
        }
    }

    override suspend fun <T : ContentDto> fetchContentWithRecommendations(
        slug: String,
        limit: Int?,
        offset: Int?,
        hasToBeRegionalized: Boolean
    ): CommonResult<T>? {
        val result = fetchContent<T>(slug, limit, offset, hasToBeRegionalized)
        // For a guest the result is returned exactly as fetched.
        if (!authenticationService.isGuest()) {
            result?.data?.let {
                applyVideoRecommendations(it)
            }
        }
        return result
    }

    override suspend fun <T : ContentDto> fetchContent(
        slug: String,
        limit: Int?,
        offset: Int?,
        hasToBeRegionalized: Boolean
    ): CommonResult<T>? {
        val params = EntityDetailsParams(
            slug,
            null,
            limit,
            offset,
            hasToBeRegionalized = hasToBeRegionalized
        )
        // A null result, or a result with null data, skips progression and is returned as fetched.
        val result = entityDetailsUseCase.fetchEntityDetails<T>(params)
        if (!authenticationService.isGuest()) {
            result?.data?.let {
                applyProgression(it)
            }
        }
        return result
    }
}
