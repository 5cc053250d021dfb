package app.playback.service

import com.squareup.moshi.Json

/**
 * Reply of [ConcurrentPlaybackService.canStartContent]: streams playing now ([count]), the most
 * allowed ([limit]), and whether the asked stream is one of them and may resume ([isCanResume]).
 */
data class ConcurrentPlaybackStatus(
    val count: Int = 0,
    val limit: Int = 0,
    @Json(name = "canResume")
    val isCanResume: Boolean = false
)
