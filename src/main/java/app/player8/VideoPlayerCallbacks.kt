/*
 * Events a video player reports to its host, covering playback state, ads, ad errors, fullscreen
 * and release. It also exposes the player parameters as LiveData.
 */
package app.player8

import androidx.lifecycle.LiveData
import app.player.errors2.PlayerException

interface VideoPlayerCallbacks {
    fun onPlayerReady()
    fun onVideoEnded()
    fun onAdStarted()
    fun onAdCompleted()
    fun onAdEvent(playerException: PlayerException)
    fun setFullscreen(isFullscreen: Boolean)
    fun onPlaybackPaused()
    fun onPlaybackResumed()
    fun onBufferingStarted()
    fun onPlayerReleased()
    fun onAdClicked()
    val playerParamsLiveData: LiveData<VideoPlayerParams>
}
