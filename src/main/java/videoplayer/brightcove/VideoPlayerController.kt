/*
 * Implemented by BrightcoveVideoPlayer, which the fragment obtains by injection. Calls that act on
 * the view do nothing while no view is attached.
 */
package videoplayer.brightcove

/**
 * Controls the Brightcove player; positions and durations are in milliseconds, null when nothing
 * is loaded.
 */
interface VideoPlayerController {
    fun setStateResolver(resolver: ItemStateResolver)
    fun isCurrentMediaLoaded(): Boolean
    fun getCurrentPosition(): Long?
    fun getDuration(): Long?
    fun isPlaying(): Boolean
    fun play()
    fun pause()
    fun seekTo(position: Long)
    fun restart()
    fun stop()
    fun release()
    fun onPlaybackStarted()
    fun savePlaybackPosition(position: Long?)
    fun trackSeek(currentPosition: Long?, oldPosition: Long)
}
