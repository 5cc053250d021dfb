/*
 * Hosts a JW Player instance in a fragment and connects it to a PlayerViewModel, injected
 * playback, cast and analytics controllers, and a parent VideoPlayerCallbacks object. onAttach
 * finds the callbacks. onViewCreated attaches the player, initializes the view model and
 * subscribes to its LiveData. Each playerParams emission can start a banner ad and asks the view
 * model to load a video. Each video emission then either starts casting or builds a one-item
 * PlayerConfig for the player. Player events go through listener fields to analytics, view-model
 * state markers and the callbacks, with play and pause debounced through one shared timestamp; a
 * rate-limited pause banner is shown on pause and hidden on play, and onDestroyView undoes all of
 * this.
 */
package app.player4

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.OrientationEventListener
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.brightcove.player.edge.CatalogError
import com.brightcove.player.model.Video
import com.google.ads.interactivemedia.v3.api.ImaSdkSettings
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.admanager.AdManagerAdView
import com.jwplayer.pub.api.PlayerState
import com.jwplayer.pub.api.UiGroup
import com.jwplayer.pub.api.configuration.PlayerConfig
import com.jwplayer.pub.api.configuration.UiConfig
import com.jwplayer.pub.api.configuration.ads.AdvertisingConfig
import com.jwplayer.pub.api.configuration.ads.dai.ImaDaiAdvertisingConfig
import com.jwplayer.pub.api.configuration.ads.ima.ImaAdvertisingConfig
import com.jwplayer.pub.api.events.EventType
import com.jwplayer.pub.api.events.PauseEvent
import com.jwplayer.pub.api.events.PlayEvent
import com.jwplayer.pub.api.events.listeners.AdvertisingEvents
import com.jwplayer.pub.api.events.listeners.VideoPlayerEvents
import com.jwplayer.pub.api.license.LicenseUtil
import com.jwplayer.pub.api.media.ads.dai.ImaDaiSettings
import com.jwplayer.pub.api.media.playlists.PlaylistItem
import com.jwplayer.pub.view.JWPlayerView
import com.netcosports.andjdm.R
import com.sydarix.videoplayer.exception.PlayerType
import com.sydarix.videoplayer.utils.OrientationType
import app.cast.CastManager
import app.cast.media.MediaItem
import app.databinding.JwPlayerBinding
import app.di2.AdUnitProvider
import app.player.errors2.PlayerException.TaggedPlayerException.DefaultTaggedPlayerException
import app.player.errors2.asTaggedPlayerException
import app.player.errors2.catalogErrorToException
import app.player.errors2.toPlayerException
import app.player8.CastHandler
import app.player8.CastReceiverListener
import app.player8.OrientationHelper
import app.player8.OverlayContainer
import app.player8.VideoPlayerCallbacks
import app.player8.VideoPlayerParams
import app.player8.getPlaybackUrl
import analytics.comscore.PlaybackTracker
import java.util.Calendar
import java.util.HashMap
import java.util.NoSuchElementException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Implements OverlayContainer so outside code can place views on top of the JW Player view through
 * addView and removeView.
 */
open class JwVideoPlayerFragment : Fragment(), OverlayContainer {

    val viewModel by viewModel<PlayerViewModel>()
    /**
     * Set only in onCreateView and never cleared here, so it is null before the view is inflated.
     */
    var binding: JwPlayerBinding? = null
        private set
    /**
     * An injected PlayerController rather than an Android view; it must be attached in
     * setupLicenseAndPlayer before any listener is added to it.
     */
    val playerView by inject<PlayerController>()
    private val playbackController by inject<CastHandler>()

    private var orientationListener: OrientationEventListener? = null

    /**
     * Shared by both debounce methods, so a pause arriving within 300 ms of a play (or the
     * reverse) is measured against the same clock.
     */
    private var lastEventTime = 0L

    /**
     * Lets a play event through the debounce even inside the 300 ms window when the last accepted
     * event was a pause.
     */
    private var isPaused = false
    /**
     * Assigned in onAttach, so every later lifecycle method can use it; reading it earlier throws.
     */
    private lateinit var playerListener: VideoPlayerCallbacks
    /**
     * True between onPause and onResume; refreshAdIfVisible checks it so the banner is not shown
     * while the fragment is paused.
     */
    private var isHidden = false

    /**
     * Makes notifyReady and the play start time happen only on the first accepted play of this
     * fragment instance.
     */
    private var hasStarted = false

    private var adView: AdManagerAdView? = null
    private lateinit var adRequest: AdManagerAdRequest
    /**
     * Zero means no banner request has been made yet, which shouldRequestAd treats as due.
     */
    private var lastAdRequestTime = 0L
    /**
     * Holds only the most recent touch coroutine; onPause cancels that one.
     */
    private var overlayJob: Job? = null

    private val handler = Handler(Looper.getMainLooper())
    private val delayMillis = 2000L
    /**
     * Posted 2000 ms after each touch; it hides the play button only while playing, so a paused
     * player keeps its button on screen.
     */
    private val hideOverlayRunnable = Runnable {
        if (playerView.isPlaying) binding?.playButton?.visibility = View.GONE
    }
    /**
     * Starts as UNKNOWN so the first known sensor reading counts as a change.
     */
    private var orientation: OrientationType = OrientationType.UNKNOWN
    private val adsSettings by inject<ImaSdkSettings>()
    private val analytics by inject<PlaybackTracker>()
    private val castSession by inject<CastManager>()

    /**
     * The callbacks are resolved here, before any view exists, because every later step reports to
     * them.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        findPlayerListener(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Views are looked up by hand and wrapped in JwPlayerBinding, so a layout missing any of
        // the three ids fails right away rather than later.
        val view = inflater.inflate(R.layout.fragment_video_jwplayer, container, false)
        val clickableOverlay = view.findViewById<View>(R.id.clickableOverlay)
        val jwPlayerViewId = view.findViewById<JWPlayerView>(R.id.jwPlayerView)
        val playButtonId = view.findViewById<ImageView>(R.id.playButton)

        if (clickableOverlay != null && jwPlayerViewId != null && playButtonId != null) {
            binding = JwPlayerBinding(view as ConstraintLayout, clickableOverlay, jwPlayerViewId, playButtonId)
        } else {
            // The first missing id in this order is the one named; the if condition already proves
            // at least one is null.
            val missingView = when {
                clickableOverlay == null -> R.id.clickableOverlay
                jwPlayerViewId == null -> R.id.jwPlayerView
                playButtonId == null -> R.id.playButton
                else -> -1 // Shouldn't reach here
            }
            // Turns the id into its resource name so the exception message reads as the layout id.
            val res = view.resources.getResourceName(missingView)
            throw NullPointerException("Missing required view with ID: $res")
        }
        return view
    }


    /**
     * Teardown order: stop keeping the screen on, mark paused, stop the player, end analytics,
     * release the cast controller, tell the parent, then detach the same listener instances added
     * in onViewCreated.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        setKeepScreenOn(false)
        viewModel.markPaused()
        playerView.stop()
        analytics.end()
        releasePlayback()
        playerListener.onPlayerReleased()
        // Removal matches because each listener field is lazy and returns the same instance that
        // was added.
        removePlayerListeners()

        adView?.destroy()
        orientationListener?.disable()

        // Restores the orientation from the current params, or passes null when no params were
        // ever set.
        notifyPlaybackStopped()
    }

    /**
     * isHidden is set before pausing, so a pause event handled after this point will not bring up
     * the banner.
     */
    override fun onPause() {
        isHidden = true
        playerView.pause()
        overlayJob?.cancel()
        adView?.pause()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        isHidden = false
        adView?.resume()
        // Only the PAUSED state is resumed, including a pause the user chose; idle or buffering
        // players are left alone.
        if (isPlaybackPaused()) resumePlayback()
    }

    /**
     * Order matters: the player is attached before listeners are added and before the observers
     * that may call loadVideo, and the view already exists here for setupKeyListener.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        OrientationHelper.setFullSensorOrientation(activity)
        setupLicenseAndPlayer(view)
        initViewModel()
        observeVideoState()
        addPlayerListeners()
        setupKeyListener()
        registerFullscreenListener()
        observePlaylistItems()
        observeCatalogErrors()
        bindPlaybackListener()
        setupClickableOverlay()
        setupPlayButton()
        setupOrientationListener()
    }

    private fun setupLicenseAndPlayer(view: View) {
        // The license key is set before getPlayer so the player is created licensed.
        LicenseUtil().setLicenseKey(context, viewModel.getLicenseKey())
        val jwPlayerView = view.findViewById<JWPlayerView>(R.id.jwPlayerView)
        val player = jwPlayerView.getPlayer(this)
        playerView.attach(player, jwPlayerView.context)
    }

    private fun setupOrientationListener() {
        orientationListener = object : OrientationEventListener(requireContext()) {
            override fun onOrientationChanged(degrees: Int) {
                // Reacts only when the coarse orientation type changes and is known; small tilts
                // within one type do nothing.
                val newType = OrientationHelper.getOrientationType(degrees)
                if (newType != OrientationType.UNKNOWN && newType != orientation) {
                    // With auto-rotate off the new type is still recorded, so turning auto-rotate
                    // on later acts only on the next change.
                    if (OrientationHelper.isAutoRotateEnabled(activity)) {
                        setFullscreen(newType == OrientationType.LANDSCAPE)
                    }
                    orientation = newType
                }
            }
        }
        // Without an orientation sensor the listener stays disabled and fullscreen never follows
        // rotation.
        if (orientationListener?.canDetectOrientation() == true) orientationListener?.enable()
    }

    /**
     * Open so subclasses can supply their own listener; the getter is read for both add and
     * remove, so an override must return the same instance each time.
     */
    open val fullscreenListener: VideoPlayerEvents.OnFullscreenListener
        get() = onFullscreenListener

    private fun initViewModel() {
        viewModel.initialize()
    }

    private fun addPlayerListeners() {
        playerView.apply {
            addListener(EventType.PLAY, onPlayListener)
            addListener(EventType.READY, onReadyListener)
            addListener(EventType.FIRST_FRAME, onFirstFrameListener)
            addListener(EventType.PAUSE, onPauseListener)
            addListener(EventType.BUFFER, onBufferListener)
            addListener(EventType.AD_BREAK_START, onAdBreakStartListener)
            addListener(EventType.AD_BREAK_END, onAdBreakEndListener)
            addListener(EventType.AD_CLICK, onAdClickListener)
            addListener(EventType.ERROR, onErrorListener)
            addListener(EventType.AD_ERROR, onAdErrorListener)
            addListener(EventType.CAPTIONS_LIST, onCaptionsListListener)
        }
    }

    private fun registerFullscreenListener() {
        playerView.addListener(EventType.FULLSCREEN, fullscreenListener)
        // Paired with setKeepScreenOn(false) in onDestroyView.
        setKeepScreenOn(true)
    }

    private fun removePlayerListeners() {
        playerView.apply {
            removeListener(EventType.FULLSCREEN, fullscreenListener)
            removeListener(EventType.PLAY, onPlayListener)
            removeListener(EventType.READY, onReadyListener)
            removeListener(EventType.FIRST_FRAME, onFirstFrameListener)
            removeListener(EventType.PAUSE, onPauseListener)
            removeListener(EventType.BUFFER, onBufferListener)
            removeListener(EventType.AD_BREAK_START, onAdBreakStartListener)
            removeListener(EventType.AD_BREAK_END, onAdBreakEndListener)
            removeListener(EventType.AD_CLICK, onAdClickListener)
            removeListener(EventType.ERROR, onErrorListener)
            removeListener(EventType.AD_ERROR, onAdErrorListener)
            removeListener(EventType.CAPTIONS_LIST, onCaptionsListListener)
        }
    }

    private fun setupPlayButton() {
        binding?.playButton?.setOnClickListener {
            // Only PAUSED counts as paused, so a tap while idle or buffering calls pause.
            if (isPlaybackPaused()) {
                hideAd()
                playerView.play()
            } else {
                playerView.pause()
            }
        }
    }

    override fun addView(view: View, layoutParams: ViewGroup.LayoutParams) {
        // A View can have only one parent, so it is detached from any old parent before being
        // added; a view already inside the player view is left as is.
        if (binding?.jwPlayerView?.indexOfChild(view) == -1) {
            (view.parent as ViewGroup?)?.removeView(view)
            binding?.jwPlayerView?.addView(view, layoutParams)
        }
    }

    override fun removeView(view: View) {
        if (binding?.jwPlayerView?.indexOfChild(view) != -1) binding?.jwPlayerView?.removeView(view)
    }

    private fun setKeepScreenOn(keep: Boolean) {
        binding?.jwPlayerView?.keepScreenOn = keep
    }

    /**
     * All listener fields are lazy so that add and remove use the same object.
     */
    private val onAdBreakStartListener: AdvertisingEvents.OnAdBreakStartListener by lazy {
        AdvertisingEvents.OnAdBreakStartListener { onAdBreakStart() }
    }

    private val onAdBreakEndListener: AdvertisingEvents.OnAdBreakEndListener by lazy {
        AdvertisingEvents.OnAdBreakEndListener { onAdBreakEnd() }
    }

    private val onAdClickListener: AdvertisingEvents.OnAdClickListener by lazy {
        AdvertisingEvents.OnAdClickListener { playerListener.onAdClicked() }
    }

    private val onFullscreenListener: VideoPlayerEvents.OnFullscreenListener by lazy {
        VideoPlayerEvents.OnFullscreenListener {
            if (it.fullscreen) onFullscreen() else onWidescreen()
        }
    }

    private val onPlayListener: VideoPlayerEvents.OnPlayListener by lazy {
        VideoPlayerEvents.OnPlayListener { onPlayDebounced(it) }
    }

    private val onBufferListener: VideoPlayerEvents.OnBufferListener by lazy {
        VideoPlayerEvents.OnBufferListener { analytics.bufferStart() }
    }

    private val onReadyListener: VideoPlayerEvents.OnReadyListener by lazy {
        VideoPlayerEvents.OnReadyListener { viewModel.markReady() }
    }

    /**
     * Each time a captions list arrives, track index 0 is selected again.
     */
    private val onCaptionsListListener: VideoPlayerEvents.OnCaptionsListListener by lazy {
        VideoPlayerEvents.OnCaptionsListListener { playerView.setCaptions(0) }
    }

    private val onFirstFrameListener: VideoPlayerEvents.OnFirstFrameListener by lazy {
        VideoPlayerEvents.OnFirstFrameListener { viewModel.markFirstFrame() }
    }

    private val onPauseListener: VideoPlayerEvents.OnPauseListener by lazy {
        VideoPlayerEvents.OnPauseListener { onPauseDebounced(it) }
    }

    private val onErrorListener: VideoPlayerEvents.OnErrorListener by lazy {
        // Errors that carry no exception are dropped without a report.
        VideoPlayerEvents.OnErrorListener { event ->
            val throwable = event?.exception
            val message = event?.message
            if (throwable != null) reportThrowable(throwable, message)
        }
    }

    private val onAdErrorListener: AdvertisingEvents.OnAdErrorListener by lazy {
        // Ad errors are always reported, even when both tag and message are null.
        AdvertisingEvents.OnAdErrorListener { event ->
            val tag = event?.tag
            val message = event?.message
            reportError(DefaultTaggedPlayerException(PlayerType.JWPLAYER, message, tag = tag), tag, message)
        }
    }

    private val onKeyListener: View.OnKeyListener by lazy {
        View.OnKeyListener { v, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK && event?.action == KeyEvent.ACTION_DOWN && playerView.isFullScreen) {
                setFullscreen(false)
                return@OnKeyListener true
            }
            false
        }
    }

    private val currentVideo: Observer<Video> by lazy {
        Observer { onVideoChanged(it) }
    }

    open fun setupKeyListener() {
        // The root view must be focusable in touch mode and focused, or its key listener never
        // receives Back.
        view?.apply {
            isFocusableInTouchMode = true
            requestFocus()
            setOnKeyListener(onKeyListener)
        }
    }

    open fun pauseIfCasting() {
        // Only leaves fullscreen when a cast session is connected or connecting; it makes no pause
        // call itself.
        if (castSession.isConnected() || castSession.isConnecting()) setFullscreen(false)
    }

    open fun setFullscreen(fullscreen: Boolean) {
        playerView.setFullscreen(fullscreen, true)
    }

    private fun observePlaylistItems() {
        // For each params value it may start the banner, asks for the video by the params' reprise
        // value, and applies analytics labels when vamContext is present.
        viewModel.playerParams.observe(viewLifecycleOwner) { params ->
            if (params.adsParameters?.isEnabled() == true) {
                startAds(params.adsParameters?.getCustomParams())
            }
            viewModel.loadVideoByReferenceId(params.reprise)
            params.vamContext?.let {
                analytics.setLabels(it)
            }
        }
        // Parent params are copied into the view model, which in turn drives the observer above.
        playerListener.playerParamsLiveData.observe(viewLifecycleOwner) {
            viewModel.setPlayerParams(it)
        }
    }

    /**
     * Every catalog error in a batch is reported on its own; a null list reports nothing.
     */
    private fun observeCatalogErrors() = viewModel.errors.observe(viewLifecycleOwner) { errors ->
        errors?.forEach { reportCatalogError(it) }
    }

    private fun observeVideoState() {
        viewModel.video.observe(viewLifecycleOwner, currentVideo)
    }

    private fun onVideoChanged(video: Video) {
        // When the cast controller starts a cast session, the local player is not set up at all.
        if (!playbackController.tryStartCast()) loadVideo(video)
    }

    private fun findPlayerListener(context: Context) {
        try {
            // The parent fragment is preferred, then the context, then the activity; the first one
            // that implements VideoPlayerCallbacks wins.
            playerListener = arrayOf(parentFragment, context, activity)
                .filterIsInstance<VideoPlayerCallbacks>()
                .first()
        } catch (e: NoSuchElementException) {
            // No candidate implements the callbacks, so the fragment cannot work.
            throw IllegalArgumentException("Parent must implement VideoPlayerFragmentCallbacks")
        }
    }

    private fun reportError(throwable: Throwable, tag: String?, message: String?) {
        playerListener.onAdEvent(throwable.asTaggedPlayerException(PlayerType.JWPLAYER, message, throwable, tag = tag))
    }

    private fun reportCatalogError(error: CatalogError) {
        playerListener.onAdEvent(error.catalogErrorToException(PlayerType.JWPLAYER))
    }

    private fun reportThrowable(throwable: Throwable, message: String?, adTagUrl: String? = null) {
        playerListener.onAdEvent(throwable.toPlayerException(PlayerType.JWPLAYER, message, throwable, adTagUrl))
    }

    /**
     * Writes two targeting keys into the current params' custom ad map, then returns a copy of the
     * params using that ads object; returns null before any params are set.
     */
    fun buildVideoAdMetadata(video: Video): VideoPlayerParams? {
        val params = viewModel.playerParams.value
        val adsReq = params?.adsParameters
        // With no economics property the value is AD_SUPPORTED; a video whose id property is 42
        // gives ttid 42, and a missing id gives an empty string.
        adsReq?.getCustomParams()?.put(
            "video_ad_status",
            video.properties["economics"]?.toString() ?: "AD_SUPPORTED"
        )
        adsReq?.getCustomParams()?.put(
            "ttid",
            video.properties["id"]?.toString() ?: ""
        )
        return viewModel.playerParams.value?.copy(adsParameters = adsReq)
    }

    private fun bindPlaybackListener() {
        playbackController.setReceiverListener(positionProvider)
    }

    /**
     * Reports position as -1 on every read, takes media info from the view model, and on a
     * pausePlayback request tells the parent the video ended.
     */
    private val positionProvider = object : CastReceiverListener {
        override val currentPosition: Long get() {
            return -1
        }

        override val mediaInfo: MediaItem? get() = viewModel.getMediaItem()

        override fun pausePlayback() {
            playerListener.onVideoEnded()
        }

    }

    fun buildDaiSettings(): ImaDaiSettings? {
        // Settings are built whenever the key is non-null, even if blank, while hasDaiStream
        // treats a blank key as no DAI stream.
        val contentSourceId = viewModel.playerParams.value?.daiAssetKey
        return if (contentSourceId != null) ImaDaiSettings(contentSourceId, ImaDaiSettings.StreamType.HLS, null) else null
    }

    /**
     * A blank playback URL stops the player instead of setting it up.
     */
    open fun loadVideo(video: Video) {
        val url = video.getPlaybackUrl()
        if (url.isNotBlank()) {
            val itemBuilder = PlaylistItem.Builder()
                .file(url)
                .image(viewModel.playerParams.value?.image)
                .title(video.name)
                .description(getString(R.string.cast_default_description))
                .imaDaiSettings(buildDaiSettings())
            // The ad schedule is added only when shouldShowAds is true, and buildVideoAdMetadata
            // fills the video targeting keys first.
            if (viewModel.playerParams.value?.shouldShowAds == true) itemBuilder.adSchedule(viewModel.buildAdSchedule(buildVideoAdMetadata(video)))

            // Center controls and the error overlay are hidden; the fragment's own play button and
            // error reporting stand in for them.
            val uiConfig = UiConfig.Builder()
                .displayAllControls()
                .hide(UiGroup.CENTER_CONTROLS)
                .hide(UiGroup.ERROR)
                .build()

            // A single-item playlist that starts playing as soon as setup completes.
            val configBuilder = PlayerConfig.Builder().playlist(listOf(itemBuilder.build())).uiConfig(uiConfig).autostart(true)
            // The advertising config may be null, for example while casting with no DAI key.
            if (viewModel.playerParams.value?.shouldShowAds == true) configBuilder.advertisingConfig(buildAdvertisingConfig(video))

            playerView.setup(configBuilder.build())

        } else playerView.stop()
    }

    // Toggles the play button on touch and schedules it to hide again
    @SuppressLint("ClickableViewAccessibility")
    private fun setupClickableOverlay() {
        // handleTouchEvent returns false, so touches still reach the player view underneath.
        binding?.clickableOverlay?.setOnTouchListener { view, event ->
            handleTouchEvent(event)
        }
    }

    private fun handleTouchEvent(event: MotionEvent?): Boolean {
        // After a 50 ms delay the button flips between VISIBLE and INVISIBLE (GONE counts as
        // hidden and becomes VISIBLE), and the 2 s hide timer restarts.
        overlayJob = lifecycleScope.launch(Dispatchers.Main) {
            delay(50)
            binding?.playButton?.visibility = if (binding?.playButton?.visibility == View.VISIBLE) View.INVISIBLE else View.VISIBLE
            handler.removeCallbacks(hideOverlayRunnable)
            handler.postDelayed(hideOverlayRunnable, delayMillis)
        }
        return false
    }

    /**
     * Compares against PAUSED only; IDLE, BUFFERING and COMPLETE all count as not paused.
     */
    private fun isPlaybackPaused(): Boolean = PlayerState.PAUSED == playerView.state

    /**
     * Shows the banner only when the view model says a refresh is due now, the banner is not
     * already shown, and the fragment is not paused; without a banner view nothing happens.
     */
    private fun refreshAdIfVisible() {
        val currentTime = Calendar.getInstance().timeInMillis
        adView?.let { ad ->
            if (viewModel.isAdRefreshDue(currentTime) && !ad.isShown && !isHidden) showAd()
        }
    }

    private fun startAds(adsParameters: HashMap<String, String>?) {
        // Needs non-null params and an application context that implements AdUnitProvider with a
        // non-blank id; otherwise no banner is created and adRequest stays unset.
        adsParameters?.let { params ->
            (context?.applicationContext as? AdUnitProvider)?.getAdUnitId()?.takeIf { it.isNotBlank() }?.also { adUnit ->
                createAdView(adUnit, params)
                adRequest = createAdRequest(params)
                binding?.jwPlayerView?.addView(adView)
                // An opened banner ad is reported to the parent as an ad start.
                adView?.adListener = object : AdListener() {
                    override fun onAdOpened() {
                        playerListener.onAdStarted()
                        super.onAdOpened()
                    }
                }
            }
        }
    }

    private fun setAdBottomMargin(marginDp: Int) {
        // The value goes straight into bottomMargin, which is in pixels; no dp conversion is done
        // here.
        val params = (adView?.layoutParams as? FrameLayout.LayoutParams).apply {
            this?.bottomMargin = marginDp
        }
        adView?.layoutParams = params
        adView?.requestLayout()
    }

    private fun onAdBreakStart() = playerListener.onAdStarted()

    /**
     * A new ad is loaded only when shouldRequestAd allows it, but the banner is made visible every
     * time, showing the last loaded ad in between.
     */
    private fun showAd() = adView?.let {
        if (shouldRequestAd()) it.loadAd(adRequest)
        it.visibility = View.VISIBLE
    }

    private fun createAdView(adUnitId: String, params: HashMap<String, String>) {
        context?.let {
            val view = AdManagerAdView(it)
            adView = view
            // For example, ad_unit_mobile "/a/", id "b" and studio "c" give "/a/b/live/c"; a
            // missing key becomes the text "null" in this concatenation.
            view.adUnitId = params["ad_unit_mobile"] + adUnitId + "/live/" + params["studio"]
            view.setAdSizes(AdSize.FLUID)
        }
    }

    /**
     * Also hides the play button, since playback is starting.
     */
    private fun hideAd() {
        adView?.visibility = View.GONE
        binding?.playButton?.visibility = View.GONE
    }

    private fun shouldRequestAd(): Boolean {
        val now = Calendar.getInstance().timeInMillis
        // The time is recorded only when a request is allowed. Example: a request at t=0 blocks
        // until t=60000; a call at t=30000 returns false and does not move the window.
        return if (lastAdRequestTime == 0L || now - lastAdRequestTime >= 60000) {
            lastAdRequestTime = now
            true
        } else false
    }

    /**
     * Fixed pos and show targeting plus the current reference id as publisher id, then every
     * custom param whose value is not empty.
     */
    private fun createAdRequest(adsParameters: HashMap<String, String>): AdManagerAdRequest = with(AdManagerAdRequest.Builder()) {
        addCustomTargeting("pos", "pauseads")
        addCustomTargeting("show", "live")
        setPublisherProvidedId(viewModel.getCurrentVideoReferenceId())
        adsParameters.run {
            filterValues { it.isNotEmpty() }.forEach { (key, value) -> addCustomTargeting(key, value) }
        }
        build()
    }

    private fun onFullscreen() {
        // Focus is requested again after 500 ms so the Back key listener keeps working in
        // fullscreen.
        scheduleFocusRequest()
        pauseIfCasting()
        // Raises the banner by 100 px in fullscreen; onWidescreen puts it back to 0.
        setAdBottomMargin(100)
        playerListener.setFullscreen(true)
    }

    private fun onWidescreen() {
        showActionBar()
        setAdBottomMargin(0)
        playerListener.setFullscreen(false)
    }

    private fun showActionBar() = (activity as? AppCompatActivity)?.supportActionBar?.show()

    /**
     * The first accepted play notifies readiness and records the start time. Later plays only
     * update state, close any buffering period, hide the banner and call play on the player.
     */
    private fun onPlayEvent(event: PlayEvent) {
        binding?.playButton?.setImageResource(R.drawable.ic_player_pause)
        playerListener.onPlaybackResumed()
        isPaused = false
        if (!hasStarted) {
            hasStarted = true
            notifyReady()
            viewModel.setPlayStartTime(Calendar.getInstance().timeInMillis)
        }
        viewModel.markPlaying()
        setBufferingState(event.oldState)
        analytics.play()
        hideAd()
        playerView.play()
    }

    /**
     * Closes the buffering period opened by the buffer listener, only when the player is leaving
     * BUFFERING.
     */
    private fun setBufferingState(oldState: PlayerState?) {
        if (oldState == PlayerState.BUFFERING) {
            analytics.bufferStop()
        }
    }

    /**
     * Marks paused, closes buffering, and may show the banner through refreshAdIfVisible.
     */
    private fun onPauseEvent(event: PauseEvent) {
        binding?.playButton?.setImageResource(R.drawable.ic_player_play)
        isPaused = true
        viewModel.markPaused()
        setBufferingState(event.oldState)
        analytics.pause()
        refreshAdIfVisible()
        playerView.pause()
    }

    /**
     * Example: pause accepted at 900 ms, play at 1000 ms: diff 100 but isPaused is true, so it
     * runs. The timestamp moves even for dropped events, so a burst keeps being suppressed.
     */
    private fun onPlayDebounced(event: PlayEvent) {
        val now = System.currentTimeMillis()
        val diff = now - lastEventTime
        lastEventTime = now
        if (diff > 300 || isPaused) onPlayEvent(event)
    }

    private fun onPauseDebounced(event: PauseEvent) {
        val now = System.currentTimeMillis()
        val diff = now - lastEventTime
        lastEventTime = now
        // Pause has no isPaused bypass: a pause 100 ms after any play or pause event is dropped.
        if (diff > 300) onPauseEvent(event)
    }

    fun buildAdvertisingConfig(video: Video): AdvertisingConfig? {
        // With a non-blank DAI key, a DAI config is built whose ad tag parameters come from the
        // video metadata.
        return if (hasDaiStream()) {
            viewModel.playerParams.value?.daiAssetKey?.let {
                val daiSettings = ImaDaiSettings(it, ImaDaiSettings.StreamType.HLS, null).apply {
                    adTagParameters = buildVideoAdMetadata(video)?.getAdsParametersMap()
                }
                adsSettings.setPpid(viewModel.getCurrentVideoReferenceId())
                ImaDaiAdvertisingConfig.Builder()
                    .imaSdkSettings(adsSettings)
                    .imaDaiSettings(daiSettings)
                    .build()
            }
        } else {
            // Without DAI, a plain IMA config is returned only when no cast session is connected
            // or connecting; otherwise the result is null.
            if (!castSession.isConnected() && !castSession.isConnecting()) {
                adsSettings.setPpid(viewModel.getCurrentVideoReferenceId())
                ImaAdvertisingConfig.Builder()
                    .imaSdkSettings(adsSettings)
                    .build()
            } else {
                null
            }
        }
    }

    private fun hasDaiStream(): Boolean {
        // Null and blank keys both count as no DAI stream.
        return !viewModel.playerParams.value?.daiAssetKey.isNullOrBlank()
    }

    private fun resumePlayback() = playerView.play()
    private fun onAdBreakEnd() {
        // After an ad break on a DAI stream the player is paused and played again; other streams
        // are left as they are.
        restartIfBuffering()
    }

    private fun releasePlayback() = playbackController.release()

    private fun scheduleFocusRequest() {
        // The 500 ms delay lets the fullscreen layout change settle before focus is requested.
        view?.postDelayed({ requestViewFocus() }, 500)
    }

    private fun requestViewFocus() {
        view?.requestFocus()
    }

    private fun notifyPlaybackStopped() {
        OrientationHelper.applyDefaultOrientation(activity, viewModel.playerParams.value?.defaultScreenOrientation)
    }

    private fun notifyReady() {
        playerListener.onPlayerReady()
    }

    private fun restartIfBuffering() {
        if (hasDaiStream()) {
            playerView.pause()
            playerView.play()
        }
    }

    companion object {
        /**
         * Takes no arguments; all inputs arrive through the parent callbacks' params LiveData.
         */
        fun newInstance(): JwVideoPlayerFragment = JwVideoPlayerFragment()
    }

}
