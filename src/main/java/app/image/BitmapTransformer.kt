package app.image

import android.graphics.Bitmap
import b7.g_2

interface BitmapTransformer {

    fun cacheKey(): String
    
    /**
     * May return null instead of a bitmap.
     */
    suspend fun transform(input: Bitmap, size: g_2): Bitmap?
}
