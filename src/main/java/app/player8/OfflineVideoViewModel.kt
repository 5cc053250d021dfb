/*
 * Loads a video by reference ID and exposes the video, catalog errors and player parameters as
 * read-only LiveData. It first tries the offline copy of a matching queued download, and any
 * failure there falls back to an online catalog lookup. Results arrive through catalog callbacks
 * and are published with postValue, so they may come from any thread. Observers see a posted value
 * only once it has been dispatched on the main thread.
 */
package app.player8

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.MutableLiveData
import com.brightcove.player.edge.CatalogError
import com.brightcove.player.edge.OfflineCallback
import com.brightcove.player.edge.OfflineCatalog
import com.brightcove.player.edge.VideoListener
import com.brightcove.player.model.Video

abstract class OfflineVideoViewModel(private val catalog: OfflineCatalog) : ViewModel() {
    private val playerParamsData = MutableLiveData<VideoPlayerParams>()
    private val videoData = MutableLiveData<Video>()
    private val errorsData = MutableLiveData<List<CatalogError>>()
    private val listener = object : VideoListener() {
        override fun onError(errors: List<CatalogError>) {
            super.onError(errors)
            errorsData.postValue(errors)
        }

        override fun onVideo(video: Video?) {
            postVideo(video)
        }
    }

    val errors: LiveData<List<CatalogError>>
        get() = errorsData

    val video: LiveData<Video>
        get() = videoData

    val playerParams: LiveData<VideoPlayerParams>
        get() = playerParamsData

    /**
     * Null results are dropped, so the video LiveData never emits null and keeps its last value.
     */
    private fun postVideo(video: Video?) {
        video?.let {
            videoData.postValue(it)
        }
    }

    fun loadVideoByReferenceId(videoReferenceId: String) {
        // Use the queued download when there is one, otherwise look the video up in the catalog
        val downloadedVideo = catalog.findAllQueuedVideoDownload()
            .firstOrNull { it.referenceId == videoReferenceId }
        if (downloadedVideo != null) {
            catalog.findOfflineVideoById(downloadedVideo.id, object : OfflineCallback<Video> {
                override fun onSuccess(video: Video?) {
                    postVideo(video)
                }

                // A failed offline lookup falls back to the same catalog lookup used when no
                // download matches.
                override fun onFailure(throwable: Throwable?) {
                    catalog.findVideoByReferenceID(videoReferenceId, listener)
                }
            })
        } else {
            catalog.findVideoByReferenceID(videoReferenceId, listener)
        }
    }

    fun getCurrentVideoReferenceId(): String {
        // Reads the value already dispatched, so params just posted by setPlayerParams may not be
        // visible yet. Returns an empty string when params, ads parameters or the ID are missing.
        return playerParamsData.value?.adsParameters?.videoReferenceId ?: ""
    }

    fun setPlayerParams(videoPlayerParams: VideoPlayerParams) {
        playerParamsData.postValue(videoPlayerParams)
    }
}
