/*
 * Shared flow for commands that put audio content into the player queue. execute launches in the
 * caller's coroutine scope and wraps the content in a one-item list only when it is an AudioDto.
 * It then hands that list to the subclass's addInQueue with checkIfExists set to true. Subclasses
 * pass the resulting queue state to sendMessage, which turns it into a snackbar or a confirmation
 * dialog.
 */
package app.moremenu.command

import app.carousel.items.ContentInfoDetails
import app.message.MessageBus
import app.message.QubDialogMessage
import app.message.QubMessage
import app.multicontent.toContentItem
import com.netcosports.andjdm.R
import com.sydarix.qub.common.Status
import com.sydarix.qub.common.media.dto.AudioDto
import com.sydarix.qub.common.media.dto.MediaItem
import com.sydarix.qub.common.media.dto.library.ContentDto
import com.sydarix.qub.common.messaging.QubMessageType
import com.sydarix.qub.toolbox.music.queue.AddContentQueueState
import kotlinx.coroutines.launch

abstract class BaseAddInQueueCommand(private val messagingService: MessageBus) : Command {
    override fun execute(commandConfiguration: CommandConfiguration) {
        //Add tracks in queue
        commandConfiguration.coroutineScope.launch {
            // Non-audio content yields null, so the command does nothing for it.
            val tracksItem =
                if (commandConfiguration.contentDto is AudioDto) listOf(commandConfiguration.contentDto)
                else null
            tracksItem?.let {
                addInQueue(tracksItem, commandConfiguration, true)
            }
        }
    }

    /**
     * Implementations receive the tracks and the checkIfExists flag, and each subclass decides
     * whether to honor the flag.
     */
    abstract suspend fun addInQueue(
        tracks: List<MediaItem>,
        commandConfiguration: CommandConfiguration,
        checkIfExists: Boolean
    )

    suspend fun sendMessage(
        queueState: AddContentQueueState,
        contentDto: ContentDto,
        forceAddInQueueClick: () -> Unit = {}
    ) {
        // Success and the two failure states become snackbars, while ALREADY_EXISTS opens a
        // dialog.
        messagingService.sendMessage(when (queueState) {
            AddContentQueueState.ADDED -> QubMessage(
                messageType = QubMessageType.SNACKBAR,
                messageStatus = Status.SUCCESS,
                messageRes = (contentDto.toContentItem() as? ContentInfoDetails)?.addToQueueMessage ?: 0
            )
            AddContentQueueState.TRACKS_NOT_RIGHTS -> QubMessage(
                messageType = QubMessageType.SNACKBAR,
                messageStatus = Status.ERROR,
                messageRes = R.string.impossible_add_content_to_queue
            )
            AddContentQueueState.NOT_ADDED -> QubMessage(
                messageType = QubMessageType.SNACKBAR,
                messageStatus = Status.ERROR,
                messageRes = R.string.generic_server_error
            )
            // The dialog's positive button runs forceAddInQueueClick, which is an empty action
            // when the caller passes none.
            AddContentQueueState.ALREADY_EXISTS -> QubDialogMessage(
                titleRes = R.string.track_already_exists_dialog_title,
                positiveButtonTextRes = R.string.track_already_exists_dialog_positive_button_text,
                negativeButtonTextRes = R.string.track_already_exists_dialog_negative_button_text,
                imageRes = R.drawable.ic_mic,
                positiveButtonClick = forceAddInQueueClick
            )
        })
    }
}
