/*
 * Queues content for download and runs one download at a time through FileStorage, keeping a state
 * for each queued item in a list. Enqueuing adds a PENDING entry and starts it if nothing is
 * running. FileStorage progress updates are collected from construction onward; they update the
 * matching entry, drop finished ones, and start the next entry that has not failed once a task
 * finishes, fails or is cancelled. Changes are republished as QubDownload events for
 * observeDownloads and as MediaTrackState events for observeMediaTrackStates.
 */
package download2

import app.download.FileStorage
import app.download2.QubDownload
import app.download6.toDownloadTask
import app.downloadservice.DownloadService2
import app.downloadservice.MediaTrackState
import com.sydarix.qub.common.download.dto.DownloadState
import com.sydarix.qub.common.download.dto.DownloadTaskDto
import com.sydarix.qub.common.media.dto.library.ContentDto
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import java.util.concurrent.CopyOnWriteArrayList

class QubDownloadService(private val fileStorage: FileStorage) : DownloadService2 {

    /**
     * The entry whose transfer has been started; null means startNextDownload may start another.
     */
    private var currentDownload: QubDownload? = null

    /**
     * With default arguments these shared flows neither replay nor buffer, so values emitted while
     * nobody collects are lost; emits are launched in scope so that non-suspending callers never
     * wait on subscribers.
     */
    private val downloadChannel = MutableSharedFlow<QubDownload>()
    private val stateChannel = MutableSharedFlow<MediaTrackState>()
    /**
     * Queue in insertion order; copy-on-write lets iteration here run over a snapshot while other
     * coroutines add or remove entries.
     */
    private val downloads = CopyOnWriteArrayList<QubDownload>()

    /**
     * SupervisorJob keeps a failing child, such as a launched download, from cancelling the state
     * collector, and DownloadErrorHandler receives uncaught exceptions.
     */
    private val scope = CoroutineScope(
        Dispatchers.Default +
            SupervisorJob() +
            DownloadErrorHandler()
    )

    init {
        observeState()
    }

    //region Service Implementation
    private fun startNextDownload() {
        // Entries in ERROR stay in the list but are skipped, so a failed item does not block the
        // queue; for example, [A=ERROR, B=PENDING] starts B.
        val first = downloads.firstOrNull { it.state != DownloadState.ERROR }
        if (currentDownload == null && downloads.isNotEmpty() && first != null) {
            currentDownload = first
            currentDownload?.let { launchDownload(it) }
        } else {
            // don't start new download while have on running
        }
    }

    /**
     * Matches a task name reported by FileStorage against each item's downloadId; a null id also
     * matches items with no downloadable or no downloadId.
     */
    private fun findTaskByDownloadId(id: String?): QubDownload? =
        downloads.firstOrNull { it.contentDto.downloadable?.downloadId == id }

    private fun toDownloadState(task: DownloadTaskDto): DownloadState {
        // Unlisted states, such as CANCELING, map to NONE.
        return when (task.state) {
            DownloadState.DOWNLOADED -> DownloadState.DOWNLOADED
            DownloadState.DOWNLOADING -> DownloadState.DOWNLOADING
            DownloadState.PENDING -> DownloadState.PENDING
            DownloadState.ERROR -> DownloadState.ERROR
            else -> DownloadState.NONE
        }
    }

    /**
     * Compares against contentId, whereas findTaskByDownloadId compares against downloadId.
     */
    private fun containsTrack(trackId: String?) = downloads.any { triple -> triple.contentDto.contentId == trackId }

    private fun launchDownload(download: QubDownload) {
        scope.launch {
            val downLoadable = download.contentDto.toDownloadTask()
            downLoadable?.let {
                fileStorage.startDownload(it)
            }
        }
    }

    //endregion

    //region Changes Observation
    private fun observeState() {
        scope.launch {
            fileStorage.observeState().collect {
                processTaskUpdate(it)
            }
        }
    }

    @Suppress("NestedBlockDepth")
    private fun processTaskUpdate(dto: DownloadTaskDto) {
        // Captured before resetTaskState rewrites dto.state to NONE, because the checks further
        // down need the original CANCELING value.
        val canceled = dto.state == DownloadState.CANCELING
        if (canceled) {
            resetTaskState(dto)
        } else {
            sendMediaTrackState(dto)
        }

        // For a cancel, dto now reads NONE, so the entry's state becomes NONE; only the running
        // entry is also removed so that it frees the slot.
        findTaskByDownloadId(dto.name)?.let { triple ->
            pushNewStateIfNeeded(triple, dto)
            updateTaskState(triple, dto)
            if (canceled && triple == currentDownload) {
                downloads.remove(triple)
                currentDownload = null
            }
        }
        // Finished, failed or cancelled tasks free the single slot; isTerminalState alone would
        // miss cancels, since their state was already reset.
        if (canceled || isTerminalState(dto)) {
            startNextDownload()
        }
    }

    private fun pushNewStateIfNeeded(download: QubDownload, dto: DownloadTaskDto) {
        val downloadState = toDownloadState(dto)
        // Emits the same QubDownload instance that updateTaskState mutates right after, and only
        // when the mapped state differs from the one it holds.
        if (download.state != downloadState) {
            scope.launch {
                downloadChannel.emit(download)
            }
        }
    }

    private fun sendMediaTrackState(dto: DownloadTaskDto) {
        // The boolean tells subscribers whether the track is still queued, checked by contentId
        // against the task name.
        val mediaTrackState = MediaTrackState(dto.name, dto.state, containsTrack(dto.name))
        scope.launch {
            stateChannel.emit(mediaTrackState)
        }
    }

    private fun resetTaskState(dto: DownloadTaskDto) {
        // Mutates the caller's task object, which processTaskUpdate depends on when it later maps
        // the state.
        dto.state = DownloadState.NONE
        sendMediaTrackState(dto)
    }

    private fun isTerminalState(task: DownloadTaskDto): Boolean {
        return task.state == DownloadState.DOWNLOADED ||
            task.state == DownloadState.ERROR ||
            task.state == DownloadState.CANCELING
    }

    @Suppress("NestedBlockDepth")
    private fun updateTaskState(download: QubDownload, dto: DownloadTaskDto) {
        val state = toDownloadState(dto)
        when (state) {
            // A finished download leaves the queue and frees the slot.
            DownloadState.DOWNLOADED -> {
                downloads.remove(download)
                currentDownload = null
                download.state = state
            }
            // A failed download frees the slot but stays queued in ERROR, where startNextDownload
            // skips it.
            DownloadState.ERROR -> {
                currentDownload = null
                download.state = state
            }
            else -> {
                download.state = state
                download.enqueueId = dto.enqueueId
            }
        }
    }
    //endregion

    //region Service Implementation
    override suspend fun cancelDownload(contentDto: ContentDto) {
        val dto = contentDto.toDownloadTask() ?: return
        val downTyple = findTaskByDownloadId(dto.name) ?: return
        // Only the running entry is cancelled in FileStorage; a waiting entry is just dropped from
        // the queue.
        if (downTyple == currentDownload) {
            fileStorage.cancelDownload(dto)
            resetTaskState(dto)
            currentDownload = null
        }
        downloads.remove(downTyple)
        // need send, to update button state
        downloadChannel.emit(QubDownload(contentDto, DownloadState.NONE))
        // Starts another entry only if the cancelled one was running; otherwise the running
        // download keeps the slot.
        startNextDownload()
    }

    override suspend fun enqueueDownload(contentDto: ContentDto) {
        // Duplicates are detected by ContentDto equality, so enqueuing the same content twice
        // keeps one entry.
        val exists = downloads.any { it.contentDto == contentDto }
        if (!exists) {
            downloads.add(QubDownload(contentDto, DownloadState.PENDING))
            startNextDownload()
        } else {
            // do nothing file already exists
        }
    }

    override fun observeDownloads(): Flow<QubDownload> = downloadChannel.asSharedFlow()

    override suspend fun removeDownload(contentDto: ContentDto) {
        // Clears state without calling FileStorage, then drops the queue entry and tells observers
        // the item is NONE.
        val task = contentDto.toDownloadTask() ?: return
        resetTaskState(task)
        findTaskByDownloadId(task.name)?.let { downloads.remove(it) }
        downloadChannel.emit(QubDownload(contentDto, DownloadState.NONE))
    }

    override fun getDownloadState(id: String): DownloadState {
        // Looks the id up first as a contentId, then as a downloadId; an unknown id gives NONE.
        var state = downloads.firstOrNull { id == it.contentDto.contentId }?.state
        if (state == null) {
            state = findTaskByDownloadId(id)?.state
        }
        return state ?: DownloadState.NONE
    }

    override fun observeMediaTrackStates(): Flow<MediaTrackState> = stateChannel.asSharedFlow()

//endregion
}
