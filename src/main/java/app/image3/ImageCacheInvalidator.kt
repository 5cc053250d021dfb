/*
 * Clears Glide's disk cache at most once per interval set in remote config, keeping the next due
 * time in a stored preference, and returns whether a clear happened.
 */
package app.image3

import com.bumptech.glide.Glide

import app.config.ConfigProvider
import app.prefs.PreferenceStore
import app.time.Clock

import app.image3.ImageCacheApi

import java.util.concurrent.TimeUnit

class ImageCacheInvalidator(
    private val glideInstance : Glide ,
    private val configService : ConfigProvider ,
    private val propertiesService: PreferenceStore,
    private val clock: Clock

) : ImageCacheApi {

    companion object {}

    override suspend fun invalidateImageCacheIfExpired() : Boolean  {
        // A stored value that is absent defaults to 0, so the first call on a fresh install always
        // clears the cache.
        val nextImageCacheInvalidateTime = propertiesService.getLong("IMAGE_NEXT_INVALIDATION_TIME_KEY", 0) ?: 0L
        val currentTime = clock.currentTimeMillis()
        val cacheInvalidated = currentTime  > nextImageCacheInvalidateTime
        if (cacheInvalidated)
        {
            // Must run on a background thread, Glide throws otherwise
            glideInstance.clearDiskCache()
            val invalidationHours = configService.remoteConfig.imageCacheInvalidationDurationHour
            // For example, 24 hours at time T stores T + 86,400,000 ms, so calls before then
            // return false.
            val nextImageInvalidateTime = TimeUnit.HOURS.toMillis( invalidationHours.toLong()) + currentTime
            propertiesService.setLong("IMAGE_NEXT_INVALIDATION_TIME_KEY", nextImageInvalidateTime)
        }
        return cacheInvalidated
    }
}
