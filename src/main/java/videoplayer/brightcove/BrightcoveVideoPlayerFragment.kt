/*
 * Hosts the Brightcove view. When the view is created it attaches it to the injected player,
 * follows the host's player params to load a video by reference id through AdsViewModel, and hands
 * each loaded video to the player with the autoplay and resume settings of the params. View events
 * are reported to the host through its callbacks. The view is detached from the player before the
 * host is told it was released.
 */
package videoplayer.brightcove

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import app.player.errors2.PlayerException
import app.player.errors2.catalogErrorToException
import app.player8.OverlayContainer
import app.player8.VideoPlayerCallbacks
import app.player8.VideoPlayerParams
import com.brightcove.player.view.BrightcoveExoPlayerVideoView
import com.netcosports.andjdm.R
import com.sydarix.videoplayer.exception.PlayerType
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The on-demand (Brightcove) player. The host (parent fragment, context or activity implementing
 * [VideoPlayerCallbacks]) supplies the [VideoPlayerParams]; the video is looked up by reference id
 * and played at once in the Brightcove view, which hands playback to media3 ExoPlayer. Playback
 * and errors are reported back to the host, positions and seeks to a parent implementing
 * [PlaybackCallbacks].
 */
open class BrightcoveVideoPlayerFragment : Fragment(), OverlayContainer {

    private val viewModel by viewModel<AdsViewModel>()
    private val videoPlayerController by inject<VideoPlayerController>()
    private lateinit var playerListener: VideoPlayerCallbacks
    private var videoView: BrightcoveExoPlayerVideoView? = null
    private var hasStarted = false

    /**
     * Null when the injected controller is not a BrightcoveVideoPlayer. attach, load and
     * onViewDestroyed then do nothing, while onPause still goes to the controller.
     */
    private val player: BrightcoveVideoPlayer?
        get() = videoPlayerController as? BrightcoveVideoPlayer

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The first of parent fragment, context and activity that implements the callbacks wins.
        playerListener = arrayOf(parentFragment, context, activity)
            .filterIsInstance<VideoPlayerCallbacks>()
            .firstOrNull()
            ?: throw IllegalArgumentException("Parent must implement VideoPlayerFragmentCallbacks")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.brightcove_video_player, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val brightcoveView = view.findViewById<BrightcoveExoPlayerVideoView>(R.id.brightcoveVideoView)
        videoView = brightcoveView
        // The view is attached before the observers below, so a video arriving from the view model
        // finds a view to load into.
        player?.attach(brightcoveView, parentFragment as? PlaybackCallbacks)
        observeViewEvents(brightcoveView)

        playerListener.playerParamsLiveData.observe(viewLifecycleOwner) { params ->
            viewModel.setPlayerParams(params)
            (parentFragment as? PlaybackCallbacks)?.onVideoRequested(true, params.autoPlay != false)
            // A null autoPlay counts as true, both here and when loading; a blank reference id
            // loads nothing.
            if (params.referenceId.isNotBlank()) viewModel.loadVideo(params.referenceId)
        }
        viewModel.videoLiveData.observe(viewLifecycleOwner) { video ->
            val params = viewModel.playerParams.value
            // Resumes only when reprise is true. With progress 40.0 the player seeks to 40% of the
            // duration on the first play; a missing progress or missing params means starting from
            // the beginning.
            val resumePercent = if (params?.reprise == true) params.progress ?: 0.0 else 0.0
            player?.load(video, params?.autoPlay != false, resumePercent)
        }
        viewModel.errors.observe(viewLifecycleOwner) { errors ->
            errors?.forEach { playerListener.onAdEvent(it.catalogErrorToException(PlayerType.BRIGHTCOVE)) }
        }
    }

    private fun observeViewEvents(view: BrightcoveExoPlayerVideoView) {
        val emitter = view.eventEmitter
        emitter.on("didPlay") {
            // hasStarted is never reset, so onPlayerReady fires only on the first play of this
            // fragment instance, while onPlaybackResumed fires on every play.
            if (!hasStarted) {
                hasStarted = true
                playerListener.onPlayerReady()
            }
            playerListener.onPlaybackResumed()
        }
        emitter.on("didPause") { playerListener.onPlaybackPaused() }
        emitter.on("bufferingStarted") { playerListener.onBufferingStarted() }
        emitter.on("completed") { playerListener.onVideoEnded() }
        // Here view errors go to the host as a generic exception; they may also reach the parent's
        // PlaybackCallbacks through the player's own error listener.
        emitter.on("error") { event ->
            val error = event.properties["error"] as? Throwable
            playerListener.onAdEvent(
                PlayerException.GenericPlayerException(PlayerType.BRIGHTCOVE, error?.message, error, null)
            )
        }
    }

    override fun onPause() {
        videoPlayerController.pause()
        super.onPause()
    }

    override fun onDestroyView() {
        player?.onViewDestroyed()
        videoView = null
        playerListener.onPlayerReleased()
        super.onDestroyView()
    }

    override fun addView(view: View, layoutParams: ViewGroup.LayoutParams) {
        val container = this.view as? FrameLayout ?: return
        // A view already in the container is left alone. Otherwise it is first removed from any
        // previous parent, since a view that has a parent cannot be added to another.
        if (container.indexOfChild(view) == -1) {
            (view.parent as? ViewGroup)?.removeView(view)
            container.addView(view, layoutParams)
        }
    }

    override fun removeView(view: View) {
        (this.view as? FrameLayout)?.removeView(view)
    }

    companion object {
        fun newInstance(): BrightcoveVideoPlayerFragment = BrightcoveVideoPlayerFragment()
    }
}
