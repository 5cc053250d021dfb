/*
 * Glide calls transform with the source bitmap. The result is a new, smaller ARGB_8888 bitmap from
 * the pool, blurred through an IntArray copy of its pixels. equals, hashCode and the disk cache
 * key all depend on radius and sampling.
 */
package transformations

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import image.blur.boxBlur
import java.security.MessageDigest
import kotlin.math.max

/**
 * Glide transformation that blurs the image: it is first scaled down by [sampling] (2 keeps half
 * of each side), then box-blurred three times with [radius] pixels, which is close to a Gaussian
 * blur.
 */
class BlurTransformation(
    private val radius: Int = MAX_RADIUS,
    private val sampling: Int = DEFAULT_SAMPLING,
) : BitmapTransformation() {

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        // A sampling below 1 counts as 1, so 0 or -3 keeps the full size.
        val factor = max(1, sampling)
        // Integer division, floored at 1 pixel. For example, 1000×600 with sampling 2 gives
        // 500×300, and a 1-pixel-wide side with sampling 3 stays at 1.
        val width = max(1, toTransform.width / factor)
        val height = max(1, toTransform.height / factor)
        val output = pool.get(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(output)
        // Scaling the canvas lets the full-size source be drawn into the smaller bitmap.
        canvas.scale(1f / factor, 1f / factor)
        canvas.drawBitmap(toTransform, 0f, 0f, Paint(Paint.FILTER_BITMAP_FLAG))

        // The pixels are copied out, blurred in the array, then written back over the same area.
        val pixels = IntArray(width * height)
        output.getPixels(pixels, 0, width, 0, 0, width, height)
        boxBlur(pixels, width, height, radius)
        output.setPixels(pixels, 0, width, 0, 0, width, height)
        return output
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        // Radius and sampling are part of the key, so different settings never share a cached
        // result.
        messageDigest.update("$ID$radius$sampling".toByteArray(CHARSET))
    }

    override fun equals(other: Any?): Boolean =
        other is BlurTransformation && other.radius == radius && other.sampling == sampling

    /**
     * For example, radius 25 and sampling 1 give ID.hashCode() + 25000 + 10.
     */
    override fun hashCode(): Int = ID.hashCode() + radius * 1000 + sampling * 10

    override fun toString(): String = "BlurTransformation(radius=$radius, sampling=$sampling)"

    private companion object {
        const val ID = "transformations.BlurTransformation.1"
        const val MAX_RADIUS = 25
        const val DEFAULT_SAMPLING = 1
    }
}
