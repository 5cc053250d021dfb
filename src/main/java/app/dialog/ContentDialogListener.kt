/*
 * Callbacks from a content dialog: the pressed button's title, which may be null, or a dismissal.
 */
package app.dialog

interface ContentDialogListener {
    fun onResult(buttonPressedTitle: String?)
    fun onDismiss()
}
