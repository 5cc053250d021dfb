package app.mapping2

import com.sydarix.pfu.content_delivery_service.v1.model.Image
import com.sydarix.qub.common.media.dto.AspectRatioIdentifier
import com.sydarix.qub.common.media.dto.RatioImageDto

// Appends the crop-resize parameters to the URL, unless the URL already
// carries impolicy=crop-resize or no crop value is given at all.
private fun withCropParams(url: String, x: Long?, y: Long?, w: Long?, h: Long?): String {
    val alreadyHasCrop = url.contains("impolicy=crop-resize")
    return if (alreadyHasCrop || (x == null && y == null && w == null && h == null)) {
        url
    } else {
        buildString {
            append(url)
            // Uses & when the URL already carries a query string.
            append(if (url.contains("?")) "&" else "?")
            // For example "a.jpg?v=2" with w=100, h=50, x=0, y=10 becomes
            // "a.jpg?v=2&impolicy=crop-resize&w=100&h=50&x=0&y=10".
            append("impolicy=crop-resize&w=$w&h=$h&x=$x&y=$y")
        }
    }
}

/**
 * Builds a [RatioImageDto] for the main image of an Image entity, or null when
 * it has no URL.
 *
 * The crops of the image are not included here; [toRatioImageDtos] maps the
 * image together with its [Image.crops].
 */
fun Image.toRatioImageDto(): RatioImageDto? {
    if (url.isNullOrEmpty()) return null
    val processedUrl = withCropParams(url, x, y, w, h)
    // A null identifier, or one no AspectRatioIdentifier value matches, falls back to ORIGINAL.
    val identifier = AspectRatioIdentifier.values().firstOrNull { it.value == this.identifier }
        ?: AspectRatioIdentifier.ORIGINAL
    return RatioImageDto(url = processedUrl, identifier = identifier, credit = credit)
}

/**
 * Maps a single [Image] to the full list of [RatioImageDto]s it represents:
 * the base URL entry followed by one entry per aspect-ratio crop.
 */
fun Image.toRatioImageDtos(): List<RatioImageDto> {
    val result = mutableListOf<RatioImageDto>()
    // The base entry comes first, then crops in order; entries without a URL are skipped.
    toRatioImageDto()?.let { result.add(it) }
    crops?.forEach { crop ->
        crop.toRatioImageDto()?.let { result.add(it) }
    }
    return result
}
