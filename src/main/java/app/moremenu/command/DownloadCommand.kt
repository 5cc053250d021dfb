/*
 * Starts a download after checking connectivity. When offline, it sends a network error snackbar
 * and stops. Otherwise, content that isContentAvailable reports is refreshed straight away, and
 * other content must first pass checkContentAccess.
 */
package app.moremenu.command

import markers.ContentScreenMarker
import app.exception.NetworkException
import app.message.MessageBus
import app.network.api.ContentAccessApi
import app.network.api.ContentSelectionApi
import app.network2.ConnectionStatusProvider
import com.sydarix.qub.common.Status
import content.ContentOperations
import kotlinx.coroutines.launch

@ContentScreenMarker
class DownloadCommand(
    private val downloadContentUseCase: ContentOperations,
    private val getStateFavoriteUseCase: ContentSelectionApi,
    private val addToLibraryUseCase: ContentAccessApi,
    private val connectivityService: ConnectionStatusProvider,
    private val messagingService: MessageBus
) : Command {
    private suspend fun addToLibraryAndDownload(commandConfiguration: CommandConfiguration) {
        val result = addToLibraryUseCase.checkContentAccess(
            contentDto = commandConfiguration.contentDto
        )

        // Both a SUCCESS status and data equal to true are required. False, null data or any
        // failure stops silently, with no download and no message.
        if (result.status != Status.SUCCESS || result.data != true) return
        downloadContentUseCase.refreshContent(commandConfiguration.contentDto)
    }

    private suspend fun download(commandConfiguration: CommandConfiguration) {
        // When the availability check passes, the access call is skipped.
        if (isInFavorites(commandConfiguration)) {
            downloadContentUseCase.refreshContent(commandConfiguration.contentDto)
            return
        }
        addToLibraryAndDownload(commandConfiguration)
    }

    private suspend fun isInFavorites(
        commandConfiguration: CommandConfiguration
    ): Boolean {
        return getStateFavoriteUseCase.isContentAvailable(commandConfiguration.contentDto)
    }

    override fun execute(commandConfiguration: CommandConfiguration) {
        commandConfiguration.coroutineScope.launch {
            // Connectivity is checked inside the coroutine before any use case is called. The
            // NetworkException only feeds errorMessageRes to choose the snackbar text.
            if (!connectivityService.isConnected()) {
                showErrorSnackbar(
                    messagingService = messagingService,
                    exception = NetworkException()
                )
                return@launch
            }
            download(commandConfiguration)
        }

    }

}
