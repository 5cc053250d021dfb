package app.player8

import androidx.lifecycle.c0_2
import androidx.lifecycle.d1_2
import androidx.lifecycle.g0_2
import com.brightcove.player.edge.CatalogError
import com.brightcove.player.edge.OfflineCallback
import com.brightcove.player.edge.OfflineCatalog
import com.brightcove.player.edge.VideoListener
import com.brightcove.player.model.Video

/**
 * Subclasses get the video from a queued offline download when one matches, otherwise from the
 * catalog; results and errors are published separately.
 */
abstract class OfflineVideoViewModel(private val catalog: OfflineCatalog) : d1_2() {
    private val playerParamsData = g0_2<VideoPlayerParams>()
    private val videoData = g0_2<Video>()
    private val errorsData = g0_2<List<CatalogError>>()
    private val listener = object : VideoListener() {
        override fun onError(errors: List<CatalogError>) {
            super.onError(errors)
            // Catalog errors are published on errors and never reach video.
            errorsData.n(errors)
        }

        // A null video is dropped rather than clearing the current one.
        override fun onVideo(video: Video?) {
            postVideo(video)
        }
    }

    val errors: c0_2<List<CatalogError>>
        get() = errorsData

    val video: c0_2<Video>
        get() = videoData

    val playerParams: c0_2<VideoPlayerParams>
        get() = playerParamsData

    /**
     * Null is ignored, so video keeps its last value.
     */
    private fun postVideo(video: Video?) {
        video?.let {
            videoData.n(it)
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

                // A failed offline lookup falls back to the catalog through the shared listener,
                // so its errors still reach errors.
                override fun onFailure(throwable: Throwable?) {
                    catalog.findVideoByReferenceID(videoReferenceId, listener)
                }
            })
        } else {
            catalog.findVideoByReferenceID(videoReferenceId, listener)
        }
    }

    /**
     * Gives an empty string when no params or reference id are set.
     */
    fun getCurrentVideoReferenceId(): String {
        return playerParamsData.f()?.adsParameters?.videoReferenceId ?: ""
    }

    fun setPlayerParams(videoPlayerParams: VideoPlayerParams) {
        playerParamsData.n(videoPlayerParams)
    }
}
