/*
 * Copies the video's economics property into the ad custom parameters as video_ad_status,
 * defaulting to AD_SUPPORTED.
 */
package app.player8

import com.brightcove.player.model.Video

fun VideoPlayerParams.apply(video: Video) {
    val customParams = adsParameters?.customParams ?: return
    val economics = video.properties["economics"]?.toString() ?: "AD_SUPPORTED"

    customParams.put("video_ad_status", economics)
}
