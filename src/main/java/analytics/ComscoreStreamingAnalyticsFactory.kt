package analytics

import com.comscore.streaming.StreamingAnalytics
import h1.p_2

@p_2
class ComscoreStreamingAnalyticsFactory :
    StreamingAnalyticsFactory {
    /**
     * Each call returns a new instance with its playback session already created.
     */
    override fun createStreamingAnalytics(): StreamingAnalytics {
        return StreamingAnalytics().apply {
            createPlaybackSession()
        }
    }
}
