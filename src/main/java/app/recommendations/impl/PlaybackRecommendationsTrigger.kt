/*
 * Watches playback position to queue recommendations before a lone track ends. Within 15 seconds
 * of the end, with continuous playback allowed and nothing queued, it turns repeat on and fetches
 * recommendations in the given scope. Those recommendations replace the playlist and switch repeat
 * off. Later checks report ready once no seconds remain and the queue holds items.
 */
package app.recommendations.impl

import com.sydarix.qub.common.CommonResult
import com.sydarix.qub.common.Status
import com.sydarix.qub.common.library.DownloadOnlyState
import com.sydarix.qub.common.media.dto.MediaItem
import com.sydarix.qub.common.recommendations.RecommendationTypeEnum
import app.network2.ConnectionStatusProvider
import app.player2.PlaylistPlayer
import app.prefs.PreferenceStore
import app.recommendations.PlaybackRecommendationChecker
import app.recommendations.RecommendationTypeRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class PlaybackRecommendationsTrigger(
    private val queuePlayerService: PlaylistPlayer,
    private val propertiesService: PreferenceStore,
    private val connectivityService: ConnectionStatusProvider,
    private val recommendationsByTypeProvider: RecommendationTypeRepository
) : PlaybackRecommendationChecker {

    companion object {
        private const val SECONDS_REMAINING_MARK = 15
        private const val RECOMMENDATIONS_IN_PLAYBACK_QUEUE_COUNT = 20
    }

    private fun loadRecommendations(recommendationType: RecommendationTypeEnum, coroutineScope: CoroutineScope) {
        coroutineScope.launch {
            val recommendations = recommendationsByTypeProvider.fetchRecommendationsByType(recommendationType, RECOMMENDATIONS_IN_PLAYBACK_QUEUE_COUNT)
            // Items that are not MediaItem are dropped, and missing data gives an empty playlist.
            // On a failed fetch the playlist stays, but repeat is still turned off.
            if (recommendations?.status == Status.SUCCESS) queuePlayerService.setPlaylist(recommendations.data?.mapNotNull { (it as? MediaItem) }?.toMutableList() ?: mutableListOf())
            queuePlayerService.setRepeat(false)
        }
    }

    private fun getDownloadOnlyState(): DownloadOnlyState {
        // Being offline wins over the preference: download-only counts as off only when connected
        // and DOWNLOADS_ONLY is false.
        return if (!connectivityService.isConnected()) DownloadOnlyState.NOT_CONNECTED else if (propertiesService.getBoolean("DOWNLOADS_ONLY", false)) DownloadOnlyState.WAS_ON else DownloadOnlyState.WAS_OFF
    }

    private fun getSecondsRemaining(currentPosition: Long): Long {
        // Whole seconds are truncated separately: duration 185,500 ms at position 171,900 ms gives
        // 185 - 171 = 14. A missing duration counts as 0, so the result is zero or negative.
        return (queuePlayerService.getDuration() ?: 0L) / 1000 - currentPosition / 1000
    }

    private fun shouldLoadRecommendations(currentPosition: Long): Boolean {
        return getSecondsRemaining(currentPosition) <= SECONDS_REMAINING_MARK && isContinuousPlaybackEnabled() && queuePlayerService.hasNext().not() && queuePlayerService.getQueue().isEmpty()
    }

    /**
     * Requires track index 0, a non-empty track list, download-only off and the continuous music
     * preference, which defaults to on.
     */
    private fun isContinuousPlaybackEnabled(): Boolean {
        return queuePlayerService.getTrackIndex() == 0 && queuePlayerService.hasTracks() && getDownloadOnlyState() == DownloadOnlyState.WAS_OFF && propertiesService.getBoolean("CONTINUOUS_MUSIC_ENABLED", true)
    }

    private fun checkRecommendationsReady(currentPosition: Long): CommonResult<Boolean> {
        return if (getSecondsRemaining(currentPosition) == 0L && isContinuousPlaybackEnabled() && queuePlayerService.getQueue().isNotEmpty()) CommonResult.success(true) else CommonResult.success(false)
    }

    override fun checkPlaybackPosition(currentPlaybackPosition: Long, recommendationType: RecommendationTypeEnum, coroutineScope: CoroutineScope): CommonResult<Boolean> {
        return if (shouldLoadRecommendations(currentPlaybackPosition)) {
            queuePlayerService.setRepeat(true)
            loadRecommendations(recommendationType, coroutineScope)
            CommonResult.success(false)
        } else {
            checkRecommendationsReady(currentPlaybackPosition)
        }
    }
}
