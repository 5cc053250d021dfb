package app.network.api

import com.sydarix.qub.common.media.dto.MediaItem

interface TrackListApi {

    /**
     * Returns the processed list directly, with no CommonResult wrapper.
     */
    suspend fun processTracks(
        trackList: List<MediaItem>,
    ): List<MediaItem>
}
