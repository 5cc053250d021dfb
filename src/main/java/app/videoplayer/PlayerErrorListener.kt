/*
 * Callbacks fired by the OK and retry buttons of the player error view.
 */
package app.videoplayer

interface PlayerErrorListener {
	fun onRetryClicked()
	fun onOkClicked()
}
