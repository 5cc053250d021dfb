/*
 * Keeps the first playlist fetched through the video API and returns it on every later call,
 * whatever slug is passed, until clear drops it.
 */
package app.playlist

import app.network.api.VideoApi
import app.network.api.VideoCache
import com.sydarix.qub.common.media.dto.VideoDto

class VideoPlaylistService(private val getVideoPlaylistUseCase: VideoApi) : VideoCache {

    private var cachedPlaylist: List<VideoDto>? = null


    override suspend fun fetchVideos(slug: String): List<VideoDto> {
        if (cachedPlaylist == null) {
            cachedPlaylist = getVideoPlaylistUseCase.fetchVideoList(slug)
        }

        return cachedPlaylist as List<VideoDto>
    }

    override fun clear() {
        cachedPlaylist?.toMutableList()?.clear()
        cachedPlaylist = null
    }
}
