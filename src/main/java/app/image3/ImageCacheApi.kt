package app.image3

/**
 * Clears the image cache when its lifetime is over.
 */
interface ImageCacheApi {

    /** Returns true when the cache was cleared. Must run off the main thread. */
    suspend fun invalidateImageCacheIfExpired(): Boolean
}
