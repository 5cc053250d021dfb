/*
 * Wraps an offline catalog so callers can download videos by reference ID and observe download
 * state and progress as flows. A map of known videos is seeded from the catalog's queued downloads
 * and pruned at construction. The catalog's download event listener then adds completed videos to
 * it and removes failed, canceled and deleted ones. requestDownload finds a video in that map or
 * asks the catalog for it, then picks an action from the catalog's status code. For code 0 it
 * requests a rental license first, and the download starts only when the license event arrives.
 */
package app.offline

import com.brightcove.player.edge.OfflineCatalog
import com.brightcove.player.edge.VideoListener
import com.brightcove.player.event.Event
import com.brightcove.player.event.EventListener
import com.brightcove.player.model.Video
import com.brightcove.player.network.DownloadStatus
import com.brightcove.player.offline.MediaDownloadable
import com.sydarix.qub.common.download.dto.DownloadState
import java.io.Serializable
import java.time.Duration
import java.time.Instant
import java.util.Date
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

class OfflineVideoManagerImpl(
    private val catalog: OfflineCatalog,
) : OfflineVideoManager {
    companion object

    /**
     * Keyed by reference ID, so if two queued videos share one, associateBy keeps the later. Null
     * entries are dropped first.
     */
    private val videosState = MutableStateFlow(catalog.findAllQueuedVideoDownload().filterNotNull().associateBy {
        it.referenceId
    })
    private val videoFlow = videosState.asStateFlow()

    /**
     * Null until the first download event. After that it holds only the latest pair from any
     * video, so events from different videos overwrite each other.
     */
    private val downloadState = MutableStateFlow<Pair<String, DownloadState>?>(null)
    private val downloadStateFlow = downloadState.asStateFlow()

    /**
     * Collectors see an empty reference ID with progress 0 until some video reports progress.
     */
    private val progressState = MutableStateFlow(Pair("", 0))
    private val progressFlow = progressState.asStateFlow()

    /**
     * Turns catalog download events into state pairs. Both requested and started map to PENDING,
     * and only progress events move a video to DOWNLOADING.
     */
    private val downloadListener = object : MediaDownloadable.DownloadEventListener {
        override fun onDownloadRequested(video: Video) {
            downloadState.value = Pair(video.referenceId, DownloadState.PENDING)
        }

        override fun onDownloadStarted(
            video: Video,
            duration: Long,
            properties: MutableMap<String, Serializable>
        ) {
            downloadState.value = Pair(video.referenceId, DownloadState.PENDING)
        }

        override fun onDownloadProgress(
            video: Video,
            status: DownloadStatus
        ) {
            downloadState.value = Pair(video.referenceId, DownloadState.DOWNLOADING)
            // Progress is truncated to an Int, so 42.7 is published as 42.
            progressState.value = Pair(video.referenceId, status.progress.toInt())
        }

        override fun onDownloadFailed(video: Video, status: DownloadStatus) {
            // The map is updated before the state is emitted, so a collector reacting to ERROR
            // already gets null from getVideo.
            removeVideoEntry(video)
            downloadState.value = Pair(video.referenceId, DownloadState.ERROR)
        }

        override fun onDownloadCompleted(video: Video, status: DownloadStatus) {
            putVideo(video)
            downloadState.value = Pair(video.referenceId, DownloadState.DOWNLOADED)
        }

        override fun onDownloadCanceled(video: Video) {
            removeVideoEntry(video)
            downloadState.value = Pair(video.referenceId, DownloadState.CANCELED)
        }

        override fun onDownloadPaused(
            video: Video, status: DownloadStatus
        ) {
            downloadState.value = Pair(video.referenceId, DownloadState.PAUSED)
        }

        override fun onDownloadDeleted(video: Video) {
            removeVideoEntry(video)
            downloadState.value = Pair(video.referenceId, DownloadState.NONE)
        }
    }

    /**
     * Any other event type, or an event without a Video under "video", is ignored.
     */
    private fun handleLicenseEvent(event: Event) {
        val type = event.type
        val video = event.properties["video"] as? Video

        if (type == "odrmLicenseAcquired" && video != null) {
            catalog.downloadVideo(video)
        }
    }

    private fun removeVideoEntry(video: Video) {
        var currentState = videosState.value.toMutableMap()
        // A copy is edited and reassigned because the flow publishes a new map instance. It is
        // assigned only when the key was present.
        if (currentState.remove(video.referenceId) != null) videosState.value = currentState
    }

    private fun putVideo(video: Video) {
        var currentState = videosState.value.toMutableMap()
        currentState[video.referenceId] = video
        videosState.value = currentState
    }

    /**
     * Runs after the property initializers above, so the listener and the seeded map already
     * exist.
     */
    init {
        catalog.addDownloadEventListener(downloadListener)

        // to clean unfinished entries
        val videosMapToRemove = videosState.value.toMutableMap()
        catalog.findAllQueuedVideoDownload().forEach { video ->
            val downloadStatus = catalog.getVideoDownloadStatus(video)
            // Queued videos whose status code is 16, 0 or at least 1000 are dropped from the
            // seeded map, and the rest are published.
            if (downloadStatus.code == 16 || downloadStatus.code == 0 || downloadStatus.code >= 1000) {
                videosMapToRemove.remove(video.referenceId)
            }
        }
        videosState.value = videosMapToRemove
    }

    private fun applyDownloadAction(video: Video) {
        val downloadStatus = catalog.getVideoDownloadStatus(video)
        // Code -4 resumes and code 0 goes through a rental license. Code 16 cancels, deletes and
        // downloads again. Any other code only cancels and deletes, so a video with code 8
        // (reported as DOWNLOADED by getDownloadStatus) is removed.
        when (downloadStatus.code) {
            -4 -> {
                catalog.resumeVideoDownload(video)
            }
            0 -> {
                rentVideo(video, EventListener { event ->
                    handleLicenseEvent(event)
                })
            }
            16 -> {
                catalog.cancelVideoDownload(video)
                catalog.deleteVideo(video)
                catalog.downloadVideo(video)
            }
            else -> {
                catalog.cancelVideoDownload(video)
                catalog.deleteVideo(video)
            }
        }
    }

    private fun rentVideo(video: Video, listener: EventListener) {
        // IN_QUEUE is emitted before the license request, so observers see it while the license is
        // pending.
        downloadState.value = Pair(video.referenceId, DownloadState.IN_QUEUE)
        // The license expires 30 days from now. The play duration passed below is durationLong
        // plus 10 * 1000 = 10000.
        val newExpirationDate = Instant.now().plus(Duration.ofDays(30))
        // Each call launches in a new MainScope. The listener's license event leads to
        // downloadVideo through handleLicenseEvent.
        MainScope().launch {
            catalog.requestRentalLicense(
                video,
                Date.from(newExpirationDate),
                video.durationLong + 10 * 1000,
                listener
            )
        }
    }

    override fun getVideo(referenceId: String): Video? {
        return videosState.value[referenceId]
    }

    override fun getDownloadStates(): StateFlow<Pair<String, DownloadState>?> {
        return downloadStateFlow
    }

    override fun getDownloadProgresses(): StateFlow<Pair<String, Int>> {
        return progressFlow
    }

    override fun requestDownload(referenceId: String) {
        catalog.findAllQueuedVideoDownload()
        // The cached map is checked first. Otherwise the catalog lookup is asynchronous, and a
        // null result does nothing and emits no state.
        val video = videosState.value[referenceId]

        if (video != null) {
            applyDownloadAction(video)
        } else {
            catalog.findVideoByReferenceID(referenceId,
                object : VideoListener() {
                    override fun onVideo(video: Video?) {
                        if (video != null) {
                            // The video is cached before its action runs, so later calls and
                            // getDownloadStatus can find it.
                            putVideo(video)
                            applyDownloadAction(video)
                        }
                    }
                }
            )
        }
    }

    override fun getDownloadStatus(referenceId: String): Pair<DownloadState, Double> {
        val video = videosState.value[referenceId]

        // Only videos in the local map are queried in the catalog, so an unknown reference ID
        // reports NONE with 0.0 even if the catalog has it.
        if (video != null) {
            val downloadStatus = catalog.getVideoDownloadStatus(video)
            return when (downloadStatus.code) {
                8 -> Pair(DownloadState.DOWNLOADED, downloadStatus.progress)
                2 -> Pair(DownloadState.DOWNLOADING, downloadStatus.progress)
                -1, 1 -> Pair(DownloadState.PENDING, downloadStatus.progress)
                0 -> Pair(DownloadState.NONE, downloadStatus.progress)
                -4 -> Pair(DownloadState.PAUSED, downloadStatus.progress)
                else -> Pair(DownloadState.ERROR, downloadStatus.progress)
            }
        } else {
            return Pair(DownloadState.NONE, 0.0)
        }
    }
}
