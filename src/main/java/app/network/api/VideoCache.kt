/*
 * A cache contract: fetchVideos may return null for a slug, and clear does not suspend.
 */
package app.network.api

import com.sydarix.qub.common.media.dto.VideoDto

interface VideoCache {

    suspend fun fetchVideos(slug: String): List<VideoDto>?

    fun clear()
}
