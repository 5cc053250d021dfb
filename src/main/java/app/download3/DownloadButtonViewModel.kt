/*
 * Drives a download button for one content item. bind stores the configuration, fetches the
 * current state once, and starts collecting the download service's stream, keeping only events
 * whose contentDto equals the bound one. Both paths write to downloadStateLiveData, which the UI
 * reads through downloadState. The start, cancel and remove actions each wrap the bound content,
 * viewModelScope, fragment manager and context in a CommandConfiguration and pass it to the
 * matching command. Until bind is called, every action and ensureObserving does nothing.
 */
package app.download3

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.carousel.items.ContentInfoDetails
import app.moremenu.command.CancelCommand
import app.moremenu.command.CommandConfiguration
import app.moremenu.command.DownloadCommand
import app.moremenu.command.showResult
import app.moremenu.command.RemoveDownloadCommand
import com.sydarix.qub.common.CommonResult
import com.sydarix.qub.common.download.dto.DownloadState
import app.downloadservice.DownloadService2
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.multicontent.toContentItem
import app.message.MessageBus
import app.network.api.DownloadStateApi

internal class DownloadButtonViewModel(
    private val getFileDownloadStateUseCase: DownloadStateApi,
    private val downloadCommand: DownloadCommand,
    private val cancelDownloadCommand: CancelCommand,
    private val removeDownloadCommand: RemoveDownloadCommand,
    private val downloadService: DownloadService2,
    private val messagingService: MessageBus
) : ViewModel() {

    /**
     * The active collection job; null means not observing, which is the condition ensureObserving
     * checks before restarting.
     */
    private var downloadJob: Job? = null
    /**
     * Null until bind; every action reads it at call time, so a later bind retargets them all.
     */
    private var configuration: DownloadButtonConfiguration? = null
    private val downloadStateLiveData = MutableLiveData<DownloadState>()

    /**
     * Only DOWNLOADED has an extra effect here; every state has already been written to the
     * LiveData by the collector.
     */
    private suspend fun onDownloadStateChanged(state: DownloadState) {
        when (state) {
            DownloadState.DOWNLOADED -> showDownloadSuccessfullySnackBar()
            else -> {}
        }
    }

    private suspend fun showDownloadSuccessfullySnackBar() {
        // If the mapped item is not a ContentInfoDetails, the cast yields null and 0 is passed as
        // the message.
        val itemName = configuration?.contentDto?.toContentItem() as? ContentInfoDetails
        showResult(
            messagingService,
            itemName?.downloadedMessage ?: 0,
            CommonResult.success(true)
        )
    }

    private fun loadDownloadState() {
        configuration?.let { config ->
            viewModelScope.launch {
                // viewModelScope runs on the main dispatcher, so assigning value directly below is
                // allowed.
                val downloadState = getFileDownloadStateUseCase.fetchDownloadState(config.contentDto.id)
                downloadStateLiveData.value = downloadState
            }
        }
    }

    private fun applyConfiguration(downloadButtonConfiguration: DownloadButtonConfiguration) {
        // Must be set before loadDownloadState, which reads configuration and skips the fetch when
        // it is null.
        configuration = downloadButtonConfiguration
        loadDownloadState()
    }

    private fun observeState() {
        // Cancelling first means a repeated bind leaves only one collector running.
        downloadJob?.cancel()
        downloadJob = viewModelScope.launch {
            downloadService.observeDownloads().collect { download ->
                if(download.contentDto == configuration?.contentDto) {
                    downloadStateLiveData.value = download.state
                    onDownloadStateChanged(download.state)
                }
            }
        }
    }

    fun stopObserving() {
        downloadJob?.cancel()
        // Clearing the field is what lets ensureObserving detect the stopped state.
        downloadJob = null
    }

    fun removeDownload() {
        configuration?.let {
            val commandConfig = CommandConfiguration(
                contentDto = it.contentDto,
                coroutineScope = viewModelScope,
                fragmentManager = it.fragmentManager,
                context = it.context
            )
            removeDownloadCommand.execute(commandConfig)
        }
    }

    fun cancelDownload() {
        configuration?.let {
            val commandConfig = CommandConfiguration(
                contentDto = it.contentDto,
                coroutineScope = viewModelScope,
                fragmentManager = it.fragmentManager,
                context = it.context
            )
            cancelDownloadCommand.execute(commandConfig)
        }
    }

    fun startDownload() {
        configuration?.let {
            val commandConfig = CommandConfiguration(
                contentDto = it.contentDto,
                coroutineScope = viewModelScope,
                fragmentManager = it.fragmentManager,
                context = it.context
            )
            downloadCommand.execute(commandConfig)
        }
    }

    val downloadState get() = downloadStateLiveData

    fun bind(downloadButtonConfiguration: DownloadButtonConfiguration) {
        applyConfiguration(downloadButtonConfiguration)
        // The one-shot fetch and the stream start together; either may write the LiveData first.
        observeState()
    }

    fun ensureObserving() {
        // Restarts collection only; the current state is not fetched again, so changes made while
        // stopped appear only when the next event arrives.
        if (downloadJob == null && configuration != null) {
            // Re-subscribe if previously stopped
            observeState()
        }
    }
}
