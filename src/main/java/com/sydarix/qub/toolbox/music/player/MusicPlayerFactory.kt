/*
 * Builds navigation directions to the full-screen player, either with no track or for a given
 * track id plus playback options, all through the same generated action.
 */
package com.sydarix.qub.toolbox.music.player

import androidx.navigation.NavDirections

import com.sydarix.qub.common.media.player.ShufflePlayStatus
import com.sydarix.qub.toolbox.FullScreenPlayerFragmentDirections

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 0)
class MusicPlayerFactory {

    companion object {

        fun createDefault(): NavDirections {
            // Passes only a null track id, so the other action arguments are not set here.
            return FullScreenPlayerFragmentDirections.actionToFullScreenPlayer(null)
        }

        /**
         * With only a track id given, the result auto-plays, is not download-only, has no shuffle
         * and is not live.
         */
        fun createForTrack(
            trackUUID: String?,
            shouldAutoPlay: Boolean = true,
            inDownloadOnlyMode: Boolean = false,
            shufflePlayStatus: ShufflePlayStatus = ShufflePlayStatus.NONE,
            liveMode: Boolean = false
        ): NavDirections {
            // Arguments are passed by position, so their order must match the action's parameter
            // order.
            return FullScreenPlayerFragmentDirections.actionToFullScreenPlayer(
                trackUUID,
                shouldAutoPlay,
                inDownloadOnlyMode,
                shufflePlayStatus,
                liveMode
            )
        }
    }
}
