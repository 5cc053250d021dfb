/*
 * Callbacks for gaining audio focus and for losing it in any way.
 */
package app.audiofocus

interface AudioFocusChangeListener {

    fun onFocusGained()

    fun onFocusLost()

}
