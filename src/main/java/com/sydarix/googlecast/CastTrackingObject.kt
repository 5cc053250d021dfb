package com.sydarix.googlecast

/**
 * Tracking data sent to the Cast receiver with each media item (the "trackingObject" entry of
 * `app.cast.media.BaseMediaItem`'s custom data).
 */
data class CastTrackingObject(
    val anonymousId: String?,
    val platform: String?,
)
