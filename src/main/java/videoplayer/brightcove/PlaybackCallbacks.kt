/*
 * BrightcoveVideoPlayer reports through this interface, and BrightcoveVideoPlayerFragment calls
 * onVideoRequested whenever new player params arrive.
 */
package videoplayer.brightcove

/**
 * Implemented by the screen that hosts the Brightcove player, to follow its playback: the
 * position to save, seeks, and the start of the track.
 */
interface PlaybackCallbacks {
    /** A video was asked for; [playOnStart] tells whether it starts by itself. */
    fun onVideoRequested(run: Boolean, playOnStart: Boolean)

    /** The position (ms) to save for resuming. */
    fun onProgress(currentPosition: Long?)

    /** A seek from [oldSeekPosition] to [newSeekPosition] (ms). */
    fun onSeek(newSeekPosition: Long?, oldSeekPosition: Long?)

    /** The video is loaded in the player. */
    fun onTrackLoaded()

    /** Playback of the loaded video has started. */
    fun onSampleStarted()

    /**
     * Gets each error event of the view, with a generic exception when the event carries no
     * Exception.
     */
    fun onError(exception: Exception)
}
