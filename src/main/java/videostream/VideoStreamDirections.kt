/*
 * Builds the navigation action to the live stream screen through VideoStreamActions; create sits
 * in the companion, so callers need no instance.
 */
package videostream

import androidx.navigation.NavDirections
import com.sydarix.qub.common.media.dto.AnalyticsDto
import com.sydarix.qub.toolbox.VideoStreamActions

/**
 * Opens a live stream from a deep link; see [VideoStreamActions]. A null slug is passed on as empty.
 */
class VideoStreamDirections {
    companion object {
        fun create(slug: String?, analyticsDto: AnalyticsDto?): NavDirections =
            VideoStreamActions.create(slug.orEmpty(), analyticsDto)
    }
}
