package app.player8

import androidx.fragment.app.o_2
import com.sydarix.videoplayer.VideoPlayerType

/**
 * Builds the player fragment for the given VideoPlayerType.
 */
interface PlayerFragmentFactory {
    fun createFragment(videoPlayerType: VideoPlayerType): o_2
}
