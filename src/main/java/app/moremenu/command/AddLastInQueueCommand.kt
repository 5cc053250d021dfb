/*
 * Appends tracks to the end of the player queue through the shared view model, and reports the
 * outcome with the base class's queue messages.
 */
package app.moremenu.command

import app.message.MessageBus
import app.player7.PlayerSharedViewModel
import com.sydarix.qub.common.media.dto.MediaItem
import kotlinx.coroutines.launch

/**
 * Add an item to queue at last position
 */
class AddLastInQueueCommand(
        private val playerSharedViewModel: PlayerSharedViewModel,
        messagingService: MessageBus) : BaseAddInQueueCommand(messagingService) {

    override suspend fun addInQueue(tracks: List<MediaItem>, commandConfiguration: CommandConfiguration,  checkIfExists: Boolean) {
        val addState = playerSharedViewModel.addToQueueWithCheck(tracks, checkIfExists)
        sendMessage(addState, commandConfiguration.contentDto) {
            // This runs when the duplicate dialog's positive button is clicked. It retries with
            // checkIfExists set to false, so the item is added anyway.
            commandConfiguration.coroutineScope.launch {
                addInQueue(tracks, commandConfiguration, false)
            }
        }
    }
}
