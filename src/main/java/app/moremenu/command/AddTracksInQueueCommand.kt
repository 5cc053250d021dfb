/*
 * Adds tracks to the player queue without a duplicate check. checkIfExists is ignored, so no retry
 * callback is passed and the base class's default empty action applies.
 */
package app.moremenu.command

import app.message.MessageBus
import app.player7.PlayerSharedViewModel
import com.sydarix.qub.common.media.dto.MediaItem

/**
 * Add an item to queue
 */
class AddTracksInQueueCommand(
        private val playerSharedViewModel: PlayerSharedViewModel,
        messagingService: MessageBus) : BaseAddInQueueCommand(messagingService) {

    override suspend fun addInQueue(tracks: List<MediaItem>, commandConfiguration: CommandConfiguration, checkIfExists: Boolean) {
        val addState = playerSharedViewModel.addToQueue(tracks)
        sendMessage(addState, commandConfiguration.contentDto)
    }
}
