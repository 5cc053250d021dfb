/*
 * Maps each CommandType to one command instance injected through the constructor. Every call to
 * getCommand with the same type returns that same object, so commands must not keep per-call state
 * in fields.
 */
package app.moremenu.command

import markers.ContentScreenMarker
import com.sydarix.qub.toolbox.moreMenu.command.CommandType

@ContentScreenMarker
class CommandFactoryImpl(
    private val addFirstInQueueCommand: AddTracksInQueueCommand,
    private val addLastInQueueCommand: AddLastInQueueCommand,
    private val addToLibraryCommand: AddToLibraryCommand,
    private val addSourceToLibraryCommand: AddSourceToLibraryCommand,
    private val cancelDownloadCommand: CancelCommand,
    private val downloadCommand: DownloadCommand,
    private val renewDownloadCommand: RenewDownloadCommand,
    private val removeDownloadCommand: RemoveDownloadCommand,
    private val removeFromLibraryCommand: RemoveFromLibraryCommand,
    private val removeSourceFromLibraryCommand: RemoveSourceFromLibraryCommand,
    private val shareCommand: ShareCommand,
) : CommandFactory {
    override fun getCommand(commandType: CommandType): Command {
        // The when has no else branch, so it compiles only while every CommandType is listed. A
        // new type needs both a new constructor parameter and a new branch here.
        return when (commandType) {
            // ADD_FIRST_IN_QUEUE is served by the field typed AddTracksInQueueCommand.
            CommandType.ADD_FIRST_IN_QUEUE -> addFirstInQueueCommand
            CommandType.ADD_LAST_IN_QUEUE -> addLastInQueueCommand
            CommandType.ADD_TO_LIBRARY -> addToLibraryCommand
            CommandType.ADD_SOURCE_TO_LIBRARY -> addSourceToLibraryCommand
            // This field is typed as the CancelCommand interface, so a class such as
            // CancelDownloadCommand can be injected for it.
            CommandType.CANCEL_DOWNLOAD -> cancelDownloadCommand
            CommandType.DOWNLOAD -> downloadCommand
            CommandType.RENEW_DOWNLOAD -> renewDownloadCommand
            CommandType.REMOVE_DOWNLOAD -> removeDownloadCommand
            CommandType.REMOVE_FROM_LIBRARY -> removeFromLibraryCommand
            CommandType.REMOVE_SOURCE_FROM_LIBRARY -> removeSourceFromLibraryCommand
            CommandType.SHARE -> shareCommand
        }
    }
}
