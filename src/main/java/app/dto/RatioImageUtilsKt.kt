package app.dto

import com.sydarix.qub.common.media.dto.AspectRatioIdentifier
import com.sydarix.qub.common.media.dto.RatioImageDto

/**
 * Function to get the image url with specific [AspectRatioIdentifier]
 */
fun List<RatioImageDto>?.getImageUrl(aspectRatioIdentifier: AspectRatioIdentifier): String {
    // Fallback order: the requested ratio, then ORIGINAL, then the first image. A null or empty
    // list gives an empty string.
    return this?.firstOrNull { it.identifier == aspectRatioIdentifier }?.url
        ?: this?.firstOrNull { it.identifier == AspectRatioIdentifier.ORIGINAL }?.url
        ?: this?.firstOrNull()?.url.orEmpty()
}

/**
 * Function to get the image url with specific [AspectRatioIdentifier]
 */
fun List<RatioImageDto>?.getImageUrlOrDefault(
    aspectRatioIdentifier: AspectRatioIdentifier,
    default: AspectRatioIdentifier
): String {
    // Tries the requested ratio, then default with getImageUrl's fallbacks.
    return this?.firstOrNull { it.identifier == aspectRatioIdentifier }?.url
        ?: this.getImageUrl(default)

}
