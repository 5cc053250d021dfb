/*
 * Plays a trailer in a layout with a video view, a fallback image, replay controls and a mute
 * icon. setTrailer supplies a VideoDto, and its reference id is loaded through the injected view
 * model. The view model's video LiveData, observed while attached, adds each result to the player
 * and starts it. Player events switch between the playing and fallback layouts, re-apply the mute
 * state and report to the shared view model. Muting is tied to audio focus and saved as a setting.
 */
package app.ixtevia

import android.content.Context
import android.media.AudioManager
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.MediaController
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.findViewTreeLifecycleOwner
import com.brightcove.player.event.Event
import com.brightcove.player.model.Video
import com.brightcove.player.view.BrightcoveExoPlayerVideoView
import com.netcosports.andjdm.R
import com.sydarix.qub.common.media.dto.VideoDto
import com.sydarix.qub.toolbox.loadImageWithoutTransform
import app.player7.PlayerSharedViewModel
import ui.binding.VideoPlayerBinding
import logging.Logger
import markers.ContentScreenMarker
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

@ContentScreenMarker
class TrailerView @JvmOverloads constructor(
	context: Context,
	attrs: AttributeSet? = null,
	defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr), KoinComponent {

	private var video: VideoDto? = null
	private var muted: Boolean = false
	/**
	 * Set on audio focus loss; the next setMute call only clears it and returns, changing nothing
	 * else.
	 */
	private var audioFocusLost: Boolean = false
	/**
	 * True once a non-null reference id was sent for loading, so setTrailer loads only the first
	 * trailer; onAttachedToWindow loads regardless.
	 */
	private var referenceIdLoaded = false

	private val videoPlayerViewModel: TrailerSettingsViewModel by inject()
	private val playerSharedViewModel: PlayerSharedViewModel by inject()

	private val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
	private val videoObserver = Observer<Video> { onVideoAdded(it) }

	/**
	 * Nullable because releasePlayer drops it; every use goes through views?, so later calls do
	 * nothing.
	 */
	private var views: VideoPlayerBinding? = null

	private val videoView: BrightcoveExoPlayerVideoView

	private val audioFocusListener = AudioManager.OnAudioFocusChangeListener { onAudioFocusChange(it) }

	init { // inflate the layout and bind its views
		LayoutInflater.from(context).inflate(R.layout.brightcove_video_player, this)
		val brightcoveVideoView = requireChildView<BrightcoveExoPlayerVideoView>(R.id.brightcoveVideoView)
		val fallBackIv = requireChildView<ImageView>(R.id.fallBackIv)
		val fallBackIvOverlay = requireChildView<View>(R.id.fallBackIvOverlay)
		val replayLinearLayout = requireChildView<LinearLayout>(R.id.replayLinearLayout)
		requireChildView<ImageView>(R.id.replayTrailerIv)
		requireChildView<TextView>(R.id.replayTrailerTv)
		val volumeIv = requireChildView<ImageView>(R.id.volume_iv)
		videoView = brightcoveVideoView
		views = VideoPlayerBinding(
			this,
			brightcoveVideoView,
			fallBackIv,
			fallBackIvOverlay,
			replayLinearLayout,
			volumeIv,
		)
		// The saved setting defaults to sound off, so playback starts muted unless sound was
		// turned on before. Listeners are set after views is built because they reach it through
		// views?.
		muted = !videoPlayerViewModel.isTrailerSoundOn()
		setSoundIcon(muted)
		registerErrorListener()
		setReplayClickListener()
		setVolumeClickListener()
		registerPlaybackListeners()
	}

	// Fails the same way as a view binding does when a required child view is missing
	private fun <T : View> requireChildView(id: Int): T =
		findViewById<T>(id) ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))

	override fun onAttachedToWindow() {
		super.onAttachedToWindow()
		clearMediaController()
		observeLifecycle()
		// Each attach re-observes the video LiveData and reloads the current reference id. If no
		// trailer is set yet, nothing is loaded.
		loadVideoById(video?.referenceId)
	}

	override fun onDetachedFromWindow() {
		super.onDetachedFromWindow()
		releasePlayer()
	}

	private fun onReplayClick(view: View) {
		showVideoView(); videoView.start()
	}

	private fun toggleMute(view: View) {
		setMute(!muted)
	}

	private fun onVideoAdded(video: Video) {
		videoView.run { add(video); start() }
	}

	/**
	 * All three losses are handled alike, and focus gains are ignored.
	 */
	private fun onAudioFocusChange(focusChange: Int) {
		when (focusChange) {
			AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK -> {
				audioFocusLost = true
				setMute(true)
			}

			AudioManager.AUDIOFOCUS_LOSS_TRANSIENT -> {
				audioFocusLost = true
				setMute(true)
			}

			AudioManager.AUDIOFOCUS_LOSS -> {
				audioFocusLost = true
				setMute(true)
			}
		}
	}

	private fun onPlaybackError(event: Event) {
		showFallback()
	}

	private fun registerErrorListener() {
		videoView.eventEmitter.on("error", ::onPlaybackError)
	}

	/**
	 * On error the video view itself and the replay controls are hidden. After completion,
	 * showFallbackImage instead keeps the replay controls visible.
	 */
	private fun showFallback() {
		videoView.visibility = View.GONE
		views?.actionIcon?.visibility = View.GONE
		views?.thumbnail?.visibility = View.VISIBLE
		views?.divider?.visibility = View.VISIBLE
		views?.controls?.visibility = View.GONE
		loadPlaceholderImage()
	}

	private fun clearMediaController() {
		val mediaController: MediaController? = null
		videoView.setMediaController(mediaController)
	}

	private fun loadVideoById(referenceId: String?) {
		// A null id leaves referenceIdLoaded false, so a later setTrailer can still load.
		referenceId ?: return
		referenceIdLoaded = true
		videoPlayerViewModel.loadVideoByReferenceId(referenceId)
	}

	private fun observeLifecycle() {
		val lifecycleOwner: LifecycleOwner? = findViewTreeLifecycleOwner()
		// Without a lifecycle owner the LiveData is never observed, so no loaded video reaches the
		// player; only a debug log records it.
		lifecycleOwner?.let { videoPlayerViewModel.video.observe(it, videoObserver) }
			?: Logger.d("BrightCoveTrailerView", "LifecycleOwner not found")
	}

	private fun registerPlaybackListeners() {
		videoView.eventEmitter.on("completed", ::onPlaybackCompleted)
		videoView.eventEmitter.on("didPlay", ::onPlaybackStarted)
	}

	private fun onPlaybackCompleted(event: Event) {
		showFallbackImage()
		// Re-applies the current mute state, which requests or abandons focus again and re-emits
		// the volume.
		setMute(muted)
		playerSharedViewModel.reportTrackLoad(video)
	}

	private fun onPlaybackStarted(event: Event) {
		showVideoView()
		setMute(muted)
		playerSharedViewModel.reportTrackProgress(video, videoView.currentPosition.toLong())
	}

	/**
	 * Muting abandons audio focus and unmuting requests STREAM_MUSIC gain. If either request is
	 * not granted, muted reverts and the volume, icon and setting are left untouched. Example:
	 * unmuting while focus is refused keeps muted true and the off icon.
	 */
	private fun setMute(mute: Boolean) {
		val prev = muted
		if (audioFocusLost) {
			audioFocusLost = false
			return
		}
		muted = mute
		if (muted) {
			val focusResult = audioManager.abandonAudioFocus(audioFocusListener)
			if (focusResult != AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
				muted = prev
				return
			}
		} else {
			val focusResult = audioManager.requestAudioFocus(audioFocusListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN)
			if (focusResult != AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
				muted = prev
				return
			}
		}

		// The player gets volume 0 when muted and 100 otherwise.
		val volume = if (mute) 0F else 100F

		videoView.eventEmitter.emit("setVolume", hashMapOf<String, Any>("volume" to volume))

		setSoundIcon(muted)
		videoPlayerViewModel.setTrailerSoundOn(mute)
	}

	private fun setSoundIcon(muted: Boolean) {
		val icon = if (muted) R.drawable.ic_volume_off else R.drawable.ic_volume_on
		views?.actionIcon?.setImageResource(icon)
	}

	private fun removeLifecycleObserver() {
		val lifecycleOwner: LifecycleOwner? = findViewTreeLifecycleOwner()
		lifecycleOwner?.let { videoPlayerViewModel.video.removeObservers(it) }
	}

	private fun loadPlaceholderImage() {
		// Only the first main image is used; with no usable url the thumbnail stays as it was.
		val url = video?.mainImages?.getOrNull(0)?.url
		if (!url.isNullOrEmpty()) {
			views?.thumbnail.loadImageWithoutTransform(R.drawable.placeholder_video, url)
		}
	}

	private fun showFallbackImage() {
		loadPlaceholderImage()
		views?.thumbnail?.visibility = View.VISIBLE
		views?.divider?.visibility = View.VISIBLE
		views?.controls?.visibility = View.VISIBLE
		views?.actionIcon?.visibility = View.GONE
	}

	/**
	 * Leaves the video view's own visibility unchanged.
	 */
	private fun showVideoView() {
		views?.thumbnail?.visibility = View.GONE
		views?.divider?.visibility = View.GONE
		views?.controls?.visibility = View.GONE
		views?.actionIcon?.visibility = View.VISIBLE
	}

	private fun setVolumeClickListener() {
		views?.actionIcon?.setOnClickListener(::toggleMute)
	}

	private fun setReplayClickListener() {
		views?.controls?.setOnClickListener(::onReplayClick)
	}

	/**
	 * Stops and clears the player, gives up focus and removes the LiveData observers; afterwards
	 * views is null.
	 */
	fun releasePlayer() {
		videoView.stopPlayback()
		videoView.clear()
		audioManager.abandonAudioFocus(audioFocusListener)
		removeLifecycleObserver()
		views = null
	}

	/**
	 * The stored trailer feeds placeholder images and reporting; a trailer set after a load is not
	 * loaded until the next attach.
	 */
	fun setTrailer(video: VideoDto?) {
		this.video = video
		if (!referenceIdLoaded) {
			loadVideoById(video?.referenceId)
		}
	}

}
