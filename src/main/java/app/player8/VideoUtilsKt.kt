/*
 * Converts a playback percentage to milliseconds and picks a video's playback URL.
 */
package app.player8

import com.brightcove.player.model.DeliveryType
import com.brightcove.player.model.Video
import kotlin.math.roundToLong

/**
 * Progress is a percentage: 25 of 8000 gives 2000.0 before rounding.
 */
fun percentToMillis(progress: Double, duration: Long): Long {
    return (progress / 100 * duration).roundToLong()
}

fun Video.getPlaybackUrl(): String {
    // A positive duration selects the MP4 sources and anything else selects HLS. A missing
    // collection or source gives an empty string.
    val sourceCollection = if (durationLong > 0) {
        sourceCollections.get(DeliveryType.MP4)
    } else {
        sourceCollections.get(DeliveryType.HLS)
    }
    return sourceCollection?.sources?.firstOrNull()?.url ?: ""
}
