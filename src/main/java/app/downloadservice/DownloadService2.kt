package app.downloadservice

import app.download2.QubDownload
import com.sydarix.qub.common.download.dto.DownloadState
import com.sydarix.qub.common.media.dto.library.ContentDto
import kotlinx.coroutines.flow.Flow

/**
 * Queue of content downloads (one runs at a time), as implemented by download2.QubDownloadService.
 */
interface DownloadService2 {

    /** Stops the content's download if it is running, drops it from the queue. */
    suspend fun cancelDownload(contentDto: ContentDto)

    /** Queues the content, unless it is already queued. */
    suspend fun enqueueDownload(contentDto: ContentDto)

    /** Emits a queued download whenever its state changes. */
    fun observeDownloads(): Flow<QubDownload>

    /** Forgets a download and reports it as NONE. */
    suspend fun removeDownload(contentDto: ContentDto)

    /** State of the download with this content id or download id; NONE when unknown. */
    fun getDownloadState(id: String): DownloadState

    /** Emits every storage update of a track. */
    fun observeMediaTrackStates(): Flow<MediaTrackState>
}
