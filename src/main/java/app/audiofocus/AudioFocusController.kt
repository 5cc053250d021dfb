/*
 * Contract for requesting and abandoning audio focus and registering one change listener.
 */
package app.audiofocus

interface AudioFocusController {

    fun requestFocus()

    fun setListener(focusChangeListener: AudioFocusChangeListener)

    fun abandonFocus()
}
