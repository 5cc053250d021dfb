package app.popup

import app.message.Message

interface MessageDialogFactory {
    /**
     * The result is nullable, so callers must handle messages that produce no dialog.
     */
    fun create(message: Message): MessageDialog?
}
