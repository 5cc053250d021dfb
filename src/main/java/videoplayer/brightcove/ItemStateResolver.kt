/*
 * Receives the player's events together with the reference id of the loaded video, which
 * BrightcoveVideoPlayer passes as null before any load.
 */
package videoplayer.brightcove

import com.sydarix.videoplayer.brightcove.BrightcoveEventType

/**
 * Turns the Brightcove player's events into the state of the current item; set on the
 * [VideoPlayerController] with setStateResolver.
 */
interface ItemStateResolver {
    fun onEvent(eventType: BrightcoveEventType?, targetMediaId: String?)

    /** Reports the current state again (the player was reconfigured or not loaded). */
    fun notifyState()
}
