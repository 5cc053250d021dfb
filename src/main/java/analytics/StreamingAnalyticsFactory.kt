/*
 * Contract for producing a streaming analytics object on demand.
 */
package analytics

import com.comscore.streaming.StreamingAnalytics

interface StreamingAnalyticsFactory {
    fun createStreamingAnalytics(): StreamingAnalytics
}
