/*
 * Maps device angles in degrees to a coarse orientation type, reads or sets an activity's
 * requested orientation, and builds a ppid-tagged ad URL. getOrientationType checks the portrait
 * ranges before the landscape ones, and an angle in a gap between ranges gives UNKNOWN. The
 * landscape setter and isLandscapeLocked share one constant, so the lock check is true only when
 * that value was requested.
 */
package app.player8

import android.app.Activity
import android.content.pm.ActivityInfo.SCREEN_ORIENTATION_FULL_USER
import android.content.pm.ActivityInfo.SCREEN_ORIENTATION_USER_LANDSCAPE
import android.provider.Settings
import android.provider.Settings.System.ACCELEROMETER_ROTATION
import com.sydarix.videoplayer.utils.OrientationType

object OrientationHelper {
    private val portraitLowRange = 0..30
    private val portraitHighRange = 330..360
    private val reversePortraitRange = 150..210
    private val landscapeRange = 60..120
    private val reverseLandscapeRange = 240..300

    fun buildVideoAdUrl(videoAdBaseUrl: String?, anonymousId: String?): String {
        // A null base gives an empty string; otherwise base "u?a=1" with id "x" gives
        // "u?a=1&ppid=x".
        return "${videoAdBaseUrl}&ppid=$anonymousId".takeIf { videoAdBaseUrl != null } ?: ""
    }

    fun setFullSensorOrientation(
        activity: Activity?,
    ) {
        activity?.requestedOrientation = SCREEN_ORIENTATION_FULL_USER
    }

    fun setSensorLandscapeOrientation(
        activity: Activity?,
    ) {
        activity?.requestedOrientation = SCREEN_ORIENTATION_USER_LANDSCAPE
    }

    fun getOrientationType(
        orientation: Int,
    ): OrientationType = when {
        // For example, 90 or 270 give LANDSCAPE, 180 gives PORTRAIT, and 45 gives UNKNOWN.
        isPortrait(orientation) -> OrientationType.PORTRAIT
        isLandscape(orientation) -> OrientationType.LANDSCAPE
        else -> OrientationType.UNKNOWN
    }

    /**
     * A missing setting reads as 0, so only a stored 1 counts as enabled.
     */
    fun isAutoRotateEnabled(
        activity: Activity?,
    ): Boolean = Settings.System.getInt(activity?.contentResolver, ACCELEROMETER_ROTATION, 0) == 1

    fun isLandscape(
        orientation: Int,
    ) = orientation in landscapeRange.first..landscapeRange.last ||
            orientation in reverseLandscapeRange.first..reverseLandscapeRange.last

    fun isLandscapeLocked(
        activity: Activity?,
    ): Boolean = activity?.requestedOrientation == SCREEN_ORIENTATION_USER_LANDSCAPE

    /**
     * Bounds are inclusive, so 30 is portrait but 31 is not.
     */
    fun isPortrait(
        orientation: Int,
    ) = orientation in portraitLowRange.first..portraitLowRange.last ||
            orientation in portraitHighRange.first..portraitHighRange.last ||
            orientation in reversePortraitRange.first..reversePortraitRange.last

    fun applyDefaultOrientation(
        activity: Activity?,
        defaultScreenOrientation: Int?,
    ) {
        // Only a null default falls back to full sensor; a given value is applied as is.
        defaultScreenOrientation?.let {
            activity?.requestedOrientation = it
        } ?: setFullSensorOrientation(activity)
    }
}
