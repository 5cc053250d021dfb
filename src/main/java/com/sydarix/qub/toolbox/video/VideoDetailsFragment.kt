/*
 * Runs a video-on-demand detail screen that builds its view tree by hand into a ScrollFormBinding,
 * loads the video named by the navigation arguments, and renders a next-episode card and a header
 * with Compose. Player callbacks are forwarded to playerSharedViewModel for source loading,
 * playback and progress reporting, and to the screen's VideoDetailsViewModel for tracking. Changes
 * to the selected video set the title, the content asset and the autoPlayEnabled flag. View-state
 * emissions trigger checkLimitAndUnlock, whose unlock leads to onContentUnlocked, where playback
 * starts only if that flag allows it. The playbackRequested flag is shared between the next-video
 * click and takeVideoToPlay. The binding is null outside the view's lifetime, so every accessor
 * reaches it through safe calls.
 */
package com.sydarix.qub.toolbox.video

import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.ScrollView
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.map
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.netcosports.andjdm.R
import com.sydarix.googlecast.mediaroute.ColorableMediaRouteButton
import com.sydarix.qub.common.analytics.AnalyticsConstants
import com.sydarix.qub.common.media.dto.AnalyticsDto
import com.sydarix.qub.common.media.dto.AspectRatioIdentifier
import com.sydarix.qub.common.media.dto.VideoDto
import com.sydarix.qub.toolbox.multicontent.carousel.MultiContentTypeEnum
import com.sydarix.qub.toolbox.observeInViewLifecycle
import com.sydarix.videoplayer.VideoPlayerType
import ui.binding.CastControlsBinding
import ui.binding.MultiContentBinding
import ui.binding.ScrollFormBinding
import description.DescriptionDialogFragment
import app.dto.getImageUrl
import app.itemclick.MultiContentClickHandler
import nextvideo.NextVideoContent
import nextvideo.NextVideoState
import nextvideo.VideoDetailsHeader
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.qualifier.named
import app.player2.PlaybackController
import videoplayer.brightcove.PlaybackCallbacks
import app.player8.VideoPlayerParams
import app.videoplayer.BaseVideoPlayerFragment
import app.videoplayer.VideoDetailsViewModel
import app.viewutils.getFractionValue
import app.viewutils.resetMargins
import viewutils.setVerticalMarginDp

open class VideoDetailsFragment : BaseVideoPlayerFragment(), PlaybackCallbacks {

    /**
     * Set in onCreateView and cleared in onDestroyView; while it is null, the accessors that read
     * it return null and the view setters do nothing.
     */
    private var binding: ScrollFormBinding? = null

    override fun getVideoPlayerType(): VideoPlayerType
        = VideoPlayerType.VOD

    /**
     * Resolved with the "PLAYER_SERVICE" qualifier on the first read of playerService, not at
     * construction.
     */
    private val playerServiceLazy: Lazy<PlaybackController> = inject(named("PLAYER_SERVICE"))
    /**
     * Set by the next-video click and reset by the next takeVideoToPlay call, so it affects
     * exactly one progress or track-load report.
     */
    private var playbackRequested = false
    /**
     * Cleared when the newly selected video is already playing, so a later unlock loads the source
     * without starting it again.
     */
    private var autoPlayEnabled: Boolean = true

    override var multiContentType: String? = MultiContentTypeEnum.VIDEO_DETAILS.value

    private val viewModelLazy: Lazy<VideoDetailsViewModel> = viewModel<VideoDetailsViewModel>()

    private var contentView: View? = null

    /**
     * Returns early until onViewCreated sets contentView. Example: screenWidthDp 400 with a
     * fraction of 0.05 gives a margin of 20; with cast enabled the margins are reset instead.
     */
    private fun refreshViewMargins(configuration: Configuration? = activity?.resources?.configuration) {
        if (configuration == null || contentView == null) return
        val activityWidth = configuration.screenWidthDp
        val margin = (activityWidth * resources.getFractionValue(R.fraction.VideoDetailMarginPercent)).toInt()
        contentView?.let {
            if (isCastEnabled()) {
                it.resetMargins()
            } else it.setVerticalMarginDp(margin)
        }
    }

    /**
     * Runs after the binding is cleared in onDestroyView; it reads only the view model and the
     * player service, so the missing binding does not matter.
     */
    private fun saveWatchProgress() {
        playerSharedViewModel.reportTrackProgress(
            viewModel.selectedVideoLiveData.value,
            playerService.getCurrentPlaybackPosition()
        )
    }

    /**
     * Does nothing while no video is selected.
     */
    private fun openVideoOptions() {
        viewModel.selectedVideoLiveData.value?.let {
            showBottomSheet(buildContentMoreMenu(it))
        }
    }


    override fun onAdCompleted() {
        viewModel.trackCompletion()
    }

    override fun onAdClicked() {
        viewModel.trackProgress()
    }

    /**
     * Ad start needs no tracking, unlike completion and click.
     */
    override fun onAdStarted() {
    }

    /**
     * Controls are hidden or shown before the base applies the fullscreen layout.
     */
    override fun setFullscreenLayout(fullscreen: Boolean) {
        setControlsVisible(!fullscreen)
        super.setFullscreenLayout(fullscreen)
    }

    override val emptyStateLayout: LinearLayout? get() = binding?.videoDetailsMultiContent?.contentLayout?.root

    override fun getRecyclerViewFromBinding(): RecyclerView? = binding?.videoDetailsMultiContent?.recyclerView

    override fun onVideoRequested(run: Boolean, playOnStart: Boolean) {
        viewModel.openVideoBySlug(videoSlug, run, playOnStart)
    }
    /**
     * Maps forceRefresh to run and showLoader to playOnStart.
     */
    override fun fetchData(forceRefresh: Boolean, showLoader: Boolean) = onVideoRequested(forceRefresh, showLoader)

    override fun onProgress(currentPosition: Long?) {
        // Goes through takeVideoToPlay, which also consumes the playbackRequested flag.
        playerSharedViewModel.reportTrackProgress(takeVideoToPlay(), currentPosition)
    }

    override fun onContentUnlocked(playReadySource: String?) {
        // The video fragment is ensured before the source is loaded into the shared player view
        // model.
        ensureVideoFragment()
        playerSharedViewModel.loadSource(playReadySource)
        if (autoPlayEnabled) playerSharedViewModel.startPlayback()
    }

    override fun onSeek(newSeekPosition: Long?, oldSeekPosition: Long?) {
        playerSharedViewModel.onSeekTo(newSeekPosition, oldSeekPosition)
    }

    override val analyticsDto: AnalyticsDto?
        get() = arguments?.let { VideoDetailsFragmentArgs.fromBundle(it).analytics }

    override fun getCastButton(): ColorableMediaRouteButton? =
        binding?.videoDetailsActionBarLayout?.videoDetailsCastButton

    override fun onTrackLoaded() {
        playerSharedViewModel.reportTrackLoad(takeVideoToPlay())
    }


    override fun onSampleStarted() {
        playerSharedViewModel.reportSampleStart()
    }

    override fun getFullscreenButton(): ImageButton? = binding?.videoDetailsActionBarLayout?.videoDetailsCloseButton

    override fun getPlayerContainer(): FrameLayout? = binding?.videoFragmentContainer

    override fun onError(exception: Exception) {
        // Any player error clears the loaded content rather than retrying.
        viewModel.clearContent()
    }

    override fun onDestroyView() {
        binding = null
        saveWatchProgress()
        super.onDestroyView()
    }

    /**
     * Landscape switches to the fullscreen layout, which hides the controls; portrait shows them
     * again.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        applyOrientation()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Each required child is looked up by ID; a missing one aborts inflation with this
        // exception naming the resource.
        fun missingView(parent: View, id: Int) =
            NullPointerException("Missing required view with ID: ".plus(parent.resources.getResourceName(id)))

        val rootView = inflater.inflate(R.layout.fragment_video_details, container, false)
        val actionBarView = ViewBindings.findChildViewById<View>(rootView, R.id.videoDetailsActionBarLayout)
            ?: throw missingView(rootView, R.id.videoDetailsActionBarLayout)
        // The result is discarded; the lookup only checks that the border exists.
        ViewBindings.findChildViewById<View>(actionBarView, R.id.actionBarBottomBorder)
            ?: throw missingView(actionBarView, R.id.actionBarBottomBorder)
        val castRouteButton =
            ViewBindings.findChildViewById<ColorableMediaRouteButton>(actionBarView, R.id.videoDetailsCastButton)
                ?: throw missingView(actionBarView, R.id.videoDetailsCastButton)
        val closeButton = ViewBindings.findChildViewById<ImageButton>(actionBarView, R.id.videoDetailsCloseButton)
            ?: throw missingView(actionBarView, R.id.videoDetailsCloseButton)
        val menuButton = ViewBindings.findChildViewById<ImageButton>(actionBarView, R.id.videoDetailsMenuImageButton)
            ?: throw missingView(actionBarView, R.id.videoDetailsMenuImageButton)
        // Casting throws ClassCastException if the action bar's root is not a ConstraintLayout.
        val actionBarBinding =
            CastControlsBinding(actionBarView as ConstraintLayout, castRouteButton, closeButton, menuButton)

        val contentMain = ViewBindings.findChildViewById<ConstraintLayout>(rootView, R.id.videoDetailsContentMain)
            ?: throw missingView(rootView, R.id.videoDetailsContentMain)
        val headerComposeView =
            ViewBindings.findChildViewById<ComposeView>(rootView, R.id.videoDetailsHeaderComposeView)
                ?: throw missingView(rootView, R.id.videoDetailsHeaderComposeView)
        val multiContentView = ViewBindings.findChildViewById<View>(rootView, R.id.videoDetailsMultiContent)
            ?: throw missingView(rootView, R.id.videoDetailsMultiContent)
        val multiContentBinding = MultiContentBinding.bind(multiContentView)
        val nextEpisodeComposeView =
            ViewBindings.findChildViewById<ComposeView>(rootView, R.id.videoDetailsNextEpisodeComposeView)
                ?: throw missingView(rootView, R.id.videoDetailsNextEpisodeComposeView)
        val scrollView = ViewBindings.findChildViewById<ScrollView>(rootView, R.id.videoDetailsScrollView)
            ?: throw missingView(rootView, R.id.videoDetailsScrollView)
        val videoFragmentContainer =
            ViewBindings.findChildViewById<FrameLayout>(rootView, R.id.videoFragmentContainer)
                ?: throw missingView(rootView, R.id.videoFragmentContainer)

        // The inflated root must be a LinearLayout, because ScrollFormBinding takes one.
        val rootLayout = rootView as LinearLayout
        binding = ScrollFormBinding(
            rootLayout,
            actionBarBinding,
            contentMain,
            headerComposeView,
            multiContentBinding,
            nextEpisodeComposeView,
            scrollView,
            videoFragmentContainer
        )
        return rootLayout
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // contentView must be set before refreshViewMargins, which otherwise returns early.
        contentView = binding?.videoDetailsContentMain
        bindMenuButton()
        refreshViewMargins()
        // Empty strings are passed when arguments are missing, since the getters default to "".
        viewModel.loadVideo(videoSlug, containerSlug, referenceId)

        binding?.videoDetailsNextEpisodeComposeView?.setContent {
            themeProvider.ProvideTheme {
                // Shared with NextVideoContent: set true on click or when the countdown ends, and
                // reset to false whenever nextVideoLiveData emits.
                val loading = remember { mutableStateOf(false) }
                val loadingState = viewModel.loadingState.observeAsState()
                val seekResetPoint = playerSharedViewModel.countDownTick
                // Each emission also sets countDownTick to Int.MAX_VALUE; a missing image or title
                // becomes an empty string.
                val nextVideo = viewModel.nextVideoLiveData.map {
                    loading.value = false
                    seekResetPoint.intValue = Int.MAX_VALUE
                    NextVideoState(
                        imageUrl = it?.images?.getImageUrl(AspectRatioIdentifier.AR16x9)
                            ?: "",
                        title = it?.title ?: ""
                    )
                }.observeAsState()

                NextVideoContent(
                    nextVideoState = nextVideo,
                    countDownTickFlow = seekResetPoint,
                    maxRetries = getContentFragment()?.getMaxRetries() ?: 0,
                    loadingState = loadingState,
                    loading = loading,
                    onNextVideoClicked = {
                        loading.value = true
                        playbackRequested = true
                        playNextVideo()
                    },
                    onCountDownFinished = {
                        loading.value = true
                    },
                )
            }
        }

        binding?.videoDetailsHeaderComposeView?.setContent {
            themeProvider.ProvideTheme {
                // Nothing is drawn while playListLiveData holds null.
                val header by viewModel.playListLiveData.collectAsStateWithLifecycle()
                header?.let {
                    VideoDetailsHeader(
                        state = it,
                        onClick = infoClickListener
                    )
                }
            }
        }
    }

    /**
     * Every field is read from the selected video at click time; title and description fall back
     * to "", while director and cast may be null.
     */
    private val infoClickListener = View.OnClickListener { v ->
        DescriptionDialogFragment
            .newInstance(
                title = viewModel.selectedVideoLiveData.value?.title ?: "",
                imageUrl = viewModel.selectedVideoLiveData.value?.images.getImageUrl(AspectRatioIdentifier.AR16x9),
                description = viewModel.selectedVideoLiveData.value?.description ?: "",
                director = viewModel.selectedVideoLiveData.value?.videoParentDto?.castDetailsDto?.director,
                cast = viewModel.selectedVideoLiveData.value?.videoParentDto?.castDetailsDto?.castMembers
            )
            .show(parentFragmentManager, "DescriptionDialogFragment")
    }

    override fun onPlayerReleased() {
        viewModel.onVideoStopped()
    }

    override fun setFullscreen(fullscreen: Boolean) {
        super.setFullscreen(fullscreen)
        // Margins are recomputed after the base changes fullscreen, because cast state decides
        // between reset and vertical margins.
        refreshViewMargins()
    }

    private fun applyOrientation() {
        // A null activity or configuration counts as not landscape, so the normal layout is
        // applied.
        val isLandscape =
            activity?.resources?.configuration?.orientation == Configuration.ORIENTATION_LANDSCAPE
        setFullscreenLayout(isLandscape)
    }

    private fun setControlsVisible(visible: Boolean) {
        binding?.videoDetailsActionBarLayout?.root?.visibility =
            if (visible) View.VISIBLE else View.GONE
        // GONE removes these views from layout; the scroll view stays visible but is disabled.
        binding?.videoDetailsMultiContent?.root?.visibility =
            if (visible) View.VISIBLE else View.GONE
        binding?.videoDetailsScrollView?.isEnabled = visible
    }

    override fun onPlayerReady() = Unit

    override fun onVideoEnded() {
        // The next-video card counts down to the end of this video: the next one plays then.
        // Without one, the base closes the screen.
        if (viewModel.nextVideoLiveData.value != null) playNextVideo() else super.onVideoEnded()
    }

    override val playerParamsLiveData: LiveData<VideoPlayerParams>
        get() = viewModel.viewStateLiveData


    /**
     * How the clicked content could be handled
     */
    override fun createNavigator(): MultiContentClickHandler {
        // Clicks from the multi-content list are handled with the content tracking source type.
        return MultiContentClickHandler(
            context = context,
            navController = findNavController(),
            playerSharedViewModel = playerSharedViewModel,
            trackingSourceType = AnalyticsConstants.TrackingSourceType.SOURCE_TYPE_CONTENT
        )
    }

    override fun onPlaybackResumed() {
        // The view model is told about the start before the base handles the resume.
        viewModel.onVideoStarted()
        super.onPlaybackResumed()
    }

    override val viewModel: VideoDetailsViewModel get() = viewModelLazy.value

    open val videoSlug: String
        get() = arguments?.let { VideoDetailsFragmentArgs.fromBundle(it).vSlug } ?: ""

    val playerService: PlaybackController get() = playerServiceLazy.value

    open val containerSlug: String
        get() = arguments?.let { VideoDetailsFragmentArgs.fromBundle(it).containerSlug } ?: ""

    open val referenceId: String
        get() = arguments?.let { VideoDetailsFragmentArgs.fromBundle(it).vRefId } ?: ""

    /**
     * Uses the current video once after a playback request, otherwise the selected one.
     */
    private fun takeVideoToPlay(): VideoDto? {
        // Example: after a next-video click this returns currentVideo; the following call returns
        // the selected video.
        val videoToPlay = if (playbackRequested) {
            viewModel.currentVideo
        } else viewModel.selectedVideoLiveData.value
        // Reset unconditionally so the request applies to one call only.
        playbackRequested = false
        return videoToPlay
    }

    open fun bindMenuButton() {
        binding?.videoDetailsActionBarLayout?.videoDetailsMenuImageButton?.setOnClickListener { openVideoOptions() }
    }


    private fun observeVideoChanges() {
        // Bound to the view lifecycle; when the emitted video is already playing, the title and
        // asset are kept and autoplay is turned off.
        viewModel.selectedVideoLiveData.observe(viewLifecycleOwner) {
            if (viewModel.isAlreadyPlaying(it).not()) {
                autoPlayEnabled = true
                setScreenTitle(it?.title)
                setContentAsset(it)
            } else {
                autoPlayEnabled = false
            }

        }
    }

    private fun observeVideo() {
        // Uses the fragment itself as owner, so this observer outlives the view; each emission
        // calls trackCurrentVideo.
        viewModel.selectedVideoLiveData.observe(this, videoObserver)
    }

    private val videoObserver = Observer<VideoDto?> {
        viewModel.trackCurrentVideo()
    }

    private fun observeViewState() {
        observeInViewLifecycle(viewModel.viewStateLiveData) {
            // Unlocks with the emitted trackUUID only when the current content is not already
            // playing.
            if (viewModel.isAlreadyPlaying(viewModel.getContentLiveData().value)
                    .not()
            ) checkLimitAndUnlock(it.trackUUID)
        }
    }

    override fun observeAll() {
        // The base observers are registered before this screen's three.
        super.observeAll()
        observeVideoChanges()
        observeViewState()
        observeVideo()
    }

    open fun selectVideo(videoDto: VideoDto) {
        // Arguments are overwritten in place, so videoSlug, containerSlug and referenceId return
        // the new video afterwards; without arguments only the load below happens.
        arguments?.let {
            it.putAll(
                VideoDetailsFragmentArgs(
                    vSlug = videoDto.slug,
                    title = videoDto.title,
                    analytics = analyticsDto ?: AnalyticsDto(""),
                    containerSlug = videoDto.containerSlug,
                    vRefId = videoDto.referenceId
                ).toBundle()
            )
        }
        viewModel.loadVideo(videoDto.slug, videoDto.containerSlug, videoDto.referenceId)
        // Called after loadVideo, so the fragment exists for the new video.
        ensureVideoFragment()
    }

    fun playNextVideo() {
        // Marks the fragment dirty even when there is no next video to select.
        setFragmentDirty(true)
        viewModel.nextVideoLiveData.value?.let {
            // The cast throws ClassCastException if the value is not a VideoDto.
            selectVideo(it as VideoDto)
        }
    }
}
