/*
 * Implements the JW Player fullscreen handler with every callback empty, so fullscreen requests,
 * rotation flags and layout updates do nothing. VideoPlayerFragment installs it before setting up
 * the player.
 */
package app.player5

import android.view.ViewGroup
import com.jwplayer.pub.api.fullscreen.FullscreenHandler

class NoOpFullscreenHandler : FullscreenHandler {
    override fun onAllowFullscreenPortraitChanged(allowFullscreenPortrait: Boolean) {
    }

    override fun onAllowRotationChanged(allowRotation: Boolean) {
    }

    override fun onFullscreenExitRequested() {
    }

    override fun onFullscreenRequested() {
    }

    override fun setUseFullscreenLayoutFlags(useFullscreenLayout: Boolean) {
    }

    override fun updateLayoutParams(params: ViewGroup.LayoutParams?) {
    }
}
