/*
 * Turns a StepData into an action chosen by its StepType: opening an external link, the app's
 * notification settings screen, starting playback, or NavController navigation; other types do
 * nothing. Playback shows a video ad first when the step asks for one, then reports analytics and
 * starts the track through the shared player view model.
 */
package app.navigation

import ads.video.VideoAdLauncher
import ads.video.VideoAdParameters
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings.ACTION_APP_NOTIFICATION_SETTINGS
import android.provider.Settings.EXTRA_APP_PACKAGE
import androidx.fragment.app.FragmentActivity
import app.player7.PlayerSharedViewModel
import androidx.navigation.NavController
import com.sydarix.qub.common.analytics.AnalyticsConstants.TrackingSourceType
import com.sydarix.qub.common.media.dto.AnalyticsDto
import com.sydarix.qub.common.media.dto.MediaItem
import com.sydarix.qub.common.media.dto.library.ContentDto
import com.sydarix.qub.toolbox.BaseMainActivity
import com.sydarix.qub.toolbox.multicontent.navigation.StepType
import com.sydarix.qub.toolbox.openUrl

fun navigate(
    stepData: StepData,
    activity: FragmentActivity?,
    playerSharedViewModel: PlayerSharedViewModel?,
    navController: NavController,
    dto: ContentDto? = null
) {
    when (stepData.getType()) {
        StepType.EXTERNAL -> {
            // A deep link is tried on a BaseMainActivity; when the left side is null, such as a
            // null activity or one of another type, the URL goes to the private openUrl instead.
            when (val arguments = stepData.getDestination()) {
                is StepArguments.ExternalStepArguments -> {
                    (activity as? BaseMainActivity)?.openDeepLink(Uri.parse(arguments.url)) ?: openUrl(
                        arguments.url,
                        activity
                    )
                }

                else -> Unit
            }
        }

        StepType.NOTIFICATIONS_SETTINGS -> {
            val intent = Intent(ACTION_APP_NOTIFICATION_SETTINGS).apply {
                // Names this app's package so settings open for it; with a null activity nothing
                // starts.
                putExtra(EXTRA_APP_PACKAGE, activity?.packageName)
            }
            activity?.startActivity(intent)
        }

        // Destinations other than MediaTrackStepArguments are ignored.
        StepType.PLAY -> {
            (stepData.getDestination() as? StepArguments.MediaTrackStepArguments)?.let { arguments ->
                if (arguments.hasAds) {
                    launchPlayback(arguments, activity, playerSharedViewModel, dto)
                } else {
                    trackAnalytics(arguments.mediaTrack, playerSharedViewModel, dto)
                }
            }
        }

        StepType.NAVIGATE -> {
            navController.navigate(stepData.getPayload())
        }

        else -> Unit
    }
}

private fun trackAnalytics(
    mediaTrack: MediaItem?,
    playerSharedViewModel: PlayerSharedViewModel?,
    dto: ContentDto?
) {
    // A null track does nothing; otherwise the event is reported before a one-track queue starts
    // at its uuid and further tracks are loaded.
    if (mediaTrack != null) {
        playerSharedViewModel?.reportAnalyticsEvent(
            AnalyticsDto(
                TrackingSourceType.SOURCE_TYPE_CONTENT.value,
                mediaTrack.contextId
            )
        )
        playerSharedViewModel?.play(listOf(mediaTrack), mediaTrack.uuid)
        playerSharedViewModel?.loadNextTracks(mediaTrack, dto)
    }
}

private fun launchPlayback(
    arguments: StepArguments.MediaTrackStepArguments,
    activity: FragmentActivity?,
    playerSharedViewModel: PlayerSharedViewModel?,
    dto: ContentDto?
) {
    val adParameters = VideoAdParameters(
        arguments.slug,
        arguments.typologyEnum,
        arguments.adUnit
    )
    // Playback runs only when the ad launcher invokes this callback.
    VideoAdLauncher.show(activity, adParameters) {
        trackAnalytics(arguments.mediaTrack, playerSharedViewModel, dto)
    }
}

private fun openUrl(url: String?, context: Context?) {
    // Either argument being null makes this a no-op.
    if (url != null && context != null) {
        openUrl(context, url)
    }
}
