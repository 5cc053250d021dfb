/*
 * Turns a loaded bitmap into a smaller blurred copy. It scales the bitmap, copies out its pixels,
 * runs boxBlur on them in place and writes them into a new ARGB_8888 bitmap. The output keeps the
 * reduced size.
 */
package image.blur

import android.graphics.Bitmap
import coil.size.Size
import coil.transform.Transformation
import kotlin.math.max
import kotlin.math.roundToInt

/**
 * Coil transformation that blurs the image: it is scaled by [sampling] (0.3 keeps 30 % of each
 * side, which also makes the blur cheaper and wider), then box-blurred three times with [radius]
 * pixels, which is close to a Gaussian blur.
 */
class BlurTransformation(
    private val radius: Int = DEFAULT_RADIUS,
    private val sampling: Float = DEFAULT_SAMPLING,
) : Transformation {

    /**
     * Radius and sampling are part of the key, so Coil caches differently blurred results of the
     * same image separately.
     */
    override val cacheKey: String = "${BlurTransformation::class.java.name}-$radius-$sampling"

    override suspend fun transform(input: Bitmap, size: Size): Bitmap {
        val scale = sampling.coerceIn(0.01f, 1f)
        // Sampling is clamped to 0.01..1 and each side stays at least 1 pixel. For example, a
        // 1000x500 input at 0.3 becomes 300x150.
        val width = max(1, (input.width * scale).roundToInt())
        val height = max(1, (input.height * scale).roundToInt())
        val scaled = Bitmap.createScaledBitmap(input, width, height, true)
        val pixels = IntArray(width * height)
        scaled.getPixels(pixels, 0, width, 0, 0, width, height)
        boxBlur(pixels, width, height, radius)
        val output = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        output.setPixels(pixels, 0, width, 0, 0, width, height)
        // createScaledBitmap returns the input itself when the size is unchanged (sampling 1).
        // Only a separate copy is recycled, and the input is left to Coil.
        if (scaled !== input) scaled.recycle()
        return output
    }

    private companion object {
        const val DEFAULT_RADIUS = 25
        const val DEFAULT_SAMPLING = 1f
    }
}
