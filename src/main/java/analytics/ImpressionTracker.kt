/*
 * Keeps an analytics provider, a list of impression container data and a mutable set of container
 * ids already seen.
 */
package analytics

import com.sydarix.qub.common.analytics.ImpressionContainerData
import tracking.AnalyticsProvider
import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 0)
class ImpressionTracker(private val segmentAnalyticsProvider: AnalyticsProvider) {

    private var impressionContainers: List<ImpressionContainerData> = mutableListOf()
    private var seenContainerIds: MutableSet<String> = mutableSetOf()

}
