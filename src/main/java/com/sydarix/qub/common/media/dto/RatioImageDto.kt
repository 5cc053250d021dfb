package com.sydarix.qub.common.media.dto

import androidx.annotation.Keep
import java.io.Serializable

/**
 * An image [url] for one aspect ratio ([identifier]), with its optional [credit].
 */
@Keep
data class RatioImageDto(
    val url: String,
    val identifier: AspectRatioIdentifier = AspectRatioIdentifier.ORIGINAL,
    val credit: String? = null
) : Serializable
