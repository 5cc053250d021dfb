/*
 * Contract for looking up offline videos by reference ID, watching download state and progress as
 * flows, starting a download, and querying one video's current status.
 */
package app.offline

import com.brightcove.player.model.Video
import com.sydarix.qub.common.download.dto.DownloadState
import kotlinx.coroutines.flow.StateFlow

interface OfflineVideoManager {
    fun getVideo(referenceId: String): Video?
    fun getDownloadStates(): StateFlow<Pair<String, DownloadState>?>

    fun getDownloadProgresses(): StateFlow<Pair<String, Int>>

    fun requestDownload(referenceId: String)
    fun getDownloadStatus(referenceId: String): Pair<DownloadState, Double>
}
