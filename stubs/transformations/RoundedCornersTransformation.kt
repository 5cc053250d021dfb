// Stand-in for glide-transformations (RoundedCornersTransformation), written for this build.
package transformations

import android.graphics.Bitmap
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.load.resource.bitmap.TransformationUtils
import java.security.MessageDigest

/**
 * Rounds the corners of a bitmap with [radius] pixels, after insetting it by [margin] pixels.
 */
class RoundedCornersTransformation(
    private val radius: Int,
    private val margin: Int,
) : BitmapTransformation() {

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        val source = if (margin > 0 && toTransform.width > 2 * margin && toTransform.height > 2 * margin) {
            Bitmap.createBitmap(
                toTransform, margin, margin, toTransform.width - 2 * margin, toTransform.height - 2 * margin
            )
        } else {
            toTransform
        }
        return TransformationUtils.roundedCorners(pool, source, radius)
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update("$ID$radius:$margin".toByteArray(CHARSET))
    }

    override fun equals(other: Any?): Boolean =
        other is RoundedCornersTransformation && other.radius == radius && other.margin == margin

    override fun hashCode(): Int = ID.hashCode() + radius * 1000 + margin

    private companion object {
        const val ID = "transformations.RoundedCornersTransformation:"
    }
}
