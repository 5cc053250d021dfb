/*
 * Builds a navigation destination for a video stream from its slug and optional analytics data by
 * delegating to VideoStreamActions.
 */
package app.summary.color

import com.sydarix.qub.common.media.dto.AnalyticsDto
import com.sydarix.qub.toolbox.VideoStreamActions
import androidx.navigation.NavDirections

class AnalyticsTrackers {
    companion object {
        fun createTracker(slug: String,analyticsDto: AnalyticsDto?): NavDirections {
            return VideoStreamActions.create(slug,analyticsDto)
        }
    }
}
