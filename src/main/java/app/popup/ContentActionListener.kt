/*
 * Callbacks a dialog uses to report unlock, status and help taps.
 */
package app.popup

interface ContentActionListener {
    fun onUnlockClicked()

    fun onStatusClicked()

    fun onHelpClicked()
}
