package app.recommendations

import com.sydarix.qub.common.CommonResult
import com.sydarix.qub.common.recommendations.RecommendationTypeEnum
import kotlinx.coroutines.CoroutineScope

/**
 * Service responsible for checking if playback position reached a specific recommendation type
 */
interface PlaybackRecommendationChecker {

    /**
     * This call does not suspend and returns its Boolean result directly, while the caller
     * supplies the scope.
     */
    fun checkPlaybackPosition(currentPlaybackPosition: Long,
                              recommendationType: RecommendationTypeEnum,
                              coroutineScope: CoroutineScope): CommonResult<Boolean>
}
