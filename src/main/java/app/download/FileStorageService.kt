/*
 * Runs downloads for one current task at a time. startDownload skips tasks that have no URL or an
 * existing file; otherwise it registers for DownloadManager completion broadcasts and enqueues the
 * task. The receiver then calls onDownloadComplete or onCancel, which finish the task held in
 * currentTask. Audio .TMP files are renamed to the final path, while other media are encrypted to
 * it and the .TMP is removed. updateState writes the state into the task object and emits that
 * object on a shared flow from a background coroutine. Every public call overwrites currentTask,
 * so callbacks act on the most recently passed task.
 */
package app.download

import android.app.DownloadManager
import android.content.Context
import android.content.IntentFilter
import androidx.core.content.ContextCompat
import com.sydarix.qub.common.download.dto.DownloadState
import com.sydarix.qub.common.download.dto.DownloadTaskDto
import com.sydarix.qub.common.media.dto.MediaType
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import app.logging.Logger
import kotlinx.coroutines.Dispatchers

class FileStorageService(
    private val context: Context,
    private val downloadManagerService: DownloadService2,
    private val broadcastReceiver: DownloadCompleteReceiver,
    private val localFileReader: LocalFileReader,
    private val fileEncryptionService: FileEncryptionService,
    private val loggerService: Logger,
    private val coroutineScope: CoroutineScope = CoroutineScope(Dispatchers.Default),
) : FileStorage, DownloadObserver {

    /**
     * A callback that arrives before any public call has set this throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var currentTask: DownloadTaskDto

    /**
     * There is no replay buffer, so only collectors active at emission time receive a state.
     */
    private val stateFlow = MutableSharedFlow<DownloadTaskDto>()

    private fun getDownloadPath(folderName: String, fileName: String) =
        "${localFileReader.getExternalFolder(folderName, context)}/$fileName"

    /**
     * The permission argument limits senders to apps that hold it. The receiver is exported so the
     * system download service can deliver to it.
     */
    private fun registerDownloadReceiver() {
        ContextCompat.registerReceiver(
            context,
            broadcastReceiver,
            IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE),
            "android.permission.SEND_DOWNLOAD_COMPLETED_INTENTS",
            null,
            ContextCompat.RECEIVER_EXPORTED,
        )

        // This pairs with the removal in unregisterDownloadReceiver, which runs when the download
        // finishes.
        broadcastReceiver.addObserver(this)
    }

    private fun unregisterDownloadReceiver() {
        broadcastReceiver.removeObserver(this)
        context.unregisterReceiver(broadcastReceiver)
    }

    private fun updateState(state: DownloadState) {
        // The task is mutated in place, so anyone holding the same reference sees the new state
        // before the flow emits it.
        currentTask.state = state

        // A launch is used so the non-suspending callbacks can still publish to the suspending
        // emit.
        coroutineScope.launch {
            stateFlow.emit(currentTask)
        }
    }

    override fun onCancel() {
        updateState(DownloadState.CANCELING)
    }

    override suspend fun startDownload(task: DownloadTaskDto) {
        currentTask = task

        // Fails with ERROR before any receiver is registered, since there is nothing to enqueue.
        if (task.url.isNullOrEmpty()) {
            updateState(DownloadState.ERROR)

            return
        }

        // An existing final file needs no network work, and the receiver stays unregistered.
        if (isDownloaded(task.mediaType.toString(), task.name)) {
            updateState(DownloadState.DOWNLOADED)

            return
        }

        // Registration comes before enqueue so that a fast completion broadcast is not missed.
        registerDownloadReceiver()
        currentTask.enqueueId = downloadManagerService.enqueue(task)

        updateState(DownloadState.DOWNLOADING)
    }

    override suspend fun deleteFile(task: DownloadTaskDto) {
        currentTask = task
        val activeDownloadPath = getDownloadPath(task.mediaType.toString(), task.name)
        val activeDownload = File(activeDownloadPath)

        // A missing file counts as already deleted, and a failed delete gives ERROR. This state is
        // set on the task but not emitted on the flow.
        currentTask.state = when {
            !activeDownload.exists() -> DownloadState.NONE
            activeDownload.delete() -> DownloadState.NONE
            else -> DownloadState.ERROR
        }
    }

    override suspend fun cancelDownload(task: DownloadTaskDto) {
        currentTask = task
        // CANCELING is set before removal so that a following completion broadcast is handled as a
        // cancel, not as finished output.
        task.state = DownloadState.CANCELING

        downloadManagerService.cancel(task)
    }

    override fun observeState(): SharedFlow<DownloadTaskDto> = stateFlow.asSharedFlow()

    override fun onDownloadComplete() {

        // cancelDownload set this state. The receiver is released and CANCELING is emitted without
        // touching any files.
        if (currentTask.state == DownloadState.CANCELING) {
            unregisterDownloadReceiver()
            updateState(DownloadState.CANCELING)
        } else {
            val downloadPath = getDownloadPath(
                folderName = currentTask.mediaType.toString(),
                fileName = currentTask.name,
            )
            // Matches the '<name>.TMP' destination that DownloadManagerService gave the request,
            // in the same media-type folder.
            val inputFile = File("$downloadPath.TMP")
            // Stays ERROR when the .TMP file is missing or encryption throws.
            var finalState = DownloadState.ERROR

            if (inputFile.exists()) {
                if (currentTask.mediaType == MediaType.AUDIO) {
                    // Audio is moved to the final path without encryption.
                    inputFile.renameTo(File(downloadPath))
                    finalState = DownloadState.DOWNLOADED
                } else {
                    try {
                        fileEncryptionService.encrypt(inputFile.readBytes(), downloadPath)
                        finalState = DownloadState.DOWNLOADED
                    } catch (e: Exception) {
                        loggerService.error(e, "An error occurred while trying to encrypt a file")
                    }

                    // Runs whether encryption succeeded or threw, so the unencrypted .TMP does not
                    // stay behind on this path.
                    inputFile.delete()
                }
            }
            // Unregistered on every non-cancel completion, including the ERROR case.
            unregisterDownloadReceiver()
            updateState(finalState)
        }
    }

    /**
     * Checks the final path, not the .TMP path. For example, folder AUDIO and name song resolve to
     * '<external AUDIO dir>/song', which is passed as the whole path.
     */
    fun isDownloaded(folderName: String, fileName: String): Boolean =
        localFileReader.fileExists(getDownloadPath(folderName, fileName))
}
