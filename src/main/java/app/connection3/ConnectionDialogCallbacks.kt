/*
 * Lets a connection screen block cancelling of, or close, its hosting dialog.
 */
package app.connection3

interface ConnectionDialogCallbacks {
    fun disableCancel()
    fun dismissDialog()
}
