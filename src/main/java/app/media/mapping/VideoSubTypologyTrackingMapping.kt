/*
 * Converts a video subtypology into its analytics event type. Documentary, movie and performance
 * map directly, and every other value is tracked as TV_EPISODE.
 */
package app.media.mapping

import com.sydarix.qub.common.analytics.AnalyticsConstants.TrackingEventType
import com.sydarix.qub.common.media.dto.VideoSubTypologyEnum

fun VideoSubTypologyEnum.toTrackingEventType(): TrackingEventType =
    when (this) {
        VideoSubTypologyEnum.DOCUMENTARY -> TrackingEventType.TV_DOCUMENTARY
        VideoSubTypologyEnum.MOVIE -> TrackingEventType.TV_MOVIE
        VideoSubTypologyEnum.PERFORMANCE -> TrackingEventType.TV_PERFORMANCE
        else -> TrackingEventType.TV_EPISODE
    }
