/*
 * Callbacks for each button of the exclusive-content popup.
 */
package app.popup

interface ExclusiveContentListener {
    fun onUnlock()
    fun onBack()
    fun onClose()
    fun onHelp()
    fun onUserStatus()
}
