/*
 * Picks and shows the dialog for a message according to its subtype. Exclusive-content messages
 * get a dialog built by the exclusive content service, which also receives the caller's listener
 * and the flag for going back when permission is denied. Plain dialog messages are turned into a
 * dialog by the permission message mapper. Either builder may return null, and then nothing is
 * shown.
 */
package app.dialog

import android.content.Context
import androidx.fragment.app.FragmentManager
import app.popup.ExclusiveContentService
import app.popup.PermissionMessageMapper
import app.message.QubDialogMessage
import app.message.QubExclusiveDialogMessage
import app.message.QubMessage
import org.koin.core.component.KoinComponent

class ContentDialogRouter(
    private val exclusiveContentDialogService: ExclusiveContentService,
    private val messageDialogHelper: PermissionMessageMapper
) : KoinComponent {

    private fun showPermissionDialog(
        context: Context,
        fragmentManager: FragmentManager,
        contentDialogListener: ContentDialogListener,
        message: QubExclusiveDialogMessage
    ) {
        // Shown under the tag PermissionDialogFragment; if createDialog returns null, show is
        // skipped.
        exclusiveContentDialogService.createDialog(
            context = context,
            contentDto = message.contentDto,
            shouldBackWhenPermissionDenied = message.shouldBackWhenPermissionDenied,
            exclusiveContentDialogListener = contentDialogListener
        )?.show(fragmentManager, "PermissionDialogFragment")
    }

    private fun showComposeDialog(
        fragmentManager: FragmentManager, message: QubDialogMessage
    ) {
        // This path gets no listener, so results from the mapped dialog never reach
        // contentDialogListener.
        val dialog = messageDialogHelper.mapMessage(message)
        dialog?.show(fragmentManager, "ComposeDialogFragment")
    }

    fun showMessage(
        context: Context,
        fragmentManager: FragmentManager,
        contentDialogListener: ContentDialogListener,
        message: QubMessage
    ) {
        // The context and listener are used only by the exclusive-content branch.
        when (message) {
            is QubExclusiveDialogMessage -> showPermissionDialog(
                context, fragmentManager, contentDialogListener, message
            )

            is QubDialogMessage -> showComposeDialog(fragmentManager, message)
        }
    }
}
