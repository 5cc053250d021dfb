/*
 * Starts playback of media item lists and wires a click handler for them. playMediaTrackList
 * reports a content analytics event for the first item, then asks playerSharedViewModel to play
 * the whole list starting at that item's uuid. initViews builds the click handler from the
 * fragment's context and nav controller.
 */
package app.presentation

import app.itemclick.ItemClickListener
import app.itemclick.MultiContentClickHandler
import app.navigation.StepDataFactory
import app.player.PlayerController
import androidx.navigation.fragment.findNavController
import com.sydarix.qub.common.analytics.AnalyticsConstants.TrackingSourceType
import com.sydarix.qub.common.media.dto.AnalyticsDto
import com.sydarix.qub.common.media.dto.MediaItem
import org.koin.android.ext.android.inject

abstract class BaseMediaFragment: SeeAllFragment() {

    private val analyticsServiceLazy by inject<StepDataFactory>()

    /**
     * Lateinit, so reading it before initViews assigns it throws
     * UninitializedPropertyAccessException.
     */
    protected lateinit var playerController: ItemClickListener

    /**
     * By default this wraps the given item in a one-element list, or returns an empty list when it
     * is null.
     */
    open fun getCurrentMediaTrackList(mediaTrack: MediaItem? = null): List<MediaItem> =
        mediaTrack?.let { listOf(it) }.orEmpty()

    private fun trackContentPlayback(mediaTrack: MediaItem) {
        playerSharedViewModel.reportAnalyticsEvent(
            AnalyticsDto(
                TrackingSourceType.SOURCE_TYPE_CONTENT.value,
                mediaTrack.contextId
            )
        )
    }

    /**
     * Starts playback of mediaItems at the item whose id equals currentMediaItemId; it shows no
     * dialog.
     */
    private fun showAddToPlaylistDialog(mediaItems: List<MediaItem>, currentMediaItemId: String) {
        playerSharedViewModel.play(mediaItems, currentMediaItemId)
    }

    fun createPlayerController() =
        MultiContentClickHandler(context, findNavController(), playerSharedViewModel, TrackingSourceType.SOURCE_TYPE_CONTENT)

    fun playMediaTrackList(mediaTrackList: List<MediaItem>) {
        // An empty list does nothing: no analytics event and no playback.
        if (mediaTrackList.isNotEmpty()) {
            val track = mediaTrackList.first()
            trackContentPlayback(track)
            showAddToPlaylistDialog(mediaTrackList, track.uuid)
        }

    }

    override fun initViews() {
        // The superclass setup runs before the controller is created.
        super.initViews()
        playerController = createPlayerController()
    }
}
