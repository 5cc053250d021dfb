/*
 * Removes the content's source reference, not the content itself, from the library and reports the
 * watchlist result with a fixed feed-removal message.
 */
package app.moremenu.command

import com.netcosports.andjdm.R
import app.dto.toContentDto
import app.message.MessageBus
import app.network.api.ContentWatchlistApi
import markers.ContentScreenMarker
import kotlinx.coroutines.launch

@ContentScreenMarker
class RemoveSourceFromLibraryCommand(
    private val deleteFavoriteUseCase: ContentWatchlistApi,
    private val messagingService: MessageBus
) : Command {
    override fun execute(commandConfiguration: CommandConfiguration) {
        // Without a source reference, execute returns before launching any coroutine, so nothing
        // is removed or shown.
        val source = commandConfiguration.contentDto.sourceReference?.toContentDto() ?: return
        commandConfiguration.coroutineScope.launch {
            val result = deleteFavoriteUseCase.checkContentWatchlist(source)
            showResult(
                messagingService,
                R.string.snackbar_success_remove_feed_to_library,
                result
            )
        }
    }
}
