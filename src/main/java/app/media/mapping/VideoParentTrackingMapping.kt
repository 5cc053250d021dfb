/*
 * Converts a video parent subtypology into its analytics event type. Documentary, movie and
 * performance get their own types, and every other value, including show and unknown, falls back
 * to TV_PARENT_SHOW.
 */
package app.media.mapping

import com.sydarix.qub.common.analytics.AnalyticsConstants.TrackingEventType
import com.sydarix.qub.common.media.dto.VideoParentSubTypologyEnum

fun VideoParentSubTypologyEnum.toTrackingEventType(): TrackingEventType =
    when (this) {
        VideoParentSubTypologyEnum.DOCUMENTARY -> TrackingEventType.TV_PARENT_DOCUMENTARY
        VideoParentSubTypologyEnum.MOVIE -> TrackingEventType.TV_PARENT_MOVIE
        VideoParentSubTypologyEnum.PERFORMANCE -> TrackingEventType.TV_PARENT_PERFORMANCE
        else -> TrackingEventType.TV_PARENT_SHOW
    }
