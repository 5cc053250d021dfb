/*
 * Rebuilds the fullscreen player's navigation arguments from a Bundle. fromBundle reads each key
 * in turn and falls back to the same defaults as the constructor. The only required key is
 * trackUUID. shufflePlayStatus is read as an untyped value and cast, and a present but null value
 * is rejected.
 */
package app.player3

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.sydarix.qub.common.media.player.ShufflePlayStatus
import java.io.Serializable
import markers.ContentScreenMarker

@ContentScreenMarker
data class FullscreenPlayerFragmentArgs(
    val trackUUID: String?,
    val shouldAutoPlay: Boolean = true,
    val inDownloadOnlyMode: Boolean = false,
    val shufflePlayStatus: ShufflePlayStatus = ShufflePlayStatus.NONE,
    val liveMode: Boolean = false
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): FullscreenPlayerFragmentArgs {
            val bundle2 = bundle
            // The Bundle's class loader is set so that a stored shuffle status can be rebuilt with
            // this class's loader.
            bundle2.setClassLoader(FullscreenPlayerFragmentArgs::class.java.classLoader)
            val trackUUID: String?
            if (bundle2.containsKey("trackUUID")) {
                trackUUID = bundle.getString("trackUUID")
            } else {
                throw IllegalArgumentException("Required argument \"trackUUID\" is missing and does not have an android:defaultValue")
            }
            val shouldAutoPlay: Boolean
            if (bundle2.containsKey("shouldAutoPlay")) {
                shouldAutoPlay = bundle.getBoolean("shouldAutoPlay")
            } else {
                shouldAutoPlay = true
            }
            val inDownloadOnlyMode: Boolean
            if (bundle2.containsKey("inDownloadOnlyMode")) {
                inDownloadOnlyMode = bundle.getBoolean("inDownloadOnlyMode")
            } else {
                inDownloadOnlyMode = false
            }
            val shufflePlayStatus: ShufflePlayStatus?
            if (bundle2.containsKey("shufflePlayStatus")) {
                // This type check guards the unchecked cast. If it fails, an
                // UnsupportedOperationException is thrown instead of the cast.
                if (Parcelable::class.java.isAssignableFrom(ShufflePlayStatus::class.java) || Serializable::class.java.isAssignableFrom(ShufflePlayStatus::class.java)) {
                    val `get` = bundle.get("shufflePlayStatus")
                    shufflePlayStatus = `get` as ShufflePlayStatus?
                } else {
                    throw UnsupportedOperationException(ShufflePlayStatus::class.java.getName() + " must implement Parcelable or Serializable or must be an Enum.")
                }
                // An absent key yields NONE, but a key explicitly set to null throws.
                if (shufflePlayStatus == null) {
                    throw IllegalArgumentException("Argument \"shufflePlayStatus\" is marked as non-null but was passed a null value.")
                }
            } else {
                shufflePlayStatus = ShufflePlayStatus.NONE
            }
            val liveMode: Boolean
            if (bundle2.containsKey("liveMode")) {
                liveMode = bundle.getBoolean("liveMode")
            } else {
                liveMode = false
            }
            // For example, a Bundle holding only trackUUID "abc" gives ("abc", true, false, NONE,
            // false).
            return FullscreenPlayerFragmentArgs(trackUUID, shouldAutoPlay, inDownloadOnlyMode, shufflePlayStatus, liveMode)
        }
    }
}
