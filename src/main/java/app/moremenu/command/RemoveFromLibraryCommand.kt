/*
 * Removes a content item from the library. It first records an analytics event synchronously,
 * then, in the caller's coroutine scope, checks the item's download state and removes a completed
 * download. It then calls the watchlist API and passes its result, with a message id, to
 * showResult.
 */
package app.moremenu.command

import com.sydarix.qub.common.download.dto.DownloadState
import app.carousel.items.ContentInfoDetails
import app.message.MessageBus
import app.multicontent.toContentItem
import app.network.api.ContentActionApi
import app.network.api.ContentWatchlistApi
import app.network.api.DownloadStateApi
import tracking.AnalyticsEventService
import markers.ContentScreenMarker
import kotlinx.coroutines.launch

@ContentScreenMarker
class RemoveFromLibraryCommand(
    private val deleteFavoriteUseCase: ContentWatchlistApi,
    private val getFileDownloadStateUseCase: DownloadStateApi,
    private val removeDownloadUseCase: ContentActionApi,
    private val analyticsEventService: AnalyticsEventService,
    private val messagingService: MessageBus
) : Command {
    private fun trackRemoval(commandConfiguration: CommandConfiguration) {
        analyticsEventService.onRemoveFavorite(
            commandConfiguration.contentDto,
        )
    }

    override fun execute(commandConfiguration: CommandConfiguration) {
        // The analytics call happens before the coroutine is launched, so it runs even if the
        // launched work later fails or is cancelled.
        trackRemoval(commandConfiguration)
        // The steps inside this coroutine run one after another, so the download-state check
        // completes before the watchlist call starts.
        commandConfiguration.coroutineScope.launch {
            val downloadState = getFileDownloadStateUseCase.fetchDownloadState(
                commandConfiguration.contentDto.id
            )

            // A downloaded file is removed before the content leaves the library
            if (downloadState == DownloadState.DOWNLOADED) {
                removeDownloadUseCase.processContent(
                    commandConfiguration.contentDto
                )
            }
            val result = deleteFavoriteUseCase.checkContentWatchlist(
                commandConfiguration.contentDto
            )
            val updatedContent = commandConfiguration.contentDto.toContentItem() as? ContentInfoDetails
            // If the converted item is not a ContentInfoDetails or has no removal message,
            // messageResId falls back to 0.
            val messageResId = updatedContent?.removeFromLibraryMessage?:0
            showResult(messagingService,messageResId, result, this@RemoveFromLibraryCommand::class)
        }
    }
}
