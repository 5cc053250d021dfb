package app.mapping

import com.sydarix.pfu.mobile.service.v2.model.Image
import com.sydarix.qub.common.media.dto.AspectRatioIdentifier
import com.sydarix.qub.common.media.dto.RatioImageDto

/**
 *
 *  Applies crop to the given URL using provided coordinates.
 *  This method ensures that if the URL does not already contain crop parameters
 *  and at least one coordinate (x, y, w, h) is not null, crop parameters are added to the URL.
 */
private fun applyCrop(url: String, x: Long?, y: Long?, w: Long?, h: Long?): String {
    // URLs that already carry crop-resize are left alone, so cropping is never applied twice. With
    // no coordinates at all, no crop is added.
    return if (!url.contains("impolicy=crop-resize") && (x != null || y != null || w != null || h != null)) {
        buildCropUrl(url, x, y, w, h)
    } else {
        url
    }
}

/**
 * Builds a URL with cropping parameters appended.
 *
 * @param url The base URL to which the crop parameters will be added.
 * @param x The x-coordinate of the crop area.
 * @param y The y-coordinate of the crop area.
 * @param w The width of the crop area.
 * @param h The height of the crop area.
 * @return The URL string with crop parameters appended.
 */
private fun buildCropUrl(url: String, x: Long?, y: Long?, w: Long?, h: Long?): String {
    // Uses & when a query already exists. Null coordinates are written as "null", e.g. "a.jpg"
    // with only x=10 gives "a.jpg?impolicy=crop-resize&w=null&h=null&x=10&y=null".
    return if (url.contains("?")) {
        "$url&impolicy=crop-resize&w=$w&h=$h&x=$x&y=$y"
    } else {
        "$url?impolicy=crop-resize&w=$w&h=$h&x=$x&y=$y"
    }
}

fun Image.toRatioImages(): List<RatioImageDto> {
  val ratioImageDtoList = mutableListOf<RatioImageDto>()
  // The base image comes first, then each crop; any image with a null or empty URL is skipped.
  this.toRatioImageDto()?.let { ratioImageDtoList.add(it) }
  this.crops?.forEach { image -> image.toRatioImageDto()?.let { ratioImageDtoList.add(it) } }
  return ratioImageDtoList
}

fun Image.toRatioImageDto(): RatioImageDto? {
    // A null or empty URL yields no image.
    val url = url?.ifEmpty { return null } ?: return null
    val urlCropped = applyCrop(url, x, y, w, h)
    return RatioImageDto(
        urlCropped,
        AspectRatioIdentifier.values().firstOrNull { it.value == identifier } ?: AspectRatioIdentifier.ORIGINAL,
        credit
    )
}
