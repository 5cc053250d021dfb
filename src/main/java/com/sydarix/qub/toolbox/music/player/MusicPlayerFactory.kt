package com.sydarix.qub.toolbox.music.player

import c5.x_2

import com.sydarix.qub.common.media.player.ShufflePlayStatus
import com.sydarix.qub.toolbox.FullScreenPlayerFragmentDirections

import h1.p_2

@p_2
class MusicPlayerFactory {

    companion object {

        fun createDefault(): x_2 {
            return FullScreenPlayerFragmentDirections.actionFullScreenPlayerFragmentSelfSwap()
        }

        fun createForTrack(
            trackUUID: String?,
            shouldAutoPlay: Boolean = true,
            inDownloadOnlyMode: Boolean = false,
            shufflePlayStatus: ShufflePlayStatus = ShufflePlayStatus.NONE,
            liveMode: Boolean = false
        ): x_2 {
            // Arguments are passed by position, so their order must match the action.
            // shouldAutoPlay, inDownloadOnlyMode and liveMode are all Boolean, so a swap would
            // still compile.
            return FullScreenPlayerFragmentDirections.actionFullScreenPlayerFragmentSelf(
                trackUUID,
                shouldAutoPlay,
                inDownloadOnlyMode,
                shufflePlayStatus,
                liveMode
            )
        }
    }
}
