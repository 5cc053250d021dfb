/*
 * Builds the player Fragment for a given VideoPlayerType.
 */
package app.player8

import androidx.fragment.app.Fragment
import com.sydarix.videoplayer.VideoPlayerType

interface PlayerFragmentFactory {
    fun createFragment(videoPlayerType: VideoPlayerType): Fragment
}
