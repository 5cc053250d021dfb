/*
 * Builds the optional entries of the content more-menu. Each builder checks its flags and returns
 * either null, meaning the entry is left out, or a MoreMenuItem pairing an icon, a title string
 * and the command the factory returns for one CommandType. The library builders switch between add
 * and remove depending on current membership.
 */
package app.moremenu

import app.moremenu.command.CommandFactory
import com.netcosports.andjdm.R
import com.sydarix.qub.common.download.dto.DownloadState
import com.sydarix.qub.toolbox.moreMenu.MoreMenuItem
import com.sydarix.qub.toolbox.moreMenu.command.CommandType

fun createDownloadItem(
    isDownloadEnabled: Boolean,
    hasDownloadRights: Boolean,
    downloadState: DownloadState,
    hasContentToDownload: Boolean,
    moreMenuCommandFactory: CommandFactory
): MoreMenuItem? {
    // Rights, the enabled setting and content to download must all hold; any false one hides the
    // entry whatever downloadState is.
    return if (!hasDownloadRights || !isDownloadEnabled || !hasContentToDownload) {
        null
    } else
        when (downloadState) {
            DownloadState.DOWNLOADED -> {
                MoreMenuItem(
                    R.drawable.ic_delete,
                    R.string.remove_from_download,
                    moreMenuCommandFactory.getCommand(CommandType.REMOVE_DOWNLOAD)
                )
            }
            // A failed download is offered again like a fresh one, so ERROR and NONE share the
            // download command.
            DownloadState.ERROR,
            DownloadState.NONE -> {
                MoreMenuItem(
                    R.drawable.ic_downloaded_circle_outline,
                    R.string.download,
                    moreMenuCommandFactory.getCommand(CommandType.DOWNLOAD)
                )
            }
            // While queued or in progress the entry cancels the download; any other state yields
            // no entry.
            DownloadState.PENDING,
            DownloadState.DOWNLOADING -> {
                MoreMenuItem(
                    R.drawable.ic_cancel,
                    R.string.cancel_download,
                    moreMenuCommandFactory.getCommand(CommandType.CANCEL_DOWNLOAD)
                )
            }
            else -> null
        }
}

fun createAddNextItem(
    isQueueEmpty: Boolean,
    isStreamable: Boolean,
    moreMenuCommandFactory: CommandFactory
): MoreMenuItem? {
    // Shown only when something is already queued and the content can be streamed; for example
    // isQueueEmpty true with isStreamable true gives null.
    return if (!isQueueEmpty && isStreamable) {
        MoreMenuItem(
            R.drawable.ic_next_audio,
            R.string.add_next_listen,
            moreMenuCommandFactory.getCommand(CommandType.ADD_FIRST_IN_QUEUE)
        )
    } else
        null
}

fun createAddToQueueItem(
    isQueueEmpty: Boolean,
    isStreamable: Boolean,
    moreMenuCommandFactory: CommandFactory
): MoreMenuItem? {
    // Same condition as createAddNextItem; only the command differs, ADD_LAST_IN_QUEUE instead of
    // ADD_FIRST_IN_QUEUE.
    return if (!isQueueEmpty && isStreamable) {
        MoreMenuItem(
            R.drawable.ic_last,
            R.string.add_to_queue,
            moreMenuCommandFactory.getCommand(CommandType.ADD_LAST_IN_QUEUE)
        )
    } else
        null
}

fun createSourceLibraryItem(
    isLibraryEnabled: Boolean,
    isSourceInLibrary: Boolean,
    moreMenuCommandFactory: CommandFactory
): MoreMenuItem? {
    // A disabled library hides the entry; otherwise isSourceInLibrary picks removal or addition of
    // the source.
    return if (!isLibraryEnabled) {
        null
    } else if (isSourceInLibrary) {
        MoreMenuItem(
            R.drawable.ic_source,
            R.string.remove_source_from_library,
            moreMenuCommandFactory.getCommand(CommandType.REMOVE_SOURCE_FROM_LIBRARY)
        )
    } else {
        MoreMenuItem(
            R.drawable.ic_plus_circle_outline,
            R.string.add_source_to_library,
            moreMenuCommandFactory.getCommand(CommandType.ADD_SOURCE_TO_LIBRARY)
        )
    }
}

fun createLibraryItem(
    isLibraryEnabled: Boolean,
    isInLibrary: Boolean,
    moreMenuCommandFactory: CommandFactory
): MoreMenuItem? {
    // Same toggle as createSourceLibraryItem, applied to the content itself.
    return if (!isLibraryEnabled) {
        null
    } else if (isInLibrary) {
        MoreMenuItem(
            R.drawable.ic_checkbox_marked_circle,
            R.string.remove_from_library,
            moreMenuCommandFactory.getCommand(CommandType.REMOVE_FROM_LIBRARY)
        )
    } else {
        MoreMenuItem(
            R.drawable.ic_plus_circle_outline,
            R.string.add_to_library,
            moreMenuCommandFactory.getCommand(CommandType.ADD_TO_LIBRARY)
        )
    }
}

fun createShareItem(
    isSharable: Boolean,
    isFromPersonalPlaylist: Boolean,
    moreMenuCommandFactory: CommandFactory
): MoreMenuItem? {
    // Hidden for non-sharable content and for content opened from a personal playlist, even when
    // that content is sharable.
    return if (!isSharable || isFromPersonalPlaylist) {
        null
    } else {
        MoreMenuItem(
            R.drawable.ic_share,
            R.string.share,
            moreMenuCommandFactory.getCommand(CommandType.SHARE)
        )
    }
}
