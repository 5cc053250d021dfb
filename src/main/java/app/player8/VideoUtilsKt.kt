package app.player8

import com.brightcove.player.model.DeliveryType
import com.brightcove.player.model.Video
import hx.a_2

/**
 * Progress is a percentage: 25 of 8000 gives 2000.0 before a_2.e.
 */
fun percentToMillis(progress: Double, duration: Long): Long {
    return a_2.e(progress / 100 * duration)
}

fun Video.getPlaybackUrl(): String {
    // A positive duration selects MP4, otherwise HLS; no source yields "".
    val sourceCollection = if (durationLong > 0) {
        sourceCollections.get(DeliveryType.MP4)
    } else {
        sourceCollections.get(DeliveryType.HLS)
    }
    return sourceCollection?.sources?.firstOrNull()?.url ?: ""
}
