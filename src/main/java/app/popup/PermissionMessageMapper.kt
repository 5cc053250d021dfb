/*
 * Declares the mapping from a bus dialog message to its popup fragment.
 */
package app.popup

import app.message.QubDialogMessage

/**
 * Turns a dialog message from the message bus into the popup that shows it; null shows nothing.
 */
interface PermissionMessageMapper {
    fun mapMessage(message: QubDialogMessage): MessageDialogFragment?
}
