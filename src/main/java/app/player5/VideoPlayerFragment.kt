/*
 * Plays a single video in a JW Player view and replaces the built-in controls and fullscreen
 * handling with NativeControlsView and a no-op handler. loadVideo turns a video's playback URL
 * into a one-item, autostarting playlist with ad settings, or stops the player when the URL is
 * blank. onViewCreated registers error, captions and HDMI audio-device listeners, disables the
 * player view's existing child views and adds the native controls; onDestroyView undoes each step.
 * Errors, geo-blocked catalog results and schedule and settings requests go to the parent fragment
 * when it implements PlayerCallbacks.
 */
package app.player5

import android.content.Context
import android.media.AudioDeviceCallback
import android.media.AudioDeviceInfo
import android.media.AudioManager
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.annotation.OptIn
import androidx.core.view.allViews
import androidx.lifecycle.Observer
import androidx.media3.common.util.UnstableApi
import androidx.media3.ui.SubtitleView
import app.player.errors2.CatalogErrorChecks
import app.player4.JwVideoPlayerFragment
import app.player8.getPlaybackUrl
import com.brightcove.player.edge.CatalogError
import com.brightcove.player.model.Video
import com.jwplayer.pub.api.configuration.PlayerConfig
import com.jwplayer.pub.api.events.AdErrorEvent
import com.jwplayer.pub.api.events.CaptionsListEvent
import com.jwplayer.pub.api.events.ErrorEvent
import com.jwplayer.pub.api.events.EventType
import com.jwplayer.pub.api.events.SetupErrorEvent
import com.jwplayer.pub.api.events.listeners.AdvertisingEvents
import com.jwplayer.pub.api.events.listeners.VideoPlayerEvents
import com.jwplayer.pub.api.media.playlists.PlaylistItem

class VideoPlayerFragment : JwVideoPlayerFragment(),
    NativeControlsContract,
    VideoPlayerEvents.OnErrorListener,
    AdvertisingEvents.OnAdErrorListener,
    VideoPlayerEvents.OnSetupErrorListener,
    VideoPlayerEvents.OnCaptionsListListener {

    companion object {
        fun create(): VideoPlayerFragment {
            return VideoPlayerFragment()
        }
    }

    /**
     * Set in onAttach only when the parent fragment implements PlayerCallbacks, and cleared in
     * onDetach. Every call is null-safe, so without such a parent, errors are dropped and
     * canShowScheduler returns false.
     */
    private var listener: PlayerCallbacks? = null
    /**
     * Assigned in onViewCreated when binding is present, and read by onDestroyView.
     */
    private lateinit var nativeControls: NativeControlsView
    private var audioManager: AudioManager? = null
    /**
     * Starts playback when an HDMI device appears while playerView reports it is not playing, and
     * pauses when one goes away. For example, adding a USB headset and an HDMI output together
     * while not playing calls play once; removing only the headset changes nothing.
     */
    private val audioDeviceCallback = object : AudioDeviceCallback() {
        override fun onAudioDevicesAdded(addedDevices: Array<out AudioDeviceInfo>?) {
            super.onAudioDevicesAdded(addedDevices)
            val shouldPlay = if (!playerView.isPlaying) {
                addedDevices?.firstOrNull {
                    it.type == AudioDeviceInfo.TYPE_HDMI
                } != null
            } else {
                false
            }
            if (shouldPlay) {
                playerView.play()
            }
        }

        override fun onAudioDevicesRemoved(removedDevices: Array<out AudioDeviceInfo>?) {
            super.onAudioDevicesRemoved(removedDevices)
            // This pauses without checking the current state.
            val shouldPause = removedDevices?.firstOrNull {
                it.type == AudioDeviceInfo.TYPE_HDMI
            } != null
            if (shouldPause) {
                playerView.pause()
            }
        }
    }

    /**
     * One instance is reused across every loadVideo call.
     */
    private val fullscreenHandler = NoOpFullscreenHandler()

    override val fullscreenListener: VideoPlayerEvents.OnFullscreenListener =
        VideoPlayerEvents.OnFullscreenListener {
            // Fullscreen events are ignored.
        }

    @OptIn(UnstableApi::class)
    private fun styleSubtitles() {
        binding?.jwPlayerView?.let { playerView ->
            playerView.allViews.filterIsInstance<SubtitleView>().forEach { subtitleVideoView ->
                val horizontalPadding = (subtitleVideoView.width / 3)
                val verticalPadding = subtitleVideoView.height * 2 / 3
                subtitleVideoView.setBottomPaddingFraction(0.0f)
                subtitleVideoView.setPadding(
                    horizontalPadding,
                    verticalPadding,
                    horizontalPadding,
                    0
                )
            }
        }
    }

    /**
     * Left empty; keys are handled by the listeners NativeControlsView sets on its own views.
     */
    override fun setupKeyListener() {
        // NOOP
    }

    override fun onScheduleRequested() {
        listener?.onScheduleRequested()
    }

    /**
     * Requests are ignored here; loadVideo puts playerView into fullscreen directly instead.
     */
    override fun setFullscreen(newFullscreen: Boolean) {
        // do nothing!
    }

    override fun loadVideo(video: Video) {
        val videoUrl: String = video.getPlaybackUrl()
        // A blank URL stops playback and nothing is set up.
        if (videoUrl.isNotBlank()) {
            // Each load builds a one-item playlist; the ad schedule comes from the view model,
            // using this video's ad metadata.
            val playlistItem: PlaylistItem = PlaylistItem.Builder()
                .file(videoUrl)
                .imaDaiSettings(buildDaiSettings())
                .adSchedule(viewModel.buildAdSchedule(buildVideoAdMetadata(video)))
                .build()
            val playerConfig: PlayerConfig = PlayerConfig.Builder()
                .playlist(listOf(playlistItem))
                .advertisingConfig(buildAdvertisingConfig(video))
                .autostart(true)
                .build()

            // Fullscreen and the no-op handler are set before setup, and the built-in controls are
            // turned off after it, which leaves NativeControlsView as the visible control.
            playerView.setFullscreen(true, false)
            playerView.setFullscreenHandler(fullscreenHandler)

            playerView.setup(playerConfig)

            playerView.setControlsVisible(false)
        } else {
            playerView.stop()
        }
    }

    override fun canShowScheduler(): Boolean {
        // This is false when no PlayerCallbacks parent is attached.
        return listener?.canShowScheduler() ?: false
    }

    override fun onAdError(event: AdErrorEvent?) {
        // Ad and setup errors carry only a message, so it is wrapped in an Exception; a null event
        // or message reports nothing.
        event?.message?.let {
            listener?.onError(Exception(it))
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Only the parent fragment is checked, not the activity.
        val fragment = parentFragment
        if (fragment is PlayerCallbacks) {
            listener = fragment
        }
    }

    /**
     * Runs on each captions list event and restyles every subtitle view found at that time.
     */
    override fun onCaptionsList(event: CaptionsListEvent?) {
        styleSubtitles()
    }

    override fun onDestroyView() {
        // Undoes onViewCreated: it removes the same four listeners, the audio callback and the
        // controls' player and contract links, then clears the child views before the superclass
        // tears down.
        playerView.removeListener(EventType.CAPTIONS_LIST, this)
        playerView.removeListener(EventType.ERROR, this)
        playerView.removeListener(EventType.SETUP_ERROR, this)
        playerView.removeListener(EventType.AD_ERROR, this)
        audioManager?.unregisterAudioDeviceCallback(audioDeviceCallback)
        nativeControls.detachPlayer()
        nativeControls.clearContract()
        (view as? ViewGroup)?.removeAllViews()
        super.onDestroyView()
    }

    override fun onDetach() {
        // Drops the parent reference, so no callback reaches the parent after detach.
        listener = null
        super.onDetach()
    }

    override fun onError(event: ErrorEvent?) {
        // The player's exception is passed on as it is; a null event or exception reports nothing.
        event?.exception?.let {
            listener?.onError(it)
        }
    }

    override fun onSetupError(event: SetupErrorEvent?) {
        event?.message?.let {
            listener?.onError(Exception(it))
        }
    }

    private val catalogErrorObserver = Observer<List<CatalogError>> {
        handleCatalogErrors(it)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tied to viewLifecycleOwner, so observation ends with the view.
        viewModel.catalogErrors.observe(viewLifecycleOwner, catalogErrorObserver)

        playerView.addListener(EventType.CAPTIONS_LIST, this)
        playerView.addListener(EventType.ERROR, this)
        playerView.addListener(EventType.SETUP_ERROR, this)
        playerView.addListener(EventType.AD_ERROR, this)

        // This is null when the fragment has no context, and then no HDMI callbacks are
        // registered.
        audioManager =
            context?.getSystemService(Context.AUDIO_SERVICE) as? AudioManager
        audioManager?.registerAudioDeviceCallback(audioDeviceCallback, null)

        binding?.let {
            val jwPlayerView = it.jwPlayerView
            // Disables every view already inside the player view; the native controls are added
            // afterwards, so they stay enabled either way.
            jwPlayerView.allViews.forEach { view ->
                if (view !is NativeControlsView) {
                    view.isEnabled = false
                }
            }
            val context = requireContext()

            nativeControls = NativeControlsView(context)
            // If the player view has no player yet, the controls get none and can never be shown.
            playerView.getPlayer()?.let { player ->
                nativeControls.attachPlayer(player, jwPlayerView)
            }
            nativeControls.setContract(this)
            jwPlayerView.addView(nativeControls)
        }
    }

    override fun onSettingsRequested() {
        listener?.onSettingsRequested()
    }

    override fun pauseIfCasting() {
        // do nothing!
    }

    private fun handleCatalogErrors(errors: List<CatalogError>?) {
        // any stops at the first geo-blocked error, so onCatalogError fires at most once per list:
        // for the list [other, geo, geo] it fires once, on the second item. The Boolean result is
        // discarded, and a null list does nothing.
        errors?.any { error ->
            val isGeoBlocked = CatalogErrorChecks.isGeoBlocked(error)
            if (isGeoBlocked) {
                listener?.onCatalogError()
            }
            isGeoBlocked
        }
    }

}
