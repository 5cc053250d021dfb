package app.dto

import com.sydarix.qub.common.media.dto.AspectRatioIdentifier
import com.sydarix.qub.common.media.dto.RatioImageDto

/**
 * The url of [images] for [aspectRatioIdentifier], called with the list as first argument; same
 * fallbacks as [List.getImageUrl].
 */
fun getImageUrl(images: List<RatioImageDto>?, aspectRatioIdentifier: AspectRatioIdentifier): String =
    images.getImageUrl(aspectRatioIdentifier)
