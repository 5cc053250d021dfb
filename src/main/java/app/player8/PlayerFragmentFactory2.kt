/*
 * Turns each of the four video player types into a fresh player fragment through that fragment's
 * own factory method. Live and VOD map to one pair of fragments, and the OTT live and OTT VOD
 * types map to another pair.
 */
package app.player8

import androidx.fragment.app.Fragment
import com.sydarix.videoplayer.VideoPlayerType
import videoplayer.brightcove.BrightcoveVideoPlayerFragment
import ft.OttVodPlayerFragment
import app.player4.JwVideoPlayerFragment
import app.player5.VideoPlayerFragment

class PlayerFragmentFactory2 : PlayerFragmentFactory {

    override fun createFragment(videoPlayerType: VideoPlayerType): Fragment {
        return when (videoPlayerType) {
            VideoPlayerType.LIVE -> JwVideoPlayerFragment.newInstance()
            VideoPlayerType.VOD -> BrightcoveVideoPlayerFragment.newInstance()
            VideoPlayerType.OTT_LIVE -> VideoPlayerFragment.create()
            VideoPlayerType.OTT_VOD -> OttVodPlayerFragment.newInstance()
        }
    }

}
