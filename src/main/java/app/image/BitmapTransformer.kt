/*
 * Bitmap transformation contract: transforms against a target size and supplies a cache key.
 */
package app.image

import android.graphics.Bitmap
import coil.size.Size

interface BitmapTransformer {

    fun cacheKey(): String
    
    suspend fun transform(input: Bitmap, size: Size): Bitmap?
}
