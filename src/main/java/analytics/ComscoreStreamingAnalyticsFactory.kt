/*
 * Builds a new streaming analytics object on every call and starts a playback session on it before
 * returning it.
 */
package analytics

import com.comscore.streaming.StreamingAnalytics
import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 0)
class ComscoreStreamingAnalyticsFactory :
    StreamingAnalyticsFactory {
    override fun createStreamingAnalytics(): StreamingAnalytics {
        return StreamingAnalytics().apply {
            createPlaybackSession()
        }
    }
}
