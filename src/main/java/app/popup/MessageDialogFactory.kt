/*
 * Turns a dialog message into a MessageDialogFragment, copying its resource ids and routing button
 * clicks back to the message's own callbacks.
 */
package app.popup

import app.message.QubDialogMessage as DialogMessage

class MessageDialogFactory: PermissionMessageMapper {
    override fun mapMessage(message: DialogMessage): MessageDialogFragment {
        return MessageDialogFragment.create(
            titleRes = message.titleRes,
            messageRes = message.messageRes,
            positiveButtonTextRes = message.positiveButtonTextRes,
            negativeButtonTextRes = message.negativeButtonTextRes,
            imageRes = message.imageRes
        ).apply {
            // Each button click runs the matching callback carried by the message.
            listener = object : DialogActions {
                override fun onPositiveClick() {
                    message.positiveButtonClick()
                }

                override fun onNegativeClick() {
                    message.negativeButtonClick()
                }
            }
        }
    }
}
