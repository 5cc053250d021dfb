package transformations

import image.blur.BlurTransformation

/** Blur of [radius] on an image scaled down by [scale] first, as the Coil image requests take it. */
fun ImageBlur(radius: Int, scale: Float): BlurTransformation = BlurTransformation(radius, scale)
