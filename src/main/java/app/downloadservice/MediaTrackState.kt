package app.downloadservice

import com.sydarix.qub.common.download.dto.DownloadState

/**
 * A storage update of the track downloaded as [id]; [shouldNotify] is true when the track was
 * queued by the download service (so the user asked for it).
 */
data class MediaTrackState(
    val id: String,
    val state: DownloadState,
    val shouldNotify: Boolean
)
