package analytics

import com.sydarix.qub.common.analytics.ImpressionContainerData
import tracking.AnalyticsProvider
import h1.p_2

@p_2
class ImpressionTracker(private val segmentAnalyticsProvider: AnalyticsProvider) {

    private var impressionContainers: List<ImpressionContainerData> = mutableListOf()
    private var seenContainerIds: MutableSet<String> = mutableSetOf()

}
