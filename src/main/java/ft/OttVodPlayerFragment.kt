/*
 * Reuses the Brightcove on-demand player unchanged for the TV screens; newInstance builds one
 * without arguments.
 */
package ft

import videoplayer.brightcove.BrightcoveVideoPlayerFragment

/**
 * On-demand player of the TV (OTT) screens: the Brightcove player, shown full screen by its host.
 */
class OttVodPlayerFragment : BrightcoveVideoPlayerFragment() {

    companion object {
        fun newInstance(): OttVodPlayerFragment = OttVodPlayerFragment()
    }
}
