/*
 * Implements DownloadStateTracker by turning the download service's media track states into (id,
 * state) pairs and passing one-off lookups to DownloadStateApi. The mapping also shows a success
 * message as a side effect. Because map runs once per collection, each collector of trackedStates
 * triggers its own message for each qualifying event.
 */
package app.download3

import com.netcosports.andjdm.R
import com.sydarix.qub.common.CommonResult
import com.sydarix.qub.common.download.dto.DownloadState
import app.moremenu.command.showResult
import app.downloadservice.DownloadService2
import downloader.DownloadStateTracker
import app.downloadservice.MediaTrackState as TrackedDownloadState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import app.message.MessageBus
import app.network.api.DownloadStateApi

class DownloadStateService(
    downloadService: DownloadService2,
    private val getFileDownloadStateUseCase: DownloadStateApi,
    private val messagingService: MessageBus
) : DownloadStateTracker {

    override val trackedStates: Flow<Pair<String, DownloadState>> = downloadService.observeMediaTrackStates()
        .map { trackDownloadState ->
            showDownloadedSnackbar(trackDownloadState)
            // showResult suspends, so the pair is emitted only after the message call returns.
            Pair(trackDownloadState.id, trackDownloadState.state)
        }

    override suspend fun fetchDownloadState(id: String): DownloadState {
        return getFileDownloadStateUseCase.fetchDownloadState(id)
    }

    private suspend fun showDownloadedSnackbar(trackDownloadState: TrackedDownloadState) {
        if (trackDownloadState.state == DownloadState.DOWNLOADED) {
            // Both conditions must hold; a DOWNLOADED state with shouldNotify false passes without
            // a message.
            if (trackDownloadState.shouldNotify)
            showResult(
                messagingService,
                R.string.snackbar_success_audio_successfully_downloaded,
                CommonResult.success(true)
            )
        }
    }
}
