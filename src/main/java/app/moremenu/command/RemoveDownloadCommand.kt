/*
 * Asks the user to confirm, then removes a download in the configuration's scope. It then posts a
 * success snackbar whose text comes from the content item's deleteFromDownloadsMessage.
 */
package app.moremenu.command

import com.netcosports.andjdm.R
import com.sydarix.qub.common.CommonResult
import app.carousel.items.ContentInfoDetails
import app.message.MessageBus
import app.multicontent.toContentItem
import app.network.api.ContentActionApi
import app.popup.DialogActions
import app.popup.MessageDialogFragment
import markers.ContentScreenMarker
import kotlinx.coroutines.launch

/**
 * CommandFactoryImpl depends on this interface, and RemoveDownloadCommand2 below implements it.
 */
interface RemoveDownloadCommand : Command

@ContentScreenMarker
class RemoveDownloadCommand2(
    private val removeDownloadUseCase: ContentActionApi,
    private val messagingService: MessageBus
) : RemoveDownloadCommand {

    override fun execute(commandConfiguration: CommandConfiguration) {
        showDeleteDialog(commandConfiguration)
    }

    private fun showDeleteDialog(commandConfiguration: CommandConfiguration) {
        // The context is bound only to require it to be non-null. If it or the fragment manager is
        // missing, no dialog is shown and nothing is removed.
        val context = commandConfiguration.context ?: return
        val fragmentManager = commandConfiguration.fragmentManager ?: return

        with(
            MessageDialogFragment.create(
                messageRes = R.string.delete_from_downloads_dialog_message,
                positiveButtonTextRes = R.string.delete,
                negativeButtonTextRes = android.R.string.cancel,
                showCloseButton = false
            )
        ) {
            // Unlike the cancel-download dialog, this one leaves cancelability to create and
            // passes showCloseButton false.
            setListener(object : DialogActions {
                override fun onPositiveClick() {
                    removeDownload(commandConfiguration)
                }

                // This just delegates to the interface default, so behaviour matches not
                // overriding it.
                override fun onNegativeClick() {
                    super<DialogActions>.onNegativeClick()
                }
            })
            show(fragmentManager, "ComposeDialogFragment")
        }
    }

    private fun removeDownload(commandConfiguration: CommandConfiguration) {
        commandConfiguration.coroutineScope.launch {
            removeDownloadUseCase.processContent(commandConfiguration.contentDto)
            val updatedContent = commandConfiguration.contentDto.toContentItem() as? ContentInfoDetails
            // The resource is 0 when the converted item is not ContentInfoDetails.
            val messageResId = updatedContent?.deleteFromDownloadsMessage?:0
            // The result is always a success because processContent's outcome is not inspected.
            val result = CommonResult.success(true)
            showResult(messagingService, messageResId, result)
        }
    }

}
