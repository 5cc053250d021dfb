/*
 * Cancels a download only after the user confirms a dialog. Once confirmed, it calls two content
 * use cases in the configuration's coroutine scope and then posts a success snackbar through
 * showResult.
 */
package app.moremenu.command

import markers.ContentScreenMarker
import app.carousel.items.ContentInfoDetails
import app.message.MessageBus
import app.multicontent.toContentItem
import app.network.api.ContentActionApi
import app.popup.DialogActions
import app.popup.MessageDialogFragment
import com.netcosports.andjdm.R
import com.sydarix.qub.common.CommonResult
import content.ContentOperations
import kotlinx.coroutines.launch

@ContentScreenMarker
class CancelDownloadCommand(
    private val downloadContentUseCase: ContentOperations,
    private val removeDownloadUseCase: ContentActionApi,
    private val messagingService: MessageBus
) : CancelCommand {

    override fun execute(commandConfiguration: CommandConfiguration) {
        showRemoveDownloadDialog(commandConfiguration)
    }

    private fun cancelDownload(
        commandConfiguration: CommandConfiguration
    ) {
        // The work runs in the caller's scope, so it stops if that scope is cancelled before it
        // finishes.
        commandConfiguration.coroutineScope.launch {
            // fetchContent runs before processContent on the same contentDto, and neither return
            // value is checked.
            downloadContentUseCase.fetchContent(commandConfiguration.contentDto)
            removeDownloadUseCase.processContent(commandConfiguration.contentDto)
            val content = commandConfiguration.contentDto.toContentItem()
            val removedFromLibraryMessage =
                (content as? ContentInfoDetails)?.deleteFromDownloadsMessage ?: 0
            // The result is always a success, so showResult always takes its success branch here.
            val successResultMessage = CommonResult.success(true)
            showResult(
                messagingService = messagingService,
                successMessageRes = removedFromLibraryMessage,
                result = successResultMessage,
                sourceClass = null
            )
        }
    }

    private fun showRemoveDownloadDialog(commandConfiguration: CommandConfiguration) {
        // With no context or no fragment manager, the method returns without showing a dialog or
        // cancelling anything. The context is checked but not used otherwise.
        if (commandConfiguration.context == null || commandConfiguration.fragmentManager == null) return
        val dialog = MessageDialogFragment.create(
            messageRes = R.string.remove_download_dialog_message,
            positiveButtonTextRes = R.string.delete,
            negativeButtonTextRes = android.R.string.cancel,
            isCancelable = false
        )

        // Only the positive click is overridden, so dismissing with the negative button keeps
        // DialogActions' default behaviour and cancels nothing.
        dialog.setListener(object : DialogActions {
            override fun onPositiveClick() {
                cancelDownload(commandConfiguration)
            }
        })
        dialog.show(commandConfiguration.fragmentManager, "ComposeDialogFragment")
    }
}
