// Stand-in for glide-transformations' blur, written for this build: hands on to the app's coil blur.
package transformations

import image.blur.BlurTransformation

/** Blur of [radius] on an image scaled down by [scale] first. */
fun ImageBlur(radius: Int, scale: Float): BlurTransformation = BlurTransformation(radius, scale)
