/*
 * Builds the navigation directions for the full-screen player. The companion's factory fills in
 * defaults and returns an action object whose action id and argument bundle the navigation library
 * reads when it navigates. A second factory returns a bare pop action with no arguments. The
 * bundle is rebuilt from the data class fields, which are the only state.
 */
package com.sydarix.qub.toolbox

import android.os.Bundle
import android.os.Parcelable
import com.netcosports.andjdm.R
import com.sydarix.qub.common.media.player.ShufflePlayStatus
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import markers.ContentScreenMarker
import java.io.Serializable

@ContentScreenMarker
class FullScreenPlayerFragmentDirections private constructor() {
    data class ActionToFullScreenPlayerFragment(
        val trackUUID: String?,
        val shouldAutoPlay: Boolean,
        val inDownloadOnlyMode: Boolean,
        val shufflePlayStatus: ShufflePlayStatus,
        val liveMode: Boolean,
    ) : NavDirections {
        override val actionId: Int = R.id.actionToFullScreenPlayerFragment

        /**
         * Each read builds a new Bundle. The key strings must match the argument names the
         * destination reads, and a null trackUUID is stored as null.
         */
        override val arguments: Bundle get() {
            val result = Bundle()
            result.putString("trackUUID", trackUUID)
            result.putBoolean("shouldAutoPlay", shouldAutoPlay)
            result.putBoolean("inDownloadOnlyMode", inDownloadOnlyMode)
            // The shuffle status is stored as Parcelable or Serializable, whichever its type supports.
            if (Parcelable::class.java.isAssignableFrom(ShufflePlayStatus::class.java)) {
                result.putParcelable("shufflePlayStatus", shufflePlayStatus as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(ShufflePlayStatus::class.java)) {
                result.putSerializable("shufflePlayStatus", shufflePlayStatus as Serializable)
            }
            result.putBoolean("liveMode", liveMode)
            return result
        }
    }

    companion object {
        /**
         * Carries no arguments, so only its action id matters.
         */
        fun popFullScreenPlayer(): NavDirections = ActionOnlyNavDirections(R.id.actionNavigationFullscreenPlayerFragmentPop)

        /**
         * Only trackUUID is required. A call with just an id gives auto-play on, download-only
         * off, shuffle NONE and live off.
         */
        fun actionToFullScreenPlayer(
            trackUUID: String?,
            shouldAutoPlay: Boolean = true,
            inDownloadOnlyMode: Boolean = false,
            shufflePlayStatus: ShufflePlayStatus = ShufflePlayStatus.NONE,
            liveMode: Boolean = false,
        ): NavDirections = ActionToFullScreenPlayerFragment(
            trackUUID = trackUUID,
            shouldAutoPlay = shouldAutoPlay,
            inDownloadOnlyMode = inDownloadOnlyMode,
            shufflePlayStatus = shufflePlayStatus,
            liveMode = liveMode,
        )
    }
}
