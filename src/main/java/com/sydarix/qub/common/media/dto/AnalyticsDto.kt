package com.sydarix.qub.common.media.dto

import androidx.annotation.Keep
import java.io.Serializable

/**
 * Where a screen or playback was opened from, for tracking: the [sourceType] and the id of the
 * source content.
 */
@Keep
data class AnalyticsDto(
    val sourceType: String? = null,
    val sourceContentId: String? = null
) : Serializable
