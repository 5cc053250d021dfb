/*
 * Exposes the video loading of OfflineVideoViewModel under the names the Brightcove player
 * fragment uses.
 */
package videoplayer.brightcove

import androidx.lifecycle.LiveData
import app.player8.OfflineVideoViewModel
import com.brightcove.player.edge.OfflineCatalog
import com.brightcove.player.model.Video

/**
 * View model of the Brightcove players: loads a video by reference id from [catalog] (or its
 * queued offline download) and publishes it.
 */
open class AdsViewModel(catalog: OfflineCatalog) : OfflineVideoViewModel(catalog) {

    /** The loaded video. */
    val videoLiveData: LiveData<Video>
        get() = video

    /**
     * Loads through loadVideoByReferenceId; the result arrives on videoLiveData, which reads the
     * inherited video.
     */
    fun loadVideo(referenceId: String) = loadVideoByReferenceId(referenceId)
}
