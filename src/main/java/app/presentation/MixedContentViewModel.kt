/*
 * Collects three sources in viewModelScope from construction. Video download states and audio
 * tracked states both write into one id-keyed map through putDownloadState, while video progress
 * goes to a separate flow. The one-shot methods read or fetch a single id's state and write it
 * through the same map, so the last write for each id wins.
 */
package app.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.download3.DownloadStateService
import app.offline.OfflineVideoManager
import com.sydarix.qub.common.download.dto.DownloadState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * Merges video and audio download states into one map keyed by id, so an adapter can read both
 * kinds from a single flow.
 */
class MixedContentViewModel(
    private val offlineVideoManager: OfflineVideoManager,
    private val downloadStateService: DownloadStateService
) : ViewModel() {

    /**
     * Holds an id and its progress value; stays null until the first progress emission is
     * collected.
     */
    private val mutableProgress = MutableStateFlow<Pair<String, Int>?>(null)
    val offlineProgress: StateFlow<Pair<String, Int>?> = mutableProgress.asStateFlow()

    private val mutableDownloadStates = MutableStateFlow<Map<String, DownloadState>>(emptyMap())
    val downloadStates: StateFlow<Map<String, DownloadState>> = mutableDownloadStates.asStateFlow()

    /**
     * Collection starts in init, so the flows stay live for the view model's whole life and stop
     * when viewModelScope is cancelled at onCleared.
     */
    init {
        observeOfflineVideoState()
        observeOfflineVideoProgress()
        observeAudioDownloadState()
    }

    private fun observeOfflineVideoState() {
        viewModelScope.launch {
            // Null emissions are skipped, so the map keeps the last known state for every id.
            offlineVideoManager.getDownloadStates().collect { downloadState ->
                downloadState?.let { putDownloadState(downloadState.first, downloadState.second) }
            }
        }
    }

    private fun observeAudioDownloadState() {
        viewModelScope.launch {
            // Audio states arrive as id and state pairs and are always written, unlike the video
            // flow, whose null values are skipped.
            downloadStateService.trackedStates.collect { downloadState ->
                putDownloadState(downloadState.first, downloadState.second)
            }
        }
    }

    private fun observeOfflineVideoProgress() {
        viewModelScope.launch {
            // Each emission replaces the single pair, so only the latest id's progress is held;
            // another id's progress overwrites it.
            offlineVideoManager.getDownloadProgresses().collect { downloadProgress ->
                mutableProgress.value = downloadProgress
            }
        }
    }

    fun cancelDownload(referenceId: String) {
        offlineVideoManager.requestDownload(referenceId)
    }

    fun getLatestAudioDownloadState(id: String) {
        viewModelScope.launch {
            // fetchDownloadState suspends, so the result is stored only after it returns; if the
            // view model is cleared first, the result is dropped.
            val downloadState = downloadStateService.fetchDownloadState(id)
            putDownloadState(id, downloadState)
        }
    }

    fun refreshDownloadState(referenceId: String) {
        // Reads the status directly on the calling thread; only the first part of the status pair,
        // the state, is stored.
        putDownloadState(referenceId , offlineVideoManager.getDownloadStatus(referenceId).first)
    }

    /**
     * Reads the status synchronously and returns only its second part, the progress, converted to
     * an Int.
     */
    fun getDownloadProgress(referenceId: String): Int = offlineVideoManager.getDownloadStatus(referenceId).second.toInt()

    // Copies the map so the state flow emits a new value
    private fun putDownloadState(id: String, state: DownloadState) {
        val modifiedMap = mutableDownloadStates.value.toMutableMap()
        // A later write for the same id replaces the earlier one, whichever source sent it.
        modifiedMap.put(id, state)
        // StateFlow compares values with equals, so writing a state that an id already has emits
        // nothing.
        mutableDownloadStates.value = modifiedMap
    }
}
