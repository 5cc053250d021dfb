package image

import image.blur.BlurTransformation

/** How strongly an image is blurred: [radius] of the blur, on a copy scaled by [sampling]. */
data class BlurParams(
    val radius: Int,
    val sampling: Float = 1f,
) {
    /** The coil transformation that applies this blur. */
    fun toTransformation(): BlurTransformation = BlurTransformation(radius, sampling)
}
