/*
 * Groups an AnalyticsDto with a source-type property name and source type, both defaulting to
 * empty.
 */
package player.analytics

import com.sydarix.qub.common.media.dto.AnalyticsDto

data class AnalyticsPlayerTrackingSourceInfo(
    val analyticsDto: AnalyticsDto,
    val sourceTypeProperty: String = "",
    val sourceType: String? = "",
)
