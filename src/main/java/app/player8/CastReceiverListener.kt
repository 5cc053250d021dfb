/*
 * Supplies the media item and position a cast hand-off sends, and pauses local playback.
 */
package app.player8

import app.cast.media.MediaItem

interface CastReceiverListener {
    val mediaInfo: MediaItem?
    val currentPosition: Long
    fun pausePlayback()
}
